/*
 * Tears down a widget's loaded ad of one of several ad network types. It unhooks the listener,
 * detaches the ad's view from its parent, destroys the ad and clears the holder's reference. The
 * ad comes from the holder, or from the fallback when the holder has none. View-based ads are also
 * looked for two levels inside the widget's first child, so nested copies get destroyed too. Every
 * step is wrapped so that a failure is swallowed.
 */
package com.dortalor.android.sdk.widgets

import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.fyber.fairbid.ads.banner.BannerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.ads.AdWrapper
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal suspend fun destroyAd(
    scope: CoroutineScope,
    ad: IKSdkBaseLoadedAd?,
    fallbackAd: Any?,
    core: IKWidgetAdViewCore
) {
    // Removes the holder's listener first, so it is gone before any ad is touched.
    ad?.removeListener()

    // remove loaded ad
    val loadedAdTmp = ad?.loadedAd ?: fallbackAd
    // The branch is chosen by runtime type; null or an unrecognised type matches nothing and is
    // not destroyed, yet the reference is still cleared below.
    when (loadedAdTmp) {
        is NativeAd -> {
            // detach the native ad view from its parent
            try {
                (core.mAdLayout?.parent as? NativeAdView)?.let {
                    // Because detaching has its own try, a failure here still lets the destroy
                    // step run; inside that step, an exception skips the remaining nested
                    // destroys.
                    if (it.parent != null) {
                        (it.parent as? ViewGroup)?.removeView(it)
                    }
                }
            } catch (e: Throwable) {
            }
            // destroy the ad and any nested ad views
            try {
                (loadedAdTmp as? NativeAd)?.destroy()
                (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                    (it as? NativeAdView)?.destroy()
                }
                (core.mAdLayout?.parent as? NativeAdView)?.destroy()
                (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                    (it as? ViewGroup)?.getChildAt(0)?.let { w ->
                        (w as? NativeAdView)?.destroy()
                    }
                }
            } catch (e: Throwable) {
            }
        }

        is AdView -> {
            // detach from parent
            try {
                // The ad itself is the view here; nested lookups check the first child of core's
                // first child, then that view's own first child.
                if (loadedAdTmp.parent != null) {
                    (loadedAdTmp.parent as? ViewGroup)?.removeView(loadedAdTmp)
                }
            } catch (e: Throwable) {
            }
            // destroy the ad and any nested ad views
            try {
                (loadedAdTmp as? AdView)?.destroy()
                (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                    (it as? AdView)?.destroy()
                }
                (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                    (it as? ViewGroup)?.getChildAt(0)?.let { w ->
                        (w as? AdView)?.destroy()
                    }
                }
            } catch (e: Throwable) {
            }
        }

        is AdManagerAdView -> {
            // detach from parent
            try {
                // Handled like the AdView branch, with AdManagerAdView in every cast.
                if (loadedAdTmp.parent != null) {
                    (loadedAdTmp.parent as? ViewGroup)?.removeView(loadedAdTmp)
                }
            } catch (e: Throwable) {
            }
            // destroy the ad and any nested ad views
            try {
                (loadedAdTmp as? AdManagerAdView)?.destroy()
                (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                    (it as? AdManagerAdView)?.destroy()
                }
                (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                    (it as? ViewGroup)?.getChildAt(0)?.let { w ->
                        (w as? AdManagerAdView)?.destroy()
                    }
                }
            } catch (e: Throwable) {
            }
        }

        else -> {
            // max
            if (runCatching { loadedAdTmp is MaxAdView }.getOrNull() == true) {
                // The type test runs in runCatching, so a throwable from it counts as no match;
                // this bare cast lets later lines use loadedAdTmp as MaxAdView without recasting.
                loadedAdTmp as MaxAdView
                // detach from parent
                try {
                    if (loadedAdTmp.parent != null) {
                        (loadedAdTmp.parent as? ViewGroup)?.removeView(loadedAdTmp)
                    }
                } catch (e: Throwable) {
                }
                // destroy the ad and any nested ad views
                try {
                    (loadedAdTmp as? MaxAdView)?.destroy()
                    (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                        (it as? MaxAdView)?.destroy()
                    }
                    (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                        (it as? ViewGroup)?.getChildAt(0)?.let { w ->
                            (w as? MaxAdView)?.destroy()
                        }
                    }
                } catch (e: Throwable) {
                }
            }
            else if (runCatching { loadedAdTmp is AdWrapper }.getOrNull() == true) {
                // Only the ad held in the wrapper is destroyed; this branch detaches no view.
                try {
                    (loadedAdTmp as? AdWrapper)?.ad?.destroy()
                } catch (e: Throwable) {
                }
            }
            else if (loadedAdTmp is BannerView) {
                // detach from parent
                try {
                    // BannerView is tested directly, without runCatching, and follows the same
                    // detach-then-destroy steps.
                    if (loadedAdTmp.parent != null) {
                        (loadedAdTmp.parent as? ViewGroup)?.removeView(loadedAdTmp)
                    }
                } catch (e: Throwable) {
                }
                // destroy the ad and any nested ad views
                try {
                    (loadedAdTmp as? BannerView)?.destroy()
                    (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                        (it as? BannerView)?.destroy()
                    }
                    (core.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                        (it as? BannerView)?.getChildAt(0)?.let { w ->
                            (w as? BannerView)?.destroy()
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    // After this, a repeat call finds no loaded ad and falls back to fallbackAd instead of
    // touching the destroyed ad.
    ad?.loadedAd = null
    ad?.removeListener()
}
