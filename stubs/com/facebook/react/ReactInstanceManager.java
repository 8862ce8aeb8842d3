// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
// It builds the context and asks the app's packages for their modules and view managers, which
// JavaScript would then reach by name.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final ReactApplicationContext mReactContext;
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();

    /**
     * Builds the context and all modules at once, unlike React Native, whose context is made in
     * the background and stays null until then.
     */
    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mReactContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
                mNativeModules.put(module.getName(), module);
            }
            for (ViewManager viewManager : reactPackage.createViewManagers(mReactContext)) {
                mViewManagers.put(viewManager.getName(), viewManager);
            }
        }
    }

    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    public Map<String, NativeModule> getNativeModules() {
        return mNativeModules;
    }

    public Map<String, ViewManager> getViewManagers() {
        return mViewManagers;
    }

    public void onHostResume(Activity activity) {
        mReactContext.setCurrentActivity(activity);
    }
}
