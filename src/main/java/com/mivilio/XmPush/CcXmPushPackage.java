/*
 * Registers the push module with React Native: createNativeModules builds one CcXmPushModule for
 * the given React context, and no view managers are supplied because the module exposes only
 * methods.
 */
package com.mivilio.XmPush;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CcXmPushPackage implements ReactPackage {
    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Each call creates a new module instance bound to the context passed in.
        modules.add(new CcXmPushModule(reactContext));
        return modules;
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // The package adds no native UI components.
        return Collections.emptyList();
    }
}
