/*
 * Holds the premium-flow state that decides which upsell or ad step a gated feature leads to. A
 * read-only StateFlow is built from a flow derived from this manager and shared eagerly on the app
 * scope. Feature selection and feature use are written to a separate MutableStateFlow through
 * compare-and-set retry loops. Closing a purchase screen launches a counter update on the app
 * scope. resolveAdsAction checks the configured close limits in a fixed order: default screen,
 * then sale screen, then the reward dialog.
 */
package com.dortalor.pdf.reader.presentation.premium.premium_manager;

import com.app.remoteconfig2.ConfigScriptIapInAppData;
import com.app.premium.PremiumFlowInfo;
import com.app.premium.PremiumFlowMarker;
import com.ralrono.preferences.SettingsMarker;
import com.app.concurrency.CoroutineScopeProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PremiumFlowInfoManagerImpl implements PremiumFlowMarker {
    public final SettingsMarker dataStorePrefs;
    public final CoroutineScopeProvider appCoroutineScope; // app scope

    public final MutableStateFlow<PremiumFlowInfo> mutableState = StateFlowKt.MutableStateFlow(new PremiumFlowInfo());
    public final StateFlow<PremiumFlowInfo> premiumFlowInfoState;

    public PremiumFlowInfoManagerImpl(SettingsMarker dataStorePrefs, CoroutineScopeProvider appCoroutineScope) {
        super();
        this.dataStorePrefs = dataStorePrefs;
        this.appCoroutineScope = appCoroutineScope;
        // Eagerly starts collecting in the app scope at construction, so the state is live before
        // any subscriber appears. Until the source flow emits, getValue returns a default
        // PremiumFlowInfo.
        this.premiumFlowInfoState = FlowKt.stateIn(PremiumFlowInfoStateFlowKt.getPremiumFlowInfoFlow(this), appCoroutineScope, SharingStarted.Companion.getEagerly(), new PremiumFlowInfo());
    }

    @Override
    public final StateFlow<PremiumFlowInfo> getPremiumFlowInfoState() {
        return premiumFlowInfoState;
    }

    /**
     * Reads the shared state's current value. A premium user yields false, and a feature other
     * than the current one yields true. For the current feature the result is the
     * isEnableInterWhenFinish flag. Example: with current feature A and the flag false, asking for
     * B gives true and asking for A gives false.
     */
    public final boolean canUseFeature(AppFeature feature) {
        PremiumFlowInfo value = this.premiumFlowInfoState.getValue();
        if (value.isUserPremium()) return false;
        if (feature != value.getCurrentFeature()) return true;
        return value.isEnableInterWhenFinish();
    }

    /**
     * Compares the close counts in flowInfo with the configured limits, checking the default
     * screen before the sale screen. Example: with limits 2 and 1 and counts 2 and 0, the default
     * check fails because 2 < 2 is false. The sale check passes, so a sale close is recorded and
     * NAVIGATE_VIA_SUB_INAPP is returned. With counts 2 and 1 the result is SHOW_REWARD_DIALOG.
     */
    public final AdsAction resolveAdsAction(AppFeature feature, PremiumFlowInfo flowInfo) {
        ConfigScriptIapInAppData it = flowInfo.getConfigScriptIapInApp();
        int iapDefaultClosedCount = it.getNumberCloseIapDefault();
        int iapSaleClosedCount = it.getNumberCloseIapSale();

        if (flowInfo.getNumberOfIapDefaultClosed() < iapDefaultClosedCount) {
            // The increment runs in a launched coroutine, so a value read right after this returns
            // may still hold the old count.
            onIapDefaultClosed(feature);
            return AdsAction.NAVIGATE_TO_VIP;
        }

        if (flowInfo.getNumberOfIapSaleClosed() < iapSaleClosedCount) {
            onIapSaleClosed(feature);
            return AdsAction.NAVIGATE_VIA_SUB_INAPP;
        }
        return AdsAction.SHOW_REWARD_DIALOG;


    }

    /**
     * Switches the tracked feature and sets the fourth copy argument, the reward-ad failure count
     * that markFeatureUsed passes through, to 0. The premium flag, config, enable flag and both
     * close counts carry over.
     */
    public final void setCurrentFeature(AppFeature feature) {
        MutableStateFlow<PremiumFlowInfo> mVar;
        PremiumFlowInfo value;
        // atomic update: retry until the compare-and-set succeeds
        do {
            mVar = this.mutableState;
            value = mVar.getValue();
        } while (!mVar.compareAndSet(value, value.copy(value.isUserPremium(), value.getConfigScriptIapInApp(), feature, 0, value.isEnableInterWhenFinish(), value.getNumberOfIapDefaultClosed(), value.getNumberOfIapSaleClosed())));
    }

    /**
     * Records the feature and sets isEnableInterWhenFinish to true. The failure count and both
     * close counts are kept, and the same retry loop as setCurrentFeature is used so that a
     * concurrent write is not lost.
     */
    public final void markFeatureUsed(AppFeature feature) {
        MutableStateFlow<PremiumFlowInfo> mVar;
        PremiumFlowInfo value;
        do {
            mVar = this.mutableState;
            value = mVar.getValue();
        } while (!mVar.compareAndSet(value, value.copy(value.isUserPremium(), value.getConfigScriptIapInApp(), feature, value.getNumberOfRewardAdsFailed(), true, value.getNumberOfIapDefaultClosed(), value.getNumberOfIapSaleClosed())));
    }

    @Override
    public final void onIapDefaultClosed(AppFeature feature) {
        // Fire-and-forget: the caller is not told when the counter update finishes.
        BuildersKt.launch(this.appCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateIapDefaultClosedKt.updateIapDefaultClosed(this, continuation));
    }

    @Override
    public final void onIapSaleClosed(AppFeature feature) {
        // Same launch pattern as onIapDefaultClosed, but it updates the sale-screen close count.
        BuildersKt.launch(this.appCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateIapSaleClosedKt.updateIapSaleClosed(this, continuation));
    }

}
