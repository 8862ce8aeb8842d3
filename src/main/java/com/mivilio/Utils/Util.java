/*
 * Static helpers for the native modules: reading the device maker, parsing a JSON array into Car
 * objects with Gson, and checking and opening this app's notification settings.
 */
package com.mivilio.Utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivilio.Modal.Car;

import java.util.List;

public class Util {

    /**
     * The device maker as Build.MANUFACTURER gives it, e.g. "vivo", "HUAWEI", "oppo".
     */
    public static String getManuFacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The cars in the JSON text of the "points" array.
     */
    public static List<Car> parseJson(String json) {
        // The anonymous TypeToken subclass keeps the generic type List<Car> at run time, so Gson
        // builds Car objects rather than plain maps.
        return new Gson().fromJson(json, new TypeToken<List<Car>>() {
        }.getType());
    }

    /**
     * Whether this app's notifications are on.
     */
    public static boolean isPermissionOpen(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled exists from API 24 on.
        return manager.areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings screen.
     */
    public static void openNotification(Context context) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 on and needs EXTRA_APP_PACKAGE to
        // pick this app's screen.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }
}
