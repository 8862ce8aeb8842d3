/*
 * Gives JavaScript a fixed service address through a synchronous bridge method. The JS side gets
 * the string directly as the return value rather than through a callback or promise, which is why
 * the blocking flag is set.
 */
package com.mivilio.ServiceModule;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

/**
 * 模块名称 = CCServiceAddress
 * 功能 = 提供一个服务地址
 */
public class CcServiceAddressModule extends ReactContextBaseJavaModule {

    private static final String TAG = "CcServiceAddressModule";

    public CcServiceAddressModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }


    // 定义一个服务地址
    private final String SERVICE_ADDRESS = "http://www.service.example";

    // 定义一个导出方法供JS调用，@ReactMethod注解必须加上；同步方法才能把返回值交给JS
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getServiceAddress() {

        // Logs the address each time it is read.
        Log.d(TAG, "getServiceAddress: " + SERVICE_ADDRESS);

        return SERVICE_ADDRESS;
    }


    @Nonnull
    @Override
    public String getName() {
        // JavaScript looks up the module by this name.
        return "CCServiceAddress";
    }
}
