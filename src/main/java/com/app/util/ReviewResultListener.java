/*
 * Adapts a Play Tasks review flow result to a RatingClickListener: onComplete invokes it with TRUE
 * and onFailure with FALSE, each followed by an info log under inAppReview.
 */
package com.app.util;

import android.util.Log;

import com.app.rate.RatingClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class ReviewResultListener implements OnCompleteListener, OnFailureListener {
    public final RatingClickListener callback;

    public ReviewResultListener(RatingClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // Tasks call completion listeners for every finished task, failed ones included, so TRUE
        // here means the flow ended.
        callback.invoke(Boolean.TRUE);
        Log.i("inAppReview", "launchReviewFlow: Success ");

    }

    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "<unused var>");
        callback.invoke(Boolean.FALSE);
        Log.i("inAppReview", "launchReviewFlow: Failed ");
    }
}
