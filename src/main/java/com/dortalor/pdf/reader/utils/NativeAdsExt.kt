package com.dortalor.pdf.reader.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import com.app.callbacks2.AdInteractionCallback
import androidx.databinding.ViewDataBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.launch

/**
 * Runs onShown once the ad view is on screen, or onNotShown when it is not within 30 seconds.
 * Nothing runs if the scope ends first.
 */
fun checkNativeAdsShown(
    scope: LifecycleCoroutineScope,
    adView: IkmWidgetAdView,
    onShown: () -> Any?,
    onNotShown: () -> Any?,
) {
    scope.launch { checkNativeAdsShownTimeout(adView, { onShown() }, { onNotShown() }) }
}

/**
 * Loads and shows a native ad for the key into this view, laid out by the binding (its root must
 * be an IkmWidgetAdLayout), with the shimmer layout while loading.
 */
fun IkmWidgetAdView?.showNativeAd(
    key: String,
    shimmerLayoutResId: Int,
    customContentLayout: ViewDataBinding,
    actionHandler: AdInteractionCallback,
    lifecycle: Lifecycle,
) {
    AdsExtKt.showNativeAd(this, key, shimmerLayoutResId, customContentLayout, actionHandler, lifecycle)
}

/**
 * The same with only a failure action, run when the ad cannot be shown.
 */
fun IkmWidgetAdView?.showNativeAd(
    key: String,
    shimmerLayoutResId: Int,
    customContentLayout: ViewDataBinding,
    actionHandler: () -> Unit,
    lifecycle: Lifecycle,
) {
    showNativeAd(key, shimmerLayoutResId, customContentLayout, onFailCallback(actionHandler), lifecycle)
}

/**
 * The same called with the view as the first argument.
 */
@JvmName("showNativeAdOn")
fun showNativeAd(
    ikmWidgetAdView: IkmWidgetAdView?,
    nativeRemoteKey: String,
    shimmerNativeLayout: Int,
    viewBinding: ViewDataBinding,
    onAdFailedToLoad: () -> Unit,
    lifecycle: Lifecycle,
) {
    ikmWidgetAdView.showNativeAd(nativeRemoteKey, shimmerNativeLayout, viewBinding, onAdFailedToLoad, lifecycle)
}

private fun onFailCallback(onFail: () -> Unit) = object : AdInteractionCallback {
    override fun onAdClick() {}

    override fun onAdShowFail(error: IKAdError) {
        onFail()
    }

    override fun onAdShowed() {}
}
