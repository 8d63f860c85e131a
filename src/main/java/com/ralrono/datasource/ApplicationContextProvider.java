package com.ralrono.datasource;

import android.content.Context;

import com.app.tags.CacheMarker;
import com.app.concurrency.CoroutineDispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the Context passed in as a public final field for CacheMarker use.
 */
public final class ApplicationContextProvider implements CacheMarker {
    public final Context context;

    public ApplicationContextProvider(CoroutineDispatchers appCoroutineDispatchers, Context context) {
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
