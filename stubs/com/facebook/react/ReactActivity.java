// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
package com.facebook.react;

import android.app.Activity;

/**
 * Creates no root view, unlike React Native's.
 */
public abstract class ReactActivity extends Activity {

    protected String getMainComponentName() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager().onHostResume(this);
    }
}
