/*
 * Tests the CcXmPush module. register and unRegister must add and remove a merchant id as a push
 * alias. setBadge must choose a launcher badge route by the device maker, which each test sets
 * through ShadowBuild. The routes are seen through Robolectric's record of sent broadcasts and
 * through BadgeProvider, a content provider registered under a launcher's authority that keeps the
 * last call it received.
 */
package com.mivilio.XmPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.mivilio.MainActivity;
import com.mivilio.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CcXmPushModuleTest {
    private Application app;
    private CcXmPushModule module;

    @Before
    public void startApp() {
        // setup() resumes the activity, so the React context has a current activity before the
        // module is used.
        Robolectric.buildActivity(MainActivity.class).setup();
        app = RuntimeEnvironment.getApplication();
        module = (CcXmPushModule) ((MainApplication) app).getReactNativeHost().getReactInstanceManager()
                .getNativeModules().get("CcXmPush");
    }

    /** Stands for a launcher's badge provider. */
    public static class BadgeProvider extends ContentProvider {
        /**
         * The method name and extras of the last call; both stay null until call is reached.
         */
        String method;
        Bundle extras;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            this.method = method;
            this.extras = extras;
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private List<Intent> broadcasts() {
        // Every broadcast the app has sent so far, oldest first.
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void merchantIdIsSetThenRemovedAsAlias() {
        module.register("M100");
        // The test expects the push client to keep aliases in the "mipush" preferences under
        // "aliases".
        assertTrue(app.getSharedPreferences("mipush", Context.MODE_PRIVATE).getStringSet("aliases", null).contains("M100"));
        module.unRegister("M100");
        assertFalse(app.getSharedPreferences("mipush", Context.MODE_PRIVATE).getStringSet("aliases", null).contains("M100"));
    }

    @Test
    public void vivoBadgeIsBroadcastWithTheLaunchActivity() {
        // vivo must get one broadcast naming the package, the launch activity class and the count.
        ShadowBuild.setManufacturer("vivo");
        module.setBadge(3);

        Intent intent = broadcasts().get(0);
        assertEquals("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM", intent.getAction());
        assertEquals("com.bjcc.mivilio_produce", intent.getStringExtra("packageName"));
        assertEquals(MainActivity.class.getName(), intent.getStringExtra("className"));
        assertEquals(3, intent.getIntExtra("notificationNum", 0));
    }

    @Test
    public void huaweiBadgeGoesToTheLauncherProvider() {
        // Registered under the Huawei launcher authority, so the module's "change_badge" call
        // lands in this provider.
        BadgeProvider launcher = Robolectric.setupContentProvider(BadgeProvider.class, "com.huawei.android.launcher.settings");
        ShadowBuild.setManufacturer("HUAWEI");
        module.setBadge(5);

        assertEquals("change_badge", launcher.method);
        assertEquals("com.bjcc.mivilio_produce", launcher.extras.getString("package"));
        assertEquals(MainActivity.class.getName(), launcher.extras.getString("class"));
        assertEquals(5, launcher.extras.getInt("badgenumber"));
    }

    @Test
    public void oppoBadgeIsBroadcastOnlyWhenAReceiverMatches() {
        // For oppo the provider is used only while no receiver resolves for the broadcast.
        BadgeProvider badge = Robolectric.setupContentProvider(BadgeProvider.class, "com.android.badge");
        ShadowBuild.setManufacturer("oppo");
        // With no receiver, a count of 0 reaches the provider as app_badge_count -1.
        module.setBadge(0);
        assertTrue(broadcasts().isEmpty());
        assertEquals("setAppBadgeCount", badge.method);
        assertEquals(-1, badge.extras.getInt("app_badge_count"));

        // Reset, so the next assertion shows the provider is not called again.
        badge.method = null;
        // Now a receiver resolves for com.oppo.unsettledevent, so the broadcast is sent instead,
        // carrying 4 under "number".
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.oppo.unsettledevent"), new ResolveInfo());
        module.setBadge(4);
        assertNull(badge.method);
        assertEquals("com.oppo.unsettledevent", broadcasts().get(0).getAction());
        assertEquals(4, broadcasts().get(0).getIntExtra("number", 0));
    }

    @Test
    public void otherMakersGetNoBadge() {
        // A provider is registered so that any badge call for Xiaomi would show up here.
        BadgeProvider badge = Robolectric.setupContentProvider(BadgeProvider.class, "com.android.badge");
        ShadowBuild.setManufacturer("Xiaomi");
        module.setBadge(2);
        assertTrue(broadcasts().isEmpty());
        assertNull(badge.method);
    }
}
