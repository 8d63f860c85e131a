/*
 * Static holder whose getConfig builds a dio configuration named "v_config" on the first call,
 * with three 10000-millisecond (10-second) values, and returns that same instance on later calls.
 */
package com.lib.event;

import android.content.Context;

import com.bytedance.sdk.component.xr.QF.dio;

import java.util.concurrent.TimeUnit;

public abstract class ConfigHolder {
    public static String configName;
    public static Context appContext;
    public static int mode = 1;
    public static boolean initialized = false;
    public static dio config = null;

    public static dio getConfig() {
        if (config == null) {
            dio.QF qf = new dio.QF("v_config");
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            config = qf.QF(10000L, timeUnit).xr(10000L, timeUnit).sy(10000L, timeUnit).QF();
        }
        return config;
    }
}
