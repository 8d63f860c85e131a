package com.dortalor.pdf.reader.presentation.premium.premium_manager;

import com.app.remoteconfig2.ConfigScriptIapInAppData;
import com.common.coroutines.CoroutineLauncher;
import com.common.flow.FlowWrapper;
import com.common.flow.MutableStateFlowFactory;
import com.common.flow.SharingMode;
import com.common.flow.StateFlowWrapper;
import com.app.premium.PremiumFlowInfo;
import com.app.premium.PremiumFlowMarker;
import com.ralrono.preferences.SettingsMarker;
import com.app.concurrency.CoroutineScopeProvider;

import kotlinx.coroutines.flow.e;
import kotlinx.coroutines.flow.m;

/**
 * Holds the premium flow state and picks which offer to show, a default purchase screen, a sale
 * screen or a reward dialog, for a feature.
 */
public final class PremiumFlowInfoManagerImpl implements PremiumFlowMarker {
    public final SettingsMarker dataStorePrefs;
    public final CoroutineScopeProvider appCoroutineScope; // app scope

    public final m mutableState = MutableStateFlowFactory.create(new PremiumFlowInfo());
    public final StateFlowWrapper premiumFlowInfoState;

    public PremiumFlowInfoManagerImpl(SettingsMarker dataStorePrefs, CoroutineScopeProvider appCoroutineScope) {
        super();
        this.dataStorePrefs = dataStorePrefs;
        this.appCoroutineScope = appCoroutineScope;
        // The shared state starts from a fresh PremiumFlowInfo and lives in the app scope, so it
        // outlives any single screen.
        this.premiumFlowInfoState = e.s(new FlowWrapper(new PremiumFlowInfoManagerImpl$premiumFlowInfoState$1(this, null)), appCoroutineScope, SharingMode.EAGERLY, new PremiumFlowInfo());
    }

    /**
     * Premium users always get false. A feature other than the current one gets true, and the
     * current feature gets isEnableInterWhenFinish.
     */
    public final boolean canUseFeature(AppFeature feature) {
        PremiumFlowInfo value = (PremiumFlowInfo) ((m) this.premiumFlowInfoState.state).getValue();
        if (value.isUserPremium) return false;
        if (feature != value.currentFeature) return true;
        return value.isEnableInterWhenFinish;
    }

    /**
     * The default offer is tried before the sale offer. A limit of zero or less skips that offer.
     * For example, a default limit of 2 with 2 closes already counted falls through to the sale
     * check.
     */
    public final AdsAction resolveAdsAction(AppFeature feature, PremiumFlowInfo flowInfo) {
        ConfigScriptIapInAppData it = flowInfo.configScriptIapInApp;
        int iapDefaultClosedCount = it.getNumberCloseIapDefault();
        int iapSaleClosedCount = it.getNumberCloseIapSale();

        if (flowInfo.numberOfIapDefaultClosed < iapDefaultClosedCount) {
            // The close is recorded in the background, so the flowInfo passed in still holds the
            // old count when this returns.
            onIapDefaultClosed(feature);
            return AdsAction.SHOW_IAP_DEFAULT;
        }

        if (flowInfo.numberOfIapSaleClosed < iapSaleClosedCount) {
            onIapSaleClosed(feature);
            return AdsAction.SHOW_IAP_SALE;
        }
        return AdsAction.SHOW_REWARD_DIALOG;


    }

    public final void setCurrentFeature(AppFeature feature) {
        m mVar;
        Object value;
        // atomic update: retry until the compare-and-set succeeds
        do {
            mVar = this.mutableState;
            value = mVar.getValue();
        } while (!mVar.l(value, PremiumFlowInfo.copy((PremiumFlowInfo) value, false, null, feature, 0, false, 0, 0, 115)));
    }

    /**
     * This is the same read-and-retry loop as setCurrentFeature. The copy differs in its fifth
     * argument, true here, and in its last argument.
     */
    public final void markFeatureUsed(AppFeature feature) {
        m mVar;
        Object value;
        do {
            mVar = this.mutableState;
            value = mVar.getValue();
        } while (!mVar.l(value, PremiumFlowInfo.copy((PremiumFlowInfo) value, false, null, feature, 0, true, 0, 0, 107)));
    }

    @Override
    public final void onIapDefaultClosed(AppFeature feature) {
        // This is launched in the app scope, so the update can finish after this method returns
        // and after the caller's screen is gone.
        PremiumFlowInfoManagerImpl$updateIapDefaultClosed$1 update = new PremiumFlowInfoManagerImpl$updateIapDefaultClosed$1(this, null);
        CoroutineLauncher.launch(this.appCoroutineScope, null, null, update, 3);
    }

    @Override
    public final void onIapSaleClosed(AppFeature feature) {
        // This is the same background launch as onIapDefaultClosed, applied to the sale close
        // counter.
        PremiumFlowInfoManagerImpl$updateIapSaleClosed$1 update = new PremiumFlowInfoManagerImpl$updateIapSaleClosed$1(this, null);
        CoroutineLauncher.launch(this.appCoroutineScope, null, null, update, 3);
    }

}
