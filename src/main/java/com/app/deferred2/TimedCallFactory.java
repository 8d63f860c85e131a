/*
 * Function0 that stores a String, a time in milliseconds and an index, and on invoke passes the
 * string and the time together to one of five static methods, returning that method's result; the
 * same pair is reused on every invoke.
 */
package com.app.deferred2;

import com.dortalor.sdk.ik_sdk.ads5.d1;
import com.dortalor.sdk.ik_sdk.ads5.e2;
import com.dortalor.sdk.ik_sdk.ads5.o1;
import com.dortalor.sdk.ik_sdk.ads5.v1;
import com.dortalor.sdk.ik_sdk.splash.SplashAd;

import kotlin.jvm.functions.Function0;

public final class TimedCallFactory implements Function0 {
    public final int index;
    public final String arg;
    public final long timeMillis;
    public TimedCallFactory(String str, long j, int i) {
        this.index = i;
        this.arg = str;
        this.timeMillis = j;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return d1.a(this.arg, this.timeMillis);
            case 1:
                return e2.a(this.arg, this.timeMillis);
            case 2:
                return o1.a(this.arg, this.timeMillis);
            case 3:
                return v1.a(this.arg, this.timeMillis);
            // Index 4 and any index outside 0 to 3, negative included, reach SplashAd.b.
            default:
                return SplashAd.b(this.arg, this.timeMillis);
        }
    }
}
