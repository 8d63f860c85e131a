/*
 * Shows a screen's native ad in this view. A load checks premium status and visibility, cancels
 * any earlier load, then, on the main thread, reads the screen's config, optionally inflates a
 * loading layout, takes a preloaded ad or tries the config's units, and binds the ad into the
 * app's layout or a default one. The companion keeps at most one preloaded ad per screen, shared
 * by all instances; the first view that loads that screen takes it. destroyAd cancels and replaces
 * the view's scope, so the view can load again afterwards.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.callbacks2.AdInteractionCallback
import com.app.callbacks2.AdLoadCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A view that shows a screen's widget ad (native or banner) as the SDK's config for that screen
 * says, with a loading layout while it loads. When no ad can be shown the listener is told why.
 */
open class IkmWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A var because destroyAd cancels it and installs a fresh one; a cancelled scope launches
     * nothing, so without the swap later loads would do nothing.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * A new load cancels this one, so only the latest request binds an ad.
     */
    private var loadJob: Job? = null
    private var loadedAd: NativeAd? = null
    private var adLayout: IkmWidgetAdLayout? = null

    /** Whether a loading layout is shown while the ad loads. */
    var enableShimmer: Boolean = true

    /**
     * Java sees getIsAdLoaded instead of the default isAdLoaded getter.
     */
    @get:JvmName("getIsAdLoaded")
    val isAdLoaded: Boolean
        get() = loadedAd != null

    /**
     * False before any load and after the job completes or is cancelled.
     */
    @get:JvmName("getIsAdLoading")
    val isAdLoading: Boolean
        get() = loadJob?.isActive == true

    /** Destroys the ad when [lifecycle] is destroyed. */
    fun attachLifecycle(lifecycle: Lifecycle) {
        // Each call adds another observer to the lifecycle.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyAd()
            }
        })
    }

    /**
     * Passes 0 and no layout, so no loading layout is shown and the ad goes into the SDK's native
     * banner layout.
     */
    fun loadAd(screen: String, listener: AdInteractionCallback?) {
        load(0, null, screen, listener)
    }

    /**
     * Loads the ad of [screen] into [adLayout], showing [loadingLayoutRes] (0 for none) meanwhile.
     */
    fun loadAd(loadingLayoutRes: Int, adLayout: IkmWidgetAdLayout, screen: String, listener: AdInteractionCallback?) {
        load(loadingLayoutRes, adLayout, screen, listener)
    }

    /** Shows the ad already loaded, if any, again. */
    fun showLoadedAd(listener: AdInteractionCallback?) {
        val ad = loadedAd
        val layout = adLayout
        // destroyAd clears loadedAd but not adLayout, so this fails after a destroy until a new
        // load succeeds.
        if (ad == null || layout == null) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        bind(ad, layout)
        listener?.onAdShowed()
    }

    /**
     * The job is cancelled before the ad is destroyed; an ad that arrives for the cancelled load
     * is destroyed in loadUnit's callback instead of being bound.
     */
    fun destroyAd() {
        loadJob?.cancel()
        loadJob = null
        loadedAd?.destroy()
        loadedAd = null
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        removeAllViews()
    }

    private fun load(loadingLayoutRes: Int, layout: IkmWidgetAdLayout?, screen: String, listener: AdInteractionCallback?) {
        // Premium users get USER_PREMIUM and a hidden view; no config is read.
        if (!PremiumChecker.canShowAds()) {
            visibility = View.GONE
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // Only GONE stops the load; an INVISIBLE view still loads.
        if (visibility == View.GONE) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            return
        }
        loadJob?.cancel()
        loadJob = scope.launch {
            val detail = AdConfigService.getWidgetDetail(screen)
            // Checked in order: no config gives NO_SCREEN_ID_AD, then an enable flag that is null
            // or false gives DISABLE_SHOW.
            when {
                detail == null -> fail(listener, screen, IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                detail.enable != true -> fail(listener, screen, IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                else -> {
                    // Uses "widget" as the format when the config names none.
                    AnalyticsTracker.track(detail.adFormat ?: "widget", "pre_show", screen)
                    if (enableShimmer && loadingLayoutRes != 0) {
                        removeAllViews()
                        LayoutInflater.from(context).inflate(loadingLayoutRes, this@IkmWidgetAdView, true)
                    }
                    // A preloaded ad is removed from the shared map, so no other view reuses it;
                    // only without one are the units tried.
                    val ad = takePreloaded(screen) ?: loadNative(context, detail)
                    if (ad == null) {
                        // Clears the loading layout before reporting failure.
                        removeAllViews()
                        fail(listener, screen, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    } else {
                        // With no layout given, the ad shows in the SDK's plain native banner layout.
                        val shown = layout ?: (LayoutInflater.from(context).inflate(R.layout.layout_native_banner, this@IkmWidgetAdView, false) as IkmWidgetAdLayout).apply {
                            titleView = findViewById(R.id.custom_headline)
                            bodyView = findViewById(R.id.custom_body)
                            callToActionView = findViewById(R.id.custom_call_to_action)
                            iconView = findViewById(R.id.custom_app_icon)
                        }
                        // The previous ad is destroyed before its reference is overwritten.
                        loadedAd?.destroy()
                        loadedAd = ad
                        adLayout = shown
                        bind(ad, shown)
                        AnalyticsTracker.track(detail.adFormat ?: "widget", "showed", screen)
                        if (screenViewAlive) listener?.onAdShowed()
                    }
                }
            }
        }
    }

    /**
     * Failures are always tracked under the "widget" format, whatever the config's adFormat.
     */
    private fun fail(listener: AdInteractionCallback?, screen: String, error: IKAdError) {
        AnalyticsTracker.track(
            "widget", "show_failed", screen,
            "error_code" to error.code.toString(), "message" to error.message
        )
        if (screenViewAlive) listener?.onAdShowFail(error)
    }

    /** False once the screen (fragment or activity) whose view holds this one has destroyed it. */
    private val screenViewAlive: Boolean
        get() = findViewTreeLifecycleOwner()?.lifecycle?.currentState != Lifecycle.State.DESTROYED

    /**
     * Sets only title, body, call-to-action text (when that view is a TextView) and icon; without
     * an icon the icon view keeps whatever it showed before.
     */
    private fun bind(ad: NativeAd, layout: IkmWidgetAdLayout) {
        layout.titleView?.text = ad.headline
        layout.bodyView?.text = ad.body
        (layout.callToActionView as? android.widget.TextView)?.text = ad.callToAction
        ad.icon?.drawable?.let { layout.iconView?.setImageDrawable(it) }
        (layout.parent as? android.view.ViewGroup)?.removeView(layout)
        removeAllViews()
        addView(layout)
    }

    companion object {
        /**
         * One ad per screen key, guarded by synchronizing on the map itself.
         */
        private val preloaded = HashMap<String, NativeAd>()
        private val preloadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /**
         * Take-once: remove returns the ad and deletes the entry in one step.
         */
        private fun takePreloaded(screen: String): NativeAd? = synchronized(preloaded) { preloaded.remove(screen) }

        /**
         * Loads the native ad of [screen] ahead of its view, as the SDK's config for the screen
         * says; the view showing that screen takes it.
         */
        @JvmStatic
        fun preloadNativeAd(context: Context, screen: String, listener: AdLoadCallback?) {
            // Checks canLoadAds, whereas a view's load checks canShowAds.
            if (!PremiumChecker.canLoadAds()) {
                listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return
            }
            preloadScope.launch {
                val detail = AdConfigService.getWidgetDetail(screen)
                when {
                    detail == null -> listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                    // A disabled config reports DISABLE_PRELOAD here, not DISABLE_SHOW.
                    detail.enable != true -> listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
                    else -> {
                        val ad = loadNative(context, detail)
                        if (ad == null) {
                            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                        } else {
                            // put returns any ad already stored for the screen; it is destroyed,
                            // so a second preload replaces the first.
                            synchronized(preloaded) { preloaded.put(screen, ad) }?.destroy()
                            listener?.onAdLoaded()
                        }
                    }
                }
            }
        }

        /** Tries the config's AdMob and Ad Manager units in order; the first that fills wins. */
        private suspend fun loadNative(context: Context, detail: IKSdkProdWidgetDetailDto): NativeAd? {
            // Enable null counts as enabled; ids are trimmed and blank ones dropped. The second,
            // stable sort makes adPriority decide: adapter B (showPriority 5, unit u3 priority 3)
            // and A (showPriority 2, u1 priority 1, u2 priority 3) give u3, u2, u1, so
            // showPriority only breaks ties.
            val units = detail.adapters.orEmpty()
                .filter { it.enable != false && (it.adNetwork == AdNetwork.AD_MOB.value || it.adNetwork == AdNetwork.AD_MANAGER.value) }
                .sortedByDescending { it.showPriority ?: 0 }
                .flatMap { it.adData.orEmpty() }
                .sortedByDescending { it.adPriority ?: 0 }
                .mapNotNull { it.adUnitId?.trim()?.takeIf { id -> id.isNotEmpty() } }
            // Units are tried one at a time; each waits for a fill or failure before the next
            // starts.
            for (unit in units) {
                val ad = loadUnit(context, unit)
                if (ad != null) return ad
            }
            return null
        }

        /**
         * Resumes once, with the ad or null; an ad that arrives after the coroutine is no longer
         * active is destroyed.
         */
        private suspend fun loadUnit(context: Context, unitId: String): NativeAd? = suspendCancellableCoroutine { cont ->
            val loader = AdLoader.Builder(context, unitId)
                .forNativeAd { ad -> if (cont.isActive) cont.resume(ad) else ad.destroy() }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (cont.isActive) cont.resume(null)
                    }
                })
                .build()
            // The same AdManagerAdRequest is used for AdMob and Ad Manager units.
            loader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }
}
