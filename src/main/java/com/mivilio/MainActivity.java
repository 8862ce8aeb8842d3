/*
 * Hosts the React Native root component named "mivilio" and routes runtime permission requests and
 * their results through MPermissions. Either outcome of a request leads to the same Util check and
 * notification step.
 */
package com.mivilio;

import android.view.View;

import com.facebook.react.ReactActivity;
import com.mivilio.Utils.MPermissions;
import com.mivilio.Utils.Util;

public class MainActivity extends ReactActivity {

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Requested together under request code 1001 by onRequestPermission.
     */
    private String[] permissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to MPermissions first, then to the ReactActivity handling.
        MPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRequestPermission() {
        // Granted and denied take the same step: if Util.isPermissionOpen returns false for this
        // activity, Util.openNotification is called with it.
        MPermissions.requestPermissionsResult(this, 1001, permissions, new MPermissions.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (!Util.isPermissionOpen(MainActivity.this)) {
                    Util.openNotification(MainActivity.this);
                }
            }

            @Override
            public void onPermissionDenied() {
                if (!Util.isPermissionOpen(MainActivity.this)) {
                    Util.openNotification(MainActivity.this);
                }
            }
        });
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "mivilio";
    }
}
