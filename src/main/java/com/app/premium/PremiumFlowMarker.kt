package com.app.premium

import com.dortalor.pdf.reader.presentation.premium.premium_manager.AdsAction
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import kotlinx.coroutines.flow.StateFlow

/**
 * The premium flow manager the screens are injected with (PremiumFlowInfoManagerImpl): the user's
 * premium state and purchase-offer counters, and which offer a gated feature leads to.
 */
interface PremiumFlowMarker {
    val premiumFlowInfoState: StateFlow<PremiumFlowInfo>

    fun canUseFeature(feature: AppFeature): Boolean

    fun markFeatureUsed(feature: AppFeature)

    fun setCurrentFeature(feature: AppFeature)

    fun resolveAdsAction(feature: AppFeature, flowInfo: PremiumFlowInfo): AdsAction

    fun onIapDefaultClosed(feature: AppFeature)

    fun onIapSaleClosed(feature: AppFeature)
}
