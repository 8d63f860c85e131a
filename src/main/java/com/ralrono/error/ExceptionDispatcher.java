/*
 * Defers work on one exception until invoke is called. invoke then picks one of four static
 * helpers by the kind code and returns that helper's result unchanged.
 */
package com.ralrono.error;

import com.dortalor.sdk.ik_sdk.startup2.b;
import com.dortalor.sdk.ik_sdk.config.c1;
import com.dortalor.sdk.ik_sdk.config.i;

import kotlin.jvm.functions.Function0;

/** Builds an error message for the exception with the SDK helper selected by kind. */
public final class ExceptionDispatcher implements Function0 {
    public final Exception exception;
    public final int kind;

    public ExceptionDispatcher(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 each map to their own helper. Any other value, including a negative
        // one, falls through to the default helper.
        switch (kind) {
            case 0:
                return b.a(exception);
            case 1:
                // This name is fully qualified because the imported b already refers to a
                // different class with the same simple name.
                return com.dortalor.sdk.ik_sdk.i.b.a(exception);
            case 2:
                return c1.a(exception);
            default:
                return i.a(exception);
        }
    }
}
