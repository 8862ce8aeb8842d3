/*
 * Exposes one JavaScript method that asks the current activity to run its permission request.
 * React Native registers the module under the name returned by getName.
 */
package com.mivilio.Permission;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.mivilio.MainActivity;

import javax.annotation.Nonnull;

public class PermissionModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    PermissionModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // The context is kept in a static field, so each new module overwrites it, and nothing
        // here reads it.
        PermissionModule.reactContext = reactContext;
    }

    @ReactMethod
    public void requestPermission() {
        // The cast expects the foreground activity to be a MainActivity. If there is no current
        // activity, the call does nothing.
        MainActivity activity = (MainActivity) this.getCurrentActivity();
        if (activity != null) {
            activity.onRequestPermission();
        }
    }


    @Nonnull
    @Override
    public String getName() {
        return "YckBankPermission";
    }
}
