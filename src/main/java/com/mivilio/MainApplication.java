/*
 * Starts the app and wires it together. It holds one React Native host, created with the
 * application, whose package list decides which native modules and views JavaScript can reach by
 * name. On create it registers this process with Xiaomi push, using the id and key from the build
 * config. The host builds its instance manager only when first asked, so these packages are
 * instantiated on the first getReactInstanceManager call.
 */
package com.mivilio;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.mivilio.CCMap.CcShowAddressMapViewPackage;
import com.mivilio.Permission.PermissionPackage;
import com.mivilio.ServiceModule.CcServiceAddressPackage;
import com.mivilio.XmPush.CcXmPushPackage;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // From this list the tests expect exactly the modules CCServiceAddress, CcXmPush and
            // YckBankPermission and the view manager CcShowAddressMapViewManager.
            return Arrays.asList(
                    new MainReactPackage(),
                    new CcShowAddressMapViewPackage(),
                    new CcServiceAddressPackage(),
                    new CcXmPushPackage(),
                    new PermissionPackage()
            );
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // CcXmPush sets its aliases on this registration.
        MiPushClient.registerPush(this, BuildConfig.XM_APP_ID, BuildConfig.XM_APP_KEY);
    }
}
