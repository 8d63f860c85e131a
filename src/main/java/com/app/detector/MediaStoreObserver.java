/*
 * Watches content changes and reports the file path of changed documents. onChange records the
 * latest URI, and for changes not caused by this observer it restarts a half-second timer on a
 * main-looper handler. When the timer fires, run queries that URI for its display name and data
 * path. It invokes the callback with the path when the name passes FileTypes.isConvertibleDocument
 * and the path does not contain ".trashed". Only one run is ever pending, so a burst of changes
 * leads to a single query of the last recorded URI.
 */
package com.app.detector;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.app.util.FileTypes;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.app.text.StringUtils;

public final class MediaStoreObserver extends ContentObserver implements Runnable {
    public final Context context;
    public final Function1<? super String, ?> callback;
    public final Handler handler;
    public Uri pendingUri;

    public MediaStoreObserver(Context context, Function1<? super String, ?> callback) {
        // With no handler, onChange is called on whichever thread delivers the notification; the
        // query itself is moved to the main-looper handler built below.
        super(null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        onChange(selfChange);
        // pendingUri is overwritten even for self changes and null URIs. A run already pending
        // then queries whatever was recorded last, and skips the query when that is null.
        this.pendingUri = uri;
        if (!selfChange && uri != null) {
            // Coalesce bursts of changes into one delayed query.
            this.handler.removeCallbacks(this);
            this.handler.postDelayed(this, 500L);
        }
    }

    @Override
    public void run() {
        Uri uri = this.pendingUri;
        if (uri != null) {
            Cursor cursor = this.context.getContentResolver().query(uri,
                    new String[]{"_display_name", "_data"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                        String fileName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int pathIndex = cursor.getColumnIndexOrThrow("_data");
                        String absolutePath = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);

                        if (fileName != null && FileTypes.isConvertibleDocument(fileName) && absolutePath != null && !StringUtils.contains(
                                absolutePath, ".trashed", false)) {
                            this.callback.invoke(absolutePath);
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(cursor, error);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
            }
        }
    }
}
