/*
 * Registers CcServiceAddressModule as this package's only native module and supplies no view
 * managers. Each call builds a new module with the context passed in.
 */
package com.mivilio.ServiceModule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CcServiceAddressPackage  implements ReactPackage{

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CcServiceAddressModule(reactContext));

        return modules;
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // This package provides no views, so it returns an immutable empty list.
        return Collections.emptyList();
    }
}
