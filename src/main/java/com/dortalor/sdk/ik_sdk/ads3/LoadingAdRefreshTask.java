/*
 * Runnable that posts the IkmLoadingAdActivity's loadingCallback onto a Handler taken from the
 * activity's disposables holder, to run two seconds later.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.os.Handler;

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingAdRefreshTask implements Runnable {
    public final IkmLoadingAdActivity activity;

    public LoadingAdRefreshTask(IkmLoadingAdActivity activity) {
        this.activity = activity;
    }

    // Re-schedules the activity's task every 2 seconds.
    @Override // java.lang.Runnable
    public final void run() {
        IkmLoadingAdActivity ikmLoadingAdActivity = this.activity;
        Handler handler = (Handler) ikmLoadingAdActivity.disposables.getValue();
        LoadingAdRefreshTask loadingAdRefreshTask = ikmLoadingAdActivity.loadingCallback;
        if (handler != null) {
            // Removing the runnable first keeps at most one copy of it queued on this handler, so
            // repeated runs do not stack posts.
            handler.removeCallbacks(loadingAdRefreshTask);
        }
        Handler handler2 = (Handler) ikmLoadingAdActivity.disposables.getValue();
        // The handler is fetched and null-checked again. If it is null, nothing is posted and the
        // cycle stops.
        if (handler2 != null) {
            handler2.postDelayed(loadingAdRefreshTask, 2000L);
        }
    }
}
