// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
