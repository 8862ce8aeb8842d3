/*
 * Checks the wiring of the whole app under Robolectric. It starts MainActivity from the package's
 * launch intent and checks the package and component names. It checks that the React host
 * registers exactly the expected native modules and view manager by name, and that push
 * registration in onCreate left the app id behind. It also checks that the service address module
 * returns its address and is marked for synchronous calls from JS.
 */
package com.mivilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactMethod;
import com.mivilio.ServiceModule.CcServiceAddressModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /** Starts the app as Android does and prints what its React Native host is handed. */
    @Test
    public void appStartsAndHandsOnItsModulesAndViews() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ReactInstanceManager manager = ((MainApplication) app).getReactNativeHost().getReactInstanceManager();
        // Printed first, so a run's log shows the package, component and registered names even
        // when an assertion below fails.
        System.out.println("package " + app.getPackageName() + ", main component " + activity.getMainComponentName()
                + ", modules " + manager.getNativeModules().keySet() + ", view managers " + manager.getViewManagers().keySet());

        assertEquals("com.bjcc.mivilio_produce", app.getPackageName());
        assertEquals("mivilio", activity.getMainComponentName());
        // Compared as sets, so the order does not matter, but an extra or missing module fails the
        // test.
        assertEquals(new HashSet<>(Arrays.asList("CCServiceAddress", "CcXmPush", "YckBankPermission")),
                manager.getNativeModules().keySet());
        assertEquals(new HashSet<>(Arrays.asList("CcShowAddressMapViewManager")), manager.getViewManagers().keySet());
        // The test expects registration in MainApplication.onCreate to leave the app id in the
        // "mipush" preferences under "app_id".
        assertEquals(BuildConfig.XM_APP_ID, app.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("app_id", null));
        // The current activity is set only on resume, through ReactActivity.onResume, so this also
        // checks that setup() resumed the activity.
        assertEquals(activity, manager.getCurrentReactContext().getCurrentActivity());
    }

    @Test
    public void serviceAddressIsAnswered() throws NoSuchMethodException {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        CcServiceAddressModule module = (CcServiceAddressModule) app.getReactNativeHost().getReactInstanceManager()
                .getNativeModules().get("CCServiceAddress");
        // Calling the method directly checks only the value; the annotation check below is what
        // makes the value reach JS.
        assertEquals("http://www.service.example", module.getServiceAddress());
        // JS receives the return value only from a blocking synchronous method.
        assertTrue(module.getClass().getMethod("getServiceAddress").getAnnotation(ReactMethod.class)
                .isBlockingSynchronousMethod());
    }
}
