/*
 * Lazy supplier that, on invoke, passes the stored ScreenAdManager to k2.a for index 0 or to m2.a
 * for any other index, and returns that call's result. Nothing runs until invoke is called, and
 * each call repeats the lookup.
 */
package com.app.deferred2;

import com.dortalor.sdk.ik_sdk.ads5.k2;
import com.dortalor.sdk.ik_sdk.ads5.m2;
import com.ralrono.screenad.ScreenAdManager;

import kotlin.jvm.functions.Function0;

public final class ArgProvider implements Function0 {
    public final int index;
    public final ScreenAdManager arg;
    public ArgProvider(ScreenAdManager screenAdManager, int i) {
        this.index = i;
        this.arg = screenAdManager;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return k2.a(this.arg);
            default:
                return m2.a(this.arg);
        }
    }
}
