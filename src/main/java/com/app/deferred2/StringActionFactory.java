/*
 * Function0 that binds one String argument to an index and, on invoke, either passes that string
 * to one of many static methods in the ads5, loader2 and ads6 packages or builds a text label
 * around it. The string is fixed at construction, so repeated invokes reuse the same argument, and
 * nothing is cached between calls.
 */
package com.app.deferred2;

import com.dortalor.sdk.ik_sdk.ads5.n1;
import com.dortalor.sdk.ik_sdk.ads5.o1;
import com.dortalor.sdk.ik_sdk.ads5.r;
import com.dortalor.sdk.ik_sdk.ads5.s;
import com.dortalor.sdk.ik_sdk.ads5.u1;
import com.dortalor.sdk.ik_sdk.ads5.v1;
import com.dortalor.sdk.ik_sdk.ads5.x1;
import com.dortalor.sdk.ik_sdk.loader2.g2;
import com.dortalor.sdk.ik_sdk.loader2.q0;
import com.dortalor.sdk.ik_sdk.ads6.b0;
import com.dortalor.sdk.ik_sdk.ads6.c0;
import com.app.text.StringFormatter;

import kotlin.jvm.functions.Function0;

public final class StringActionFactory implements Function0 {
    public final int index;
    /**
     * May be null; the label branches 20 and 21 then print the word null through string
     * concatenation, while the other branches hand null on to their callee.
     */
    public final String arg;
    public StringActionFactory(String str, int i) {
        this.index = i;
        this.arg = str;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return n1.c(this.arg);
            case 1:
                return n1.b(this.arg);
            case 2:
                return n1.d(this.arg);
            case 3:
                return n1.a(this.arg);
            case 4:
                return o1.c(this.arg);
            case 5:
                return o1.a(this.arg);
            case 6:
                return o1.d(this.arg);
            case 7:
                return o1.e(this.arg);
            case 8:
                return o1.f(this.arg);
            case 9:
                return r.a(this.arg);
            case 10:
                return r.b(this.arg);
            case 11:
                return s.a(this.arg);
            case 12:
                return u1.a(this.arg);
            case 13:
                return u1.d(this.arg);
            case 14:
                return u1.b(this.arg);
            case 15:
                return u1.c(this.arg);
            case 16:
                return v1.c(this.arg);
            case 17:
                return v1.a(this.arg);
            case 18:
                return v1.d(this.arg);
            case 19:
                return x1.a(this.arg);
            case 20:
                // Plain concatenation: with arg "banner", index 20 yields "awaitShow: banner" and
                // index 21 yields "preloadNative: banner".
                return "awaitShow: " + this.arg;
            case 21:
                return "preloadNative: " + this.arg;
            case 22:
                // Seeds a builder with "preloadNative: " and passes it, the arg and the suffix "
                // start load" to StringFormatter.concat, whose result is returned.
                return StringFormatter.concat(new StringBuilder("preloadNative: "), this.arg, " start load");
            case 23:
                return g2.a(this.arg);
            case 24:
                return q0.a(this.arg);
            case 25:
                return b0.a(this.arg);
            case 26:
                return c0.c(this.arg);
            case 27:
                return c0.b(this.arg);
            case 28:
                return c0.d(this.arg);
            // Index 29 and any value outside 0 to 28, negative included, land here.
            default:
                return c0.a(this.arg);
        }
    }
}
