/*
 * Wraps a captured Throwable in a no-argument Kotlin callback that hands it to one of seven static
 * helpers. The kind value set at construction picks the helper, and that helper's result becomes
 * the return value of invoke.
 */
package com.app.ads;

import com.dortalor.sdk.ik_sdk.ads2.o;
import com.dortalor.sdk.ik_sdk.pangle.z;
import com.dortalor.sdk.ik_sdk.startup.b1;
import com.dortalor.sdk.ik_sdk.startup.c1;
import com.dortalor.sdk.ik_sdk.startup.x0;
import com.dortalor.sdk.ik_sdk.startup.y0;
import com.dortalor.sdk.ik_sdk.widget.d2;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callback over a captured {@link Throwable}; {@code kind}
 * selects which helper receives it.
 */
public final class ThrowableInvoker implements Function0 {
    public final Throwable error;
    public final int kind;

    public ThrowableInvoker(Throwable err, int kind) {
        this.kind = kind;
        this.error = err;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 5 map in order to o, z, b1, c1, x0 and y0. Kind 6 and any other value,
        // including negatives, go to d2. A null error is passed through unchanged.
        switch (kind) {
            case 0:
                return o.a(error);
            case 1:
                return z.a(error);
            case 2:
                return b1.a(error);
            case 3:
                return c1.a(error);
            case 4:
                return x0.a(error);
            case 5:
                return y0.a(error);
            default:
                return d2.a(error);
        }
    }
}
