/*
 * Adapts a click on a View into a call to one of two static handlers on FeedbackActivity, chosen
 * by the type fixed at construction, so one class can serve as either callback.
 */
package com.app.feedback;

import android.view.View;

import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import kotlin.jvm.functions.Function1;

public final class FeedbackClickHandler implements Function1 {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickHandler(FeedbackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 routes to onBackClick; every other value, not just 1, routes to onFeedbackClick.
        switch (this.type) {
            case 0:
                return FeedbackActivity.onBackClick(this.activity, (View) obj);
            default:
                return FeedbackActivity.onFeedbackClick(this.activity, (View) obj);
        }
    }
}
