/*
 * Ad-show callback for a fragment or bottom sheet that defers its dismissal work to the main
 * thread. On dismissal it posts a DelayedDismissTask carrying the owner, the wrapped callback, the
 * posting Handler, this instance and maxAttempts. The task also gets a code chosen by the variant:
 * 3 for variant 0, 4 for variant 1 and 2 otherwise. Show failures are forwarded to the wrapped
 * callback at once in every variant, and timeouts and successful shows are ignored.
 */
package com.ralrono.adcallbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.app.callbacks2.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.tasks.DelayedDismissTask;

public final class DelayedAdCallback implements AdShowCallback {
    /**
     * Not changed by this class; the instance itself is passed to each DelayedDismissTask.
     */
    public int attempt;
    public final int variant;
    public final Fragment owner;
    public final AdShowCallback callback;
    /**
     * Passed unchanged to the dismissal task.
     */
    public final int maxAttempts;

    public DelayedAdCallback(Fragment fragment, AdShowCallback callback, int maxAttempts, int variant) {
        this.variant = variant;
        this.owner = fragment;
        this.callback = callback;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public final void onAdsDismiss() {
        switch (this.variant) {
            case 0:
                // A Handler on the main looper makes the task run on the UI thread as a later
                // message, never inside this callback's own call, even when dismissal is reported
                // from another thread.
                Handler handler = new Handler(Looper.getMainLooper());
                AdShowCallback adShowCallback = this.callback;
                int i = this.maxAttempts;
                // Variants 0 and 1 need the owner to be a BaseFragment, and the default branch
                // needs a BaseBottomSheetDialog; a wrong owner throws ClassCastException at the
                // cast.
                BaseFragment baseFragment = (BaseFragment) this.owner;
                handler.post(new DelayedDismissTask(baseFragment, adShowCallback, handler, this, i, 3));
                return;
            case 1:
                Handler handler2 = new Handler(Looper.getMainLooper());
                AdShowCallback adShowCallback2 = this.callback;
                int i2 = this.maxAttempts;
                BaseFragment baseFragment2 = (BaseFragment) this.owner;
                handler2.post(new DelayedDismissTask(baseFragment2, adShowCallback2, handler2, this, i2, 4));
                return;
            default:
                Handler handler3 = new Handler(Looper.getMainLooper());
                AdShowCallback adShowCallback3 = this.callback;
                int i3 = this.maxAttempts;
                BaseBottomSheetDialog baseBottomSheetDialog = (BaseBottomSheetDialog) this.owner;
                handler3.post(new DelayedDismissTask(baseBottomSheetDialog, adShowCallback3, handler3, this, i3, 2));
                return;
        }
    }

    @Override
    public final void onAdsShowFail(IKAdError error) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                this.callback.onAdsShowFail(error);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                this.callback.onAdsShowFail(error);
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                this.callback.onAdsShowFail(error);
                return;
        }
    }

    @Override
    public final void onAdsShowTimeout() {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdsShowed() {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
