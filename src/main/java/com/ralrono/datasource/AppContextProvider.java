/*
 * Holds the Context it was built with in a public final field for other code to read; Kotlin's
 * parameter checks reject a null for either constructor argument.
 */
package com.ralrono.datasource;

import android.content.Context;

import com.app.tags.BillingMarker;
import com.app.concurrency.CoroutineDispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class AppContextProvider implements BillingMarker {
    public final Context context;

    public AppContextProvider(CoroutineDispatchers appCoroutineDispatchers, Context context) {
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
