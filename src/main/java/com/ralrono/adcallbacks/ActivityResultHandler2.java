/*
 * Routes an activity result to one of two static handlers on SampleBaseActivity, picked by the
 * kind given at construction, so one class can back two different result callbacks.
 */
package com.ralrono.adcallbacks;

import androidx.activity.result.ActivityResult;

import com.dortalor.pdf.reader.base.SampleBaseActivity;

public final class ActivityResultHandler2 implements com.ralrono.e.a {
    public final SampleBaseActivity activity;
    public final int kind;

    public ActivityResultHandler2(SampleBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 0 goes to the sale handler, and every other value, negatives included, goes to the
        // launcher handler. The result is cast to ActivityResult, so any other object type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                SampleBaseActivity.onBillingSaleResult(this.activity, (ActivityResult) result);
                break;
            default:
                SampleBaseActivity.onBillingLauncherResult(this.activity, (ActivityResult) result);
                break;
        }
    }
}
