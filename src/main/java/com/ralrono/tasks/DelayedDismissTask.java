package com.ralrono.tasks;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.app.callbacks2.AdShowCallback;
import com.app.logging.LoggerHolder;

/**
 * Passes an ad's dismissal on to the screen's callback, as the fragments' own retry loop does:
 * if the callback throws (its views or navigation not ready yet), the error is reported and the
 * call is tried again on the handler after RETRY_INTERVAL_MS, at most maxAttempts times in all.
 * A fragment that is no longer added gets nothing. source is the ad callback that posted it; kind
 * says which screen type posted it (3 and 4 a BaseFragment, 2 a BaseBottomSheetDialog).
 */
public final class DelayedDismissTask implements Runnable {
    private static final long RETRY_INTERVAL_MS = 100L;

    public final Fragment owner;
    public final AdShowCallback callback;
    public final Handler handler;
    public final AdShowCallback source;
    public final int maxAttempts;
    public final int kind;
    private int attempt;

    public DelayedDismissTask(Fragment owner, AdShowCallback callback, Handler handler, AdShowCallback source, int maxAttempts, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.handler = handler;
        this.source = source;
        this.maxAttempts = maxAttempts;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!owner.isAdded()) {
            return;
        }
        try {
            callback.onAdsDismiss();
        } catch (Exception e) {
            LoggerHolder.ErrorReporter.report(e);
            attempt++;
            if (attempt < maxAttempts) {
                handler.postDelayed(this, RETRY_INTERVAL_MS);
            }
        }
    }
}
