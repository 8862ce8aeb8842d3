/*
 * Tests the YckBankPermission module's requestPermission. It asks under code 1001 for storage
 * write and phone state. When notifications are off it opens the app's notification settings, both
 * after a denied answer and when the permissions were already granted; with notifications on and
 * both granted, nothing opens. ShadowActivity records requests and started activities, and the
 * shadow NotificationManager sets whether notifications are on.
 */
package com.mivilio.Permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.mivilio.MainActivity;
import com.mivilio.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionModuleTest {
    /**
     * The order matters: assertArrayEquals compares the requested array with this one element by
     * element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private MainApplication app;
    private MainActivity activity;
    private PermissionModule module;
    private NotificationManager notifications;

    @Before
    public void startApp() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        module = (PermissionModule) app.getReactNativeHost().getReactInstanceManager()
                .getNativeModules().get("YckBankPermission");
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void answerOpensNotificationSettingsWhenNotificationsAreOff() {
        ShadowActivity shadowActivity = shadowOf(activity);

        // Notifications off, so even a fully denied answer must lead to the settings screen.
        shadowOf(notifications).setNotificationsEnabled(false);
        module.requestPermission();
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Drops activities started so far, so getNextStartedActivity sees only what the answer
        // starts.
        shadowActivity.clearNextStartedActivities();
        // The answer goes to the activity, which is expected to pass it on to the module's pending
        // request.
        activity.onRequestPermissionsResult(1001, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent settings = shadowActivity.getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf(notifications).setNotificationsEnabled(true);
        // A second request under the same code, this time answered with both permissions granted.
        module.requestPermission();
        shadowActivity.clearNextStartedActivities();
        activity.onRequestPermissionsResult(1001, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(shadowActivity.getNextStartedActivity());
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        // With both already granted nothing is requested, yet notifications being off still opens
        // settings at once, with no permission answer in between.
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(notifications).setNotificationsEnabled(false);
        module.requestPermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
