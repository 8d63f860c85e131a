package com.ralrono.tasks;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.app.callbacks2.AdShowCallback;

/**
 * Passes an ad's dismissal on to the screen's callback once the owner fragment is resumed again.
 * Until then it checks again on the handler every CHECK_INTERVAL_MS, at most maxAttempts times;
 * after that the dismissal is passed on anyway. A fragment that is no longer added gets nothing.
 * source is the ad callback that posted it. kind says which screen type posted it (3 and 4 a
 * BaseFragment, 2 a BaseBottomSheetDialog).
 */
public final class DelayedDismissTask implements Runnable {
    private static final long CHECK_INTERVAL_MS = 100L;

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
        if (owner.isResumed() || attempt >= maxAttempts) {
            callback.onAdsDismiss();
            return;
        }
        attempt++;
        handler.postDelayed(this, CHECK_INTERVAL_MS);
    }
}
