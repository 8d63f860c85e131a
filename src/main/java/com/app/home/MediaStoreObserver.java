package com.app.home;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.app.detector.CallbackDispatcher;

public final class MediaStoreObserver extends ContentObserver {
    public final Handler handler;
    public final CallbackDispatcher listener;
    public final SwitchRunnable dispatchRunnable;

    public Uri lastChangedUri;

    public MediaStoreObserver(Handler handler, CallbackDispatcher listener) {
        super(handler);
        this.listener = listener;
        // The handler argument only reaches super. Delayed dispatch uses this main-looper handler,
        // so dispatchRunnable runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.dispatchRunnable = new SwitchRunnable(this, 0);
    }

    // Debounces bursts of changes into one dispatch after 1 second
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        this.lastChangedUri = uri;
        // Drops any pending dispatch, so only the latest lastChangedUri is seen one second after
        // the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(dispatchRunnable, 1000L);
    }
}
