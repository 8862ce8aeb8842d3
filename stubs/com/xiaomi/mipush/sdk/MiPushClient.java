// Small working replacement for the Xiaomi push client, which is not served: see README.md.
// It keeps the registration and the device's aliases in the app's SharedPreferences "mipush".
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class MiPushClient {

    /**
     * Only stores the keys; unlike the Xiaomi client, nothing registers with a server and no
     * registration result is delivered.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        preferences(context).edit().putString("app_id", appId).putString("app_key", appKey).apply();
    }

    /**
     * The category argument is ignored here.
     */
    public static void setAlias(Context context, String alias, String category) {
        Set<String> aliases = new HashSet<>(preferences(context).getStringSet("aliases", new HashSet<>()));
        aliases.add(alias);
        preferences(context).edit().putStringSet("aliases", aliases).apply();
    }

    public static void unsetAlias(Context context, String alias, String category) {
        Set<String> aliases = new HashSet<>(preferences(context).getStringSet("aliases", new HashSet<>()));
        aliases.remove(alias);
        preferences(context).edit().putStringSet("aliases", aliases).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }
}
