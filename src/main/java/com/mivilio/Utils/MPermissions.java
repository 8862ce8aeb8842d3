/*
 * Runs one runtime permission request at a time. requestPermissionsResult asks only for
 * permissions not yet granted and parks the request code and listener in static fields. The
 * activity must hand its permission answer on to onRequestPermissionsResult, which matches the
 * code, clears the listener and reports granted or denied once.
 */
package com.mivilio.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to a listener.
 */
public class MPermissions {
    /**
     * Shared by every caller: a second request made before the first is answered replaces the
     * first, whose listener then hears nothing.
     */
    private static int sRequestCode;
    private static OnPermissionListener sListener;

    /**
     * Asks, under requestCode, for those of the permissions that are not granted yet; when none is
     * missing the listener hears granted at once.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        // Example: with WRITE_EXTERNAL_STORAGE granted and READ_PHONE_STATE not, only
        // READ_PHONE_STATE is asked for.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        sRequestCode = requestCode;
        sListener = listener;
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /**
     * Reports the answer to the kept request: granted only when every permission was granted.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An answer under another code, or one arriving after the listener was cleared, is
        // ignored.
        if (sListener == null || requestCode != sRequestCode) {
            return;
        }
        OnPermissionListener listener = sListener;
        // Cleared before the listener runs, so each request is reported at most once.
        sListener = null;
        // An empty answer means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // Any single denial makes the whole answer denied; for example {GRANTED, DENIED} gives
            // denied.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
