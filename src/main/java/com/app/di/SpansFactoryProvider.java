/*
 * Turns a stored Context into a callback: each call to interface method a builds a new
 * configureSpansFactory object from that Context plus values taken from its configurations and
 * props arguments. The Context is fixed at construction, so every call reuses the same one.
 */
package com.app.di;

import android.content.Context;

import com.dortalor.pdf.reader.di.AppModule$provideMarkwon$markwon$4$configureSpansFactory$1$1;
import com.ralrono.eq.h;
import com.ralrono.eq.i;

public final class SpansFactoryProvider implements i {

    public final Context context;

    public SpansFactoryProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object a(
            com.ralrono.b6.i configurations,
            h props) {
        Context ctx = context;
        // All three inputs are null-checked before anything is built, so a null Context,
        // configuration or props fails at once with an exception naming that parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurations, "configurations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(props, "props");
        // A value looked up from props is cast to String; any other type there throws
        // ClassCastException.
        String supportedImageTypes = (String) com.ralrono.fq.c.e.a(props);
        // Fields b_3 and d of the configurations object are cast to the types this constructor
        // takes, so a mismatch also throws ClassCastException.
        return new AppModule$provideMarkwon$markwon$4$configureSpansFactory$1$1(
                ctx,
                (com.ralrono.fq.d) configurations.b_3,
                supportedImageTypes,
                (com.ralrono.se.a) configurations.d);
    }
}
