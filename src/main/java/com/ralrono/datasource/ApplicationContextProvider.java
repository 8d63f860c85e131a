package com.ralrono.datasource;

import android.content.Context;

import com.app.tags.CacheMarker;
import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.jr.f;

/**
 * Keeps the Context passed in as a public final field for CacheMarker use.
 */
public final class ApplicationContextProvider implements CacheMarker {
    public final Context context;

    public ApplicationContextProvider(CoroutineDispatchers appCoroutineDispatchers, Context context) {
        f.e(appCoroutineDispatchers, "appCoroutineDispatchers");
        f.e(context, "context");
        this.context = context;
    }
}
