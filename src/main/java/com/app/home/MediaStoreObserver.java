/*
 * Passes content-change notifications to a listener, delayed on a main-looper handler. Each
 * onChange stores the URI, drops any pending dispatch and posts a new one a second later, so the
 * listener gets the latest URI once changes pause.
 */
package com.app.home;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaStoreObserver extends ContentObserver {
    public final Handler handler;
    public final Function1<? super Uri, Unit> listener;
    public final Runnable dispatchRunnable;

    public Uri lastChangedUri;

    public MediaStoreObserver(Handler handler, Function1<? super Uri, Unit> listener) {
        super(handler);
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.dispatchRunnable = () -> {
            Uri uri = this.lastChangedUri;
            if (uri != null) {
                this.listener.invoke(uri);
            }
        };
    }

    // Debounces bursts of changes into one dispatch after 1 second
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Example: changes to A then B within one second deliver only B.
        this.lastChangedUri = uri;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(dispatchRunnable, 1000L);
    }
}
