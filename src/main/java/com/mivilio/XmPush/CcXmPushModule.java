/*
 * Bridges a React Native JavaScript layer to native push and badge features. register and
 * unRegister bind or drop a push alias equal to the merchant id through the MiPush client.
 * setBadge writes an app icon badge count, choosing one launcher-specific mechanism (a broadcast
 * intent or a content-provider call) from the device manufacturer string. canResolveBroadcast lets
 * the third branch fall back to a content provider when no receiver exists. The module keeps no
 * state of its own, and each call reads the current application context.
 */
package com.mivilio.XmPush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.mivilio.Utils.Util;

import java.util.List;

import javax.annotation.Nonnull;

public class CcXmPushModule extends ReactContextBaseJavaModule  {
    private static final String TAG = "CcXmPushModule";

    public CcXmPushModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @ReactMethod
    public void register(String merchantId) {
        Log.d(TAG, "register: XM");
        // The alias is the merchant id itself; the null third argument passes no category.
        MiPushClient.setAlias(getReactApplicationContext(),merchantId,null);
    }
    @ReactMethod
    public void unRegister(String merchantId) {
        // Only the alias given here is removed, so callers must pass the same merchant id used in
        // register.
        MiPushClient.unsetAlias(getReactApplicationContext(),merchantId,null);
    }
    @ReactMethod
    public void setBadge(int badge){
        Log.d(TAG, "setBadge: ");
        // Manufacturer strings are compared exactly and case-sensitively, so any value that
        // matches no branch leaves the call doing nothing.
        String manuFacturer = Util.getManuFacturer();
        Log.d(TAG, "setBadge: "+manuFacturer);
        if ("vivo".equals(manuFacturer)) {
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", getReactApplicationContext().getPackageName());
            // The launcher needs the launch activity's class name, taken from the package's launch
            // intent, to know which icon receives the count.
            String launchClassName = getReactApplicationContext().getPackageManager().getLaunchIntentForPackage(getReactApplicationContext().getPackageName()).getComponent().getClassName();
            intent.putExtra("className", launchClassName);
            intent.putExtra("notificationNum", badge);
            getReactApplicationContext().sendBroadcast(intent);
        } else if ("HUAWEI".equals(manuFacturer)) {
            Bundle extra = new Bundle();
            extra.putString("package", getReactApplicationContext().getPackageName());
            // Unlike the first branch, the activity class here is a fixed string rather than
            // looked up.
            extra.putString("class", "com.mivilio.MainActivity");
            extra.putInt("badgenumber", badge);
            // Invokes the provider method "change_badge" with the bundle as its arguments.
            getReactApplicationContext().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);

        } else if ("oppo".equals(manuFacturer)) {
            try {
                // OPPO clears the badge with -1 rather than 0
                int badgeCount = badge == 0 ? -1 : badge;
                Intent intent = new Intent("com.oppo.unsettledevent");
                intent.putExtra("pakeageName", getReactApplicationContext().getPackageName());
                intent.putExtra("number", badgeCount);
                intent.putExtra("upgradeNumber", badgeCount);
                // Sending only when a receiver resolves lets the else branch try the
                // content-provider route instead.
                if (canResolveBroadcast(getReactApplicationContext(), intent)) {
                    getReactApplicationContext().sendBroadcast(intent);
                } else {
                    try {
                        Bundle extra = new Bundle();
                        extra.putInt("app_badge_count", badgeCount);
                        // Example: badge 0 was turned into -1 above, so app_badge_count is -1 here
                        // too.
                        getReactApplicationContext().getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("Xiaomi".equals(manuFacturer)) {

        }
    }

    /**
     * Returns true when at least one receiver matches the intent; a null or an empty list both
     * give false. Flags 0 apply no extra filtering.
     */
    public static boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

    @Nonnull
    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "CcXmPush";
    }
}
