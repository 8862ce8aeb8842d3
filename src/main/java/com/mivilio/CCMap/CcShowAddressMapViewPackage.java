/*
 * Registers the map view manager with React Native, supplying a single CcShowAddressMapViewManager
 * and no native modules. Each call to createViewManagers builds a new manager, so the view it
 * remembers belongs to that instance.
 */
package com.mivilio.CCMap;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CcShowAddressMapViewPackage implements ReactPackage {

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // Returns an empty mutable list because this package has no native modules.
        return new ArrayList<>();
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        return Collections.singletonList(new CcShowAddressMapViewManager());
    }
}
