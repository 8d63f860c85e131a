/*
 * Wraps a caller's rewarded-ad callback so the activity's loading indicator is hidden before the
 * caller hears of a dismissal, reward or show failure. On dismissal it also asks the activity's
 * reward ad manager, when one is present, to load an ad for the same placement. Show failures also
 * raise a short toast. Timeout and showed events are dropped and never reach the delegate.
 */
package com.ralrono.adcallbacks;

import android.widget.Toast;

import com.app.callbacks2.RewardedAdShowCallback;
import com.dortalor.ads.reward.RewardAdManager;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.base.SampleBaseActivity;

public final class RewardAdListener implements RewardedAdShowCallback {
    public final SampleBaseActivity activity;
    public final RewardedAdShowCallback delegate;
    public final String rewardPlacement;

    public RewardAdListener(SampleBaseActivity activity, String placement, RewardedAdShowCallback rewardedAdShowCallback) {
        this.activity = activity;
        this.delegate = rewardedAdShowCallback;
        this.rewardPlacement = placement;
    }

    @Override
    public final void onAdsDismiss() {
        this.activity.hideLoading();
        this.delegate.onAdsDismiss();
        // ikRewardAd is read from the activity at dismissal time. A null value skips the reload,
        // and the load is given no listener.
        RewardAdManager rewardAdManager = this.activity.ikRewardAd;
        if (rewardAdManager != null) {
            rewardAdManager.loadAd(this.rewardPlacement, null);
        }
    }

    @Override
    public final void onAdsRewarded() {
        this.activity.hideLoading();
        this.delegate.onAdsRewarded();
    }

    @Override
    public final void onAdsShowFail(IKAdError iKAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iKAdError, "error");
        SampleBaseActivity sampleBaseActivity = this.activity;
        String string = sampleBaseActivity.getString(R.string.reward_error_notification);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Duration 0 is Toast.LENGTH_SHORT. The toast comes before hideLoading and before the
        // delegate call.
        Toast.makeText(sampleBaseActivity, string, 0).show();
        this.activity.hideLoading();
        this.delegate.onAdsShowFail(iKAdError);
    }

    @Override
    public final void onAdsShowTimeout() {
    }

    @Override
    public final void onAdsShowed() {
    }
}
