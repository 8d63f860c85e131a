/*
 * Provides a Hilt-injected base fragment that checks the user's premium state before each ad call
 * and drives native widget ads through one shared visibility wait. Premium state comes from an
 * injected state holder. Its flow is collected from onViewCreated into two overridable hooks, and
 * its current value is read synchronously before each ad call. A premium user therefore gets
 * widget views set to GONE and no interstitial or reward load. Each widget helper except the
 * unchecked one first waits in checkNativeAdsShown for the view to be attached with a shown
 * parent. It then either shows an ad already loaded or attaches a lifecycle and loads a new one,
 * and hides the view on timeout. Interstitial and reward managers are created on first use and
 * released in onDestroy, which also clears the activity-shared loading flag.
 */
package com.dortalor.pdf.reader.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.callbacks2.AdInteractionCallback
import com.app.callbacks2.AdLoadCallback
import com.ralrono.adcallbacks.HideOnFailAdCallback
import com.ralrono.adcallbacks.InjectableFragmentBase
import com.dortalor.pdf.binding.AdLayoutBinding
import com.dortalor.pdf.binding.CustomAdBaseBinding
import com.dortalor.pdf.binding.CustomNativeBinding
import com.dortalor.pdf.binding.FrameAdBinding
import com.dortalor.pdf.binding.NativeAdAltBaseBinding
import com.dortalor.pdf.binding.NativeAdBaseBinding
import com.dortalor.pdf.binding.NativeAdBindingBase
import com.dortalor.pdf.binding.NativeAdMediaBindingBase
import com.dortalor.pdf.binding.NativeBannerBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.binding.NativeNormalBottomBinding
import com.app.logging.LoggerHolder
import com.app.premium.PremiumFlowMarker
import com.dortalor.ads.reward.RewardAdManager
import com.ralrono.screenad.ScreenAdManager
import com.app.util.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.ScriptIapInAppType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * Subclasses supply the binding type and a loadingView. Hilt fills premiumFlowInfoManager before
 * the fragment's view exists, so isUserPremium and isIAPFlow must not be read before the fragment
 * is attached; reading the lateinit field earlier throws.
 */
@AndroidEntryPoint
abstract class SampleBaseFragment<VB : ViewBinding> : InjectableFragmentBase() {
    /**
     * Created on the first loadInterAd call, reused by later calls, and released and nulled in
     * onDestroy.
     */
    private var ikInterstitialAd: ScreenAdManager? = null
    /**
     * Same lifetime as ikInterstitialAd, but created by loadRewardAd.
     */
    private var ikRewardAd: RewardAdManager? = null

    @Inject
    lateinit var premiumFlowInfoManager: PremiumFlowMarker

    private var isAdShowing = false

    /**
     * onDestroy sets null, so implementations must accept it.
     */
    abstract var loadingView: View?

    open val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The view model is shared with the activity, so this clears a loading state that other
     * screens of the same activity also see.
     */
    fun hideLoading() {
        mainViewModel.showLoading(false)
    }

    /**
     * Subclasses that override this must call super, or neither premium hook is ever invoked. It
     * runs each time a new view is created, so monitoring is set up again after the view is
     * rebuilt.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupPremiumMonitoring()
    }

    /**
     * Thiết lập monitoring cho premium status và IAP config changes
     */
    private fun setupPremiumMonitoring() {
        collectInViewLifecycle({
            // The same state backs isUserPremium and isIAPFlow.
            val flowState = premiumFlowInfoManager.premiumFlowInfoState
            // collectLatest cancels an unfinished handler block when a newer event arrives. For
            // each event the premium hook runs first and the IAP hook second, so a subclass may
            // rely on that order.
            flowState.collectLatest { event ->
                // Xử lý thay đổi premium status
                onPremiumStatusChanged(event.isUserPremium)

                // Xử lý thay đổi IAP config
                val iapType = ScriptIapInAppType.fromValue(event.configScriptIapInApp.typeScript)
                // The raw typeScript string is mapped once per event, so subclasses receive the
                // enum and not the string compared in isIAPFlow.
                onConfigScriptIapInAppChange(iapType)
            }
        })
    }

    /**
     * Được gọi khi premium status thay đổi
     */
    open fun onPremiumStatusChanged(isPremium: Boolean) {
    }

    /**
     * Được gọi khi configScriptIapInApp thay đổi
     */
    open fun onConfigScriptIapInAppChange(type: ScriptIapInAppType) {
    }

    /**
     * Kiểm tra xem user có premium hay không.
     */
    fun isUserPremium(): Boolean = premiumFlowInfoManager.premiumFlowInfoState.value.isUserPremium

    /**
     * Kiểm tra xem có nên sử dụng IAP flow không dựa vào configScriptIapInApp.
     */
    val isIAPFlow: Boolean
        get() = premiumFlowInfoManager.premiumFlowInfoState.value.configScriptIapInApp.typeScript == "iap"

    /**
     * Sets the activity-scoped loading flag; onDestroy resets it, so a spinner started here does
     * not outlive the fragment.
     */
    fun showLoading() {
        mainViewModel.showLoading(true)
    }


    /**
     * Callers pass the fragment's lifecycleScope, so if the fragment is destroyed during the wait,
     * the coroutine is cancelled and neither onShown nor onNotShown runs.
     */
    fun checkNativeAdsShown(
        scope: CoroutineScope,
        adView: View,
        onShown: () -> Unit,
        onNotShown: () -> Unit,
    ) {
        scope.launch {
            // Waits up to 30 seconds for the ad view to become visible on screen
            val isAdShown =
                withTimeoutOrNull(30_000L) {
                    // Polls once a second, so at most about 30 checks fit in the timeout.
                    // The view's own visibility is not awaited, since a hidden slot is made visible
                    // afterwards; the view must be attached to a window and its parent shown.
                    while (!(adView.isAttachedToWindow && (adView.parent as? View)?.isShown != false)) {
                        // The loop exits when both tests pass. For example, a view attached with
                        // no parent View gives null != false, which is true, so it counts as shown
                        // at once. An attached view whose parent is hidden keeps polling until the
                        // parent is shown or the timeout ends.
                        delay(1000)
                    }
                    // Reaching this line means the wait succeeded. A timeout makes
                    // withTimeoutOrNull return null, which the elvis turns into false.
                    true
                } ?: false

            // Exactly one of the two callbacks runs per call, and it runs on the scope's
            // dispatcher, which for lifecycleScope is the main thread, so both may touch views.
            if (isAdShown) {
                onShown.invoke()
            } else {
                onNotShown.invoke()
            }
        }
    }

    /**
     * Premium users return before a manager is created. Otherwise every call asks the same manager
     * to show a screen ad for the given screen id, and callback receives the load result.
     */
    fun loadInterAd(
        screen: String,
        callback: AdLoadCallback? = null,
    ) {
        if (isUserPremium()) return
        // The manager is bound to the fragment lifecycle, not the view lifecycle, so it survives
        // view rebuilds until onDestroy.
        if(ikInterstitialAd==null) ikInterstitialAd = ScreenAdManager(lifecycle)

        ikInterstitialAd?.showScreenAd(screen, callback)
    }

    /**
     * Only loads the reward ad; nothing here shows it.
     */
    fun loadRewardAd(
        screen: String,
        callback: AdLoadCallback? = null,
    ) {
        if (isUserPremium()) return
        if(ikRewardAd==null) ikRewardAd = RewardAdManager(lifecycle)
        ikRewardAd?.loadAd(screen, callback)
    }

    /**
     * Both managers are released before being nulled, so no request they hold continues after the
     * fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        ikInterstitialAd?.release()
        ikInterstitialAd = null
        ikRewardAd?.release()
        ikRewardAd = null
        // Clears the shared loading flag in case this fragment called showLoading and never hid
        // it.
        hideLoading()
        loadingView = null
    }

    /**
     * Shows a widget ad loaded with the SDK's default layout for the screen and reports load and
     * show events to callback. This overload alone attaches the view lifecycle rather than the
     * fragment lifecycle.
     */
    fun IkmWidgetAdView?.showWidgetAd(
        screen: String,
        callback: AdInteractionCallback
    ) {
        // The premium path only hides a non-null view. No wait is started and no ad is requested.
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        // A null view makes every widget helper here a no-op for non-premium users.
        this?.let { ad ->
            checkNativeAdsShown(
                this@SampleBaseFragment.lifecycleScope,
                ad,
                {
                    // A view without a context is left untouched, so neither visibility nor load
                    // is changed.
                    if (ad.context == null) return@checkNativeAdsShown

                    if (ad.visibility != View.VISIBLE) {
                        ad.visibility = View.VISIBLE
                    }
                    // An ad already loaded into this view is not requested again while the
                    // fragment is added and not detached; only ad.showLoadedAd(null) runs.
                    if (ad.isAdLoaded && isAdded && isDetached.not()){
                        ad.showLoadedAd(null)
                        return@checkNativeAdsShown
                    }
                    // Passes the view lifecycle, so the ad is released with the fragment's view.
                    ad.attachLifecycle(this@SampleBaseFragment.viewLifecycleOwner.lifecycle)
                    // callback is passed on unchanged. The view is not hidden here on a failed
                    // show, so callback must do that if wanted.
                    ad.loadAd(screen, callback)
                },
                {
                    if (ad.visibility != View.GONE) {
                        ad.visibility = View.GONE
                    }
                }
            )
        }
    }


    /** Screens pass the ad view, its screen id and what to do when the ad fails to show. */
    fun showWidgetAd(adView: IkmWidgetAdView?, screen: String?, onAdShowFail: () -> Unit) {
        // A null screen is passed on as orEmpty gives it. Only a failed show reaches the caller;
        // clicks and successful shows are ignored.
        adView.showWidgetAd(screen.orEmpty(), object : AdInteractionCallback {
            override fun onAdClick() {}
            override fun onAdShowFail(error: IKAdError) = onAdShowFail()
            override fun onAdShowed() {}
        })
    }

    /**
     * Loads into a caller-built layout with the given shimmer resource. Unlike the overload taking
     * only a screen and callback, there is no context check and the fragment lifecycle is
     * attached.
     */
    fun IkmWidgetAdView?.showWidgetAd(
        shimmerRes: Int,
        adLayout: IkmWidgetAdLayout,
        screen: String
    ) {
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        this?.let { ad ->
            checkNativeAdsShown(
                this@SampleBaseFragment.lifecycleScope,
                ad,
                {
                    if (ad.visibility != View.VISIBLE) {
                        ad.visibility = View.VISIBLE
                    }

                    if (ad.isAdLoaded && isAdded && isDetached.not()){
                        ad.showLoadedAd(null)
                        return@checkNativeAdsShown
                    }
                    // The fragment lifecycle outlives its view, so the ad stays attached across
                    // view rebuilds until the fragment is destroyed.
                    ad.attachLifecycle(this@SampleBaseFragment.lifecycle)
                    // The view hides itself on a failed show, in place of a caller-supplied callback.
                    ad.loadAd(
                        shimmerRes,
                        adLayout,
                        screen,
                        HideOnFailAdCallback(ad, 0)
                    )
                },
                {
                    if (ad.visibility != View.GONE) {
                        ad.visibility = View.GONE
                    }
                }
            )
        }
    }

    /**
     * Like the overload above, but callback replaces HideOnFailAdCallback. On a failed show the
     * view is hidden only if callback hides it.
     */
    fun IkmWidgetAdView?.showWidgetAd(
        shimmerRes: Int,
        adLayout: IkmWidgetAdLayout,
        screen: String,
        callback: AdInteractionCallback
    ) {
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        this?.let { ad ->
            checkNativeAdsShown(
                this@SampleBaseFragment.lifecycleScope,
                ad,
                {
                    if (ad.visibility != View.VISIBLE) {
                        ad.visibility = View.VISIBLE
                    }
                    if (ad.isAdLoaded && isAdded && isDetached.not()){
                        ad.showLoadedAd(null)
                        return@checkNativeAdsShown
                    }

                    ad.attachLifecycle(this@SampleBaseFragment.lifecycle)
                    ad.loadAd(
                        shimmerRes,
                        adLayout,
                        screen,
                        callback
                    )
                },
                {
                    if (ad.visibility != View.GONE) {
                        ad.visibility = View.GONE
                    }
                }
            )
        }
    }

    /**
     * The extension below, showWidgetAd(layoutShimmerRes, screen), compiles to a JVM method with
     * the view as its first parameter. That matches this member's signature, so the JVM name is
     * changed to avoid a clash.
     */
    @JvmName("showWidgetAdInView")
    fun showWidgetAd(adView: IkmWidgetAdView?, layoutShimmerRes: Int, screen: String) {
        adView.showWidgetAd(layoutShimmerRes, screen)
    }

    fun IkmWidgetAdView?.showWidgetAd(
        layoutShimmerRes: Int,
        screen: String
    ) {
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        this?.let { ad ->
            checkNativeAdsShown(
                this@SampleBaseFragment.lifecycleScope,
                ad,
                {
                    // As in the screen-and-callback overload, a view without a context is left as
                    // it is.
                    if (ad.context == null) return@checkNativeAdsShown

                    if (ad.visibility != View.VISIBLE) {
                        ad.visibility = View.VISIBLE
                    }
                    if (ad.isAdLoaded && isAdded && isDetached.not()){
                        ad.showLoadedAd(null)
                        return@checkNativeAdsShown
                    }
                    // The listener is given the view and 0, the same arguments
                    // HideOnFailAdCallback gets in the layout-based overloads.
                    ad.attachLifecycle(this@SampleBaseFragment.lifecycle)
                    // Loads for the screen with no custom layout; the listener shows or hides
                    // the view by the result.
                    val listener = AdShowListener(ad, 0)
                    ad.loadAd(screen, listener)

                },
                {
                    if (ad.visibility != View.GONE) {
                        ad.visibility = View.GONE
                    }
                }
            )
        }
    }

    /**
     * Builds the native layout from a type string. "native_medium_1" selects AdLayoutBinding with
     * the native shimmer; any other value, including an unknown one, selects FrameAdBinding with
     * the large banner shimmer.
     */
    fun IkmWidgetAdView?.showWidgetNativeConfig(
        screen: String,
        type: String
    ) {
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        this?.let { ad ->
            checkNativeAdsShown(
                this@SampleBaseFragment.lifecycleScope,
                ad,
                {
                    if (ad.visibility != View.VISIBLE) {
                        ad.visibility = View.VISIBLE
                    }
                    if (ad.isAdLoaded && isAdded && isDetached.not()){
                        ad.showLoadedAd(null)
                        return@checkNativeAdsShown
                    }
                    ad.attachLifecycle(this@SampleBaseFragment.lifecycle)
                    // requireContext throws if the fragment is no longer attached when the wait
                    // ends. The isAdded check above guards only the reuse path.
                    val context = requireContext()
                    val (adLayout, shimmerLayoutId) = when (type) {
                        "native_medium_1" -> {
                            // Inflated with no parent and attachToRoot false, so the ad view
                            // decides where the layout goes. The cast throws if the layout root is
                            // not an IkmWidgetAdLayout.
                            AdLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                null,
                                false
                            ).root as IkmWidgetAdLayout to R.layout.shimmer_loading_native
                        }

                        else -> {
                            FrameAdBinding.inflate(
                                LayoutInflater.from(context),
                                null,
                                false
                            ).root as IkmWidgetAdLayout to
                                    R.layout.shimmer_loading_native_banner_large
                        }
                    }

                    // Both layouts are looked up by the same ids. findViewById returns null for an
                    // id a layout lacks, which leaves that slot empty.
                    adLayout.titleView = adLayout.findViewById<TextView>(R.id.tempNativeBanner_headline)
                    adLayout.bodyView = adLayout.findViewById<TextView>(R.id.tempNativeBanner_body)
                    adLayout.callToActionView = adLayout.findViewById<TextView>(R.id.tempNativeBanner_call_to_action)
                    adLayout.iconView = adLayout.findViewById<ImageView>(R.id.tempNativeBanner_app_icon)
                    // The media view is assigned only when the layout contains one, so a layout
                    // without it keeps its default mediaView.
                    adLayout.findViewById<IkmWidgetMediaView>(R.id.tempNativeBanner_appMediaView)?.let {
                        adLayout.mediaView = it
                    }

                    ad.loadAd(
                        shimmerLayoutId,
                        adLayout,
                        screen,
                        HideOnFailAdCallback(ad, 0)
                    )
                },
                {
                    if (ad.visibility != View.GONE) {
                        ad.visibility = View.GONE
                    }
                }
            )
        }
    }

    // Custom Native Ad
    fun IkmWidgetAdView?.showWidgetNativeCustom(
        screen: String,
        shimmerRes: Int,
        vb: ViewDataBinding,
        onFail: ((Any) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ){
        // Wires the binding's views into its root when that root is an IkmWidgetAdLayout, then
        // loads. onSuccess runs on a show, and onFail receives the IKAdError before the view is
        // hidden.
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        this?.let { ad ->
            checkNativeAdsShown(
                this@SampleBaseFragment.lifecycleScope,
                ad,
                {
                    if (ad.visibility != View.VISIBLE) {
                        ad.visibility = View.VISIBLE
                    }
                    if (ad.isAdLoaded && isAdded && isDetached.not()){
                        ad.showLoadedAd(null)
                        return@checkNativeAdsShown
                    }
                    ad.attachLifecycle(this@SampleBaseFragment.lifecycle)
                    val adLayout = vb.root as? IkmWidgetAdLayout

                    // Branches are tried in order and the first type match wins. A binding of none
                    // of these types leaves the layout's slots unset, but the ad still loads if
                    // its root is an IkmWidgetAdLayout.
                    when (vb) {
                        is CustomAdBaseBinding -> {
                            adLayout?.apply {
                                titleView = vb.headline
                                bodyView = vb.body
                                callToActionView = vb.callToAction
                                iconView = vb.appIcon
                                mediaView = vb.media
                            }
                        }
                        is NativeNormalBottomBinding ->{
                            adLayout?.apply {
                                titleView = vb.headline
                                bodyView = vb.body
                                callToActionView = vb.callToAction
                                iconView = vb.appIcon
                                mediaView = vb.media
                            }
                        }
                        is CustomNativeBinding -> {
                            adLayout?.apply {
                                titleView = vb.headlineView
                                bodyView = vb.bodyView
                                callToActionView = vb.actionButton
                                mediaView = vb.mediaView
                                // The media view keeps its aspect ratio through adjusted bounds
                                // and fills its box by center crop. NativeAdMediaBindingBase does
                                // the same below.
                                mediaView?.mediaAdjustViewBounds = true
                                mediaView?.mediaScaleType = ImageView.ScaleType.CENTER_CROP
                            }
                        }
                        is NativeBannerBinding -> {
                            adLayout?.apply {
                                titleView = vb.headline
                                bodyView = vb.body
                                callToActionView = vb.callToAction
                                iconView = vb.appIcon
                            }
                        }
                        is NativeAdBindingBase ->{
                            adLayout?.apply {
                                titleView = vb.headline
                                bodyView = vb.body
                                callToActionView = vb.callToAction
                                iconView = vb.adIcon
                            }
                        }
                        is NativeAdBaseBinding ->{
                            adLayout?.apply {
                                titleView = vb.customNativeHeadline
                                bodyView = vb.customNativeBody
                                callToActionView = vb.customNativeCallToAction
                                iconView = vb.customNativeAppIcon
                            }
                        }
                        is NativeAdAltBaseBinding ->{
                            adLayout?.apply {
                                titleView = vb.headline
                                bodyView = vb.body
                                callToActionView = vb.callToAction
                                iconView = vb.appIcon
                            }
                        }
                        is NativeBannerBottomBinding ->{
                            adLayout?.apply {
                                titleView = vb.titleView
                                bodyView = vb.bodyView
                                callToActionView = vb.actionButton
                                iconView = vb.iconView
                            }
                        }

                        is NativeAdMediaBindingBase -> {
                            adLayout?.apply {
                                titleView = vb.headline
                                bodyView = vb.body
                                callToActionView = vb.callToAction
                                iconView = vb.adIcon
                                mediaView = vb.mediaView
                                mediaView?.mediaAdjustViewBounds = true
                                mediaView?.mediaScaleType = ImageView.ScaleType.CENTER_CROP
                            }
                        }
                    }
                    // A root that is not an IkmWidgetAdLayout hides the view without calling
                    // onFail, so callers get no failure callback in that case.
                    if (adLayout != null) {
                        ad.loadAd(
                            shimmerRes,
                            adLayout,
                            screen,
                            object : AdInteractionCallback {
                                override fun onAdClick() {}

                                // onSuccess fires once the ad is shown.
                                override fun onAdShowed() {
                                    onSuccess?.invoke()
                                }

                                override fun onAdShowFail(error: IKAdError) {
                                    onFail?.invoke(error)
                                    // Hidden after onFail runs, so onFail still sees the view in
                                    // its shown state.
                                    if (ad.visibility != View.GONE) {
                                        ad.visibility = View.GONE
                                    }
                                }

                            }
                        )
                    } else if (ad.visibility != View.GONE) {
                        ad.visibility = View.GONE
                    }
                },
                {
                    if (ad.visibility != View.GONE) {
                        ad.visibility = View.GONE
                    }
                }
            )
        }

    }

    /**
     * Runs at once with no visibility wait, so the view may be made visible and loaded while still
     * detached. It handles five of the binding types the checked version handles.
     */
    fun IkmWidgetAdView?.showWidgetNativeCustomUnchecked(
        screen: String,
        shimmerRes: Int,
        vb: ViewDataBinding,
        callback: AdInteractionCallback
    ) {
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        this?.let { ad ->
            if (ad.visibility != View.VISIBLE) {
                ad.visibility = View.VISIBLE
            }
            if (ad.isAdLoaded && isAdded && isDetached.not()){
                ad.showLoadedAd(null)
                // Inside the inline let, this return leaves the whole function, skipping the
                // lifecycle attach and the load.
                return
            }
            ad.attachLifecycle(this@SampleBaseFragment.lifecycle)
            val adLayout = vb.root as? IkmWidgetAdLayout

            // Types not listed, such as NativeAdBaseBinding, leave the layout's slots unset while
            // still loading when the root is an IkmWidgetAdLayout.
            when (vb) {
                is CustomAdBaseBinding -> {
                    adLayout?.apply {
                        titleView = vb.headline
                        bodyView = vb.body
                        callToActionView = vb.callToAction
                        iconView = vb.appIcon
                        mediaView = vb.media
                    }
                }
                is NativeNormalBottomBinding ->{
                    adLayout?.apply {
                        titleView = vb.headline
                        bodyView = vb.body
                        callToActionView = vb.callToAction
                        iconView = vb.appIcon
                        mediaView = vb.media
                    }
                }
                is CustomNativeBinding -> {
                    adLayout?.apply {
                        titleView = vb.headlineView
                        bodyView = vb.bodyView
                        callToActionView = vb.actionButton
                        mediaView = vb.mediaView
                        mediaView?.mediaAdjustViewBounds = true
                        mediaView?.mediaScaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
                is NativeBannerBinding -> {
                    adLayout?.apply {
                        titleView = vb.headline
                        bodyView = vb.body
                        callToActionView = vb.callToAction
                        iconView = vb.appIcon
                    }
                }
                is NativeBannerBottomBinding ->{
                    adLayout?.apply {
                        titleView = vb.titleView
                        bodyView = vb.bodyView
                        callToActionView = vb.actionButton
                        iconView = vb.iconView
                    }
                }
            }
            // Unlike showWidgetNativeCustom, a missing layout is reported to callback as a
            // SHOWING_FAIL error before the view is hidden.
            if (adLayout == null) {
                callback.onAdShowFail(IKAdError(IKSdkErrorCode.SHOWING_FAIL))
                if (ad.visibility != View.GONE) ad.visibility = View.GONE
                return
            }
            ad.loadAd(
                shimmerRes,
                adLayout,
                screen,
                callback
            )
        }
    }

    /**
     * After the wait, this only shows an ad the view already holds. No load is requested, so a
     * view without a loaded ad is made visible and stays empty.
     */
    fun IkmWidgetAdView?.reCallLoadAdView() {
        if (isUserPremium()) {
            if (this != null && visibility != View.GONE) {
                visibility = View.GONE
            }
            return
        }
        this?.let { ad ->
            checkNativeAdsShown(
                this@SampleBaseFragment.lifecycleScope,
                ad,
                {
                    // Both lines are logged under the same tag, and the first names the concrete
                    // fragment class.
                    LoggerHolder.logger.run {
                        setTag("IKWidgetAdView")
                        debug("This is ${this@SampleBaseFragment::class.java.name}")
                        setTag("IKWidgetAdView")
                        debug("Ad is shown, reloading ad")
                    }
                    if (ad.visibility != View.VISIBLE) {
                        ad.visibility = View.VISIBLE
                    }
                    if (ad.isAdLoaded && isAdded && isDetached.not()){
                        ad.showLoadedAd(null)
                    }
                },
                {
                    // On timeout the view is hidden only while the fragment is still added and not
                    // detached; otherwise its visibility is left as it was.
                    if (isAdded && isDetached.not()) {
                        LoggerHolder.logger.run {
                            setTag("IKWidgetAdView")
                            debug("Ad not shown, hiding view")
                        }
                        if (ad.visibility != View.GONE) {
                            ad.visibility = View.GONE
                        }
                    }
                }
            )
        }
    }
}
