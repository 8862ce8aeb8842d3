// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        // Ignores reactApplicationContext, which React Native's keeps.
        super(base);
    }
}
