/*
 * Handles the show lifecycle of the interstitial started from an IkmInterAdActivity. A successful
 * show sets skipDismissCallback to true and finishes the activity. A dismissal resets that flag,
 * finishes the activity, notifies the static interAdCallback, clears it and cancels the activity's
 * countdown timer. A failed show instead loads a native ad under the key ik_native_ct_it into the
 * widget view, wired to an InterAdActivityAdListener that reports on the status text.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dortalor.android.sdk.activity.IkmInterAdActivity;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.widgets.IkmWALF;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3;
import com.app.callbacks2.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class InterAdLoadListener implements AdShowCallback {
    public final IkmInterAdActivity activity;
    public final IkmWALF walf;
    public final IkmWidgetAdView widgetAdView;
    public final TextView statusText;

    public InterAdLoadListener(IkmInterAdActivity activity, IkmWALF walf, IkmWidgetAdView ikmWidgetAdView, TextView textView) {
        this.activity = activity;
        this.walf = walf;
        this.widgetAdView = ikmWidgetAdView;
        this.statusText = textView;
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsDismiss() {
        // onAdsShowed sets this flag to true. A dismissal resets it to false before the activity
        // finishes.
        this.activity.skipDismissCallback = false;
        this.activity.finish();
        AdEventListener3 adEventListener3 = IkmInterAdActivity.interAdCallback;
        if (adEventListener3 != null) {
            adEventListener3.onAdDismiss();
        }
        // The static listener is cleared right after it is notified, so it is told of this
        // dismissal once and is not kept for later ads.
        IkmInterAdActivity.interAdCallback = null;
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        // The timer may never have been created, so it is cancelled only when present.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        IkmInterAdActivity ikmInterAdActivity = this.activity;
        IkmWALF ikmWALF = this.walf;
        IkmWidgetAdView ikmWidgetAdView = this.widgetAdView;
        TextView textView = this.statusText;
        // A null status text throws here, before the widget checks, even when no fallback would be
        // loaded.
        Intrinsics.checkNotNull(textView);
        AdEventListener3 adEventListener3 = IkmInterAdActivity.interAdCallback;
        // Without both the ad source and the widget view, the method returns without showing
        // anything and without notifying any listener.
        if (ikmWALF == null || ikmWidgetAdView == null) {
            return;
        }
        ikmWidgetAdView.loadAd(ikmWALF, "ik_native_ct_it", new InterAdActivityAdListener(ikmInterAdActivity, textView));
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowTimeout() {
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowed() {
        this.activity.skipDismissCallback = true;
        this.activity.finish();
    }
}
