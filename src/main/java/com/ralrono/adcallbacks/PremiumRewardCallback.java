/*
 * Rewarded-ad callback that records the outcome for one premium feature in the activity's premium
 * flow state and runs the reward action once a rewarded ad is dismissed. State updates go through
 * a compare-and-set loop on the manager's MutableStateFlow, so each change is applied to the
 * latest value. Timeouts and successful shows are ignored.
 */
package com.ralrono.adcallbacks;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature;
import com.dortalor.pdf.reader.presentation.premium.premium_manager.PremiumFlowInfoManagerImpl;
import com.app.callbacks2.RewardedAdShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.app.premium.PremiumFlowInfo;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PremiumRewardCallback implements RewardedAdShowCallback {

    public final Function0 onRewarded;

    public final SampleBaseActivity activity;

    public final AppFeature feature;
    /**
     * Set only by onAdsRewarded and never cleared here, so every later dismissal of this instance
     * also runs onRewarded.
     */
    public boolean rewarded;

    public PremiumRewardCallback(Function0 function0, SampleBaseActivity sampleBaseActivity, AppFeature appFeature) {
        this.onRewarded = function0;
        this.activity = sampleBaseActivity;
        this.feature = appFeature;
    }

    @Override
    public final void onAdsDismiss() {
        // The reward action waits for dismissal; a dismissal without a reward runs nothing.
        if (this.rewarded) {
            this.onRewarded.invoke();
        }
    }

    @Override
    public final void onAdsRewarded() {
        PremiumFlowInfoManagerImpl premiumFlowInfoManager = (PremiumFlowInfoManagerImpl) this.activity.getPremiumFlowInfoManager();
        AppFeature feature = this.feature;
        Intrinsics.checkNotNullParameter(feature, "feature");
        MutableStateFlow<PremiumFlowInfo> mutableFlowInfo;
        PremiumFlowInfo value;
        // If another writer changes the state between getValue and compareAndSet, the swap fails
        // and the copy is rebuilt from the fresh value.
        do {
            mutableFlowInfo = premiumFlowInfoManager.mutableState;
        } while (!mutableFlowInfo.compareAndSet(value = mutableFlowInfo.getValue(),
                value.copy(value.isUserPremium(), value.getConfigScriptIapInApp(), feature, 0, false, value.getNumberOfIapDefaultClosed(), value.getNumberOfIapSaleClosed())));
        // The copy above makes this feature current and puts 0 and false in the slots where
        // onAdsShowFail keeps the failure count and isEnableInterWhenFinish; the other fields
        // carry over.
        this.rewarded = true;
    }

    @Override
    public final void onAdsShowFail(IKAdError iKAdError) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        PremiumFlowInfoManagerImpl premiumFlowInfoManager = (PremiumFlowInfoManagerImpl) this.activity.getPremiumFlowInfoManager();
        AppFeature feature = this.feature;
        Intrinsics.checkNotNullParameter(feature, "feature");
        // Example: if the same feature is already current with 2 recorded failures, failCount
        // becomes 3; if another feature was current, it becomes 1.
        PremiumFlowInfo current = premiumFlowInfoManager.mutableState.getValue();
        // Failures are counted per feature; another feature starts over at one.
        int failCount = feature == current.getCurrentFeature() ? 1 + current.getNumberOfRewardAdsFailed() : 1;
        MutableStateFlow<PremiumFlowInfo> mutableFlowInfo;
        PremiumFlowInfo value;
        do {
            mutableFlowInfo = premiumFlowInfoManager.mutableState;
        } while (!mutableFlowInfo.compareAndSet(value = mutableFlowInfo.getValue(),
                value.copy(value.isUserPremium(), value.getConfigScriptIapInApp(), feature, failCount, value.isEnableInterWhenFinish(), value.getNumberOfIapDefaultClosed(), value.getNumberOfIapSaleClosed())));
    }

    @Override
    public final void onAdsShowTimeout() {
    }

    @Override
    public final void onAdsShowed() {
    }
}
