/*
 * Destroys a loaded ad object by type without touching any view hierarchy, then clears the
 * holder's reference. The ad comes from the holder or, failing that, from the fallback. Each
 * destroy call is wrapped so its exceptions are swallowed.
 */
package com.dortalor.android.sdk.widgets

import com.applovin.mediation.ads.MaxAdView
import com.fyber.fairbid.ads.banner.BannerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.ads.AdWrapper
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal suspend fun destroyAdObject(
    scope: CoroutineScope,
    ad: IKSdkBaseLoadedAd?,
    fallbackAd: Any?
) {
    ad?.removeListener()
    // remove loaded ad
    val loadedAdTmp = ad?.loadedAd ?: fallbackAd
    // Null or unrecognised types reach the else branch and match nothing, so nothing is destroyed,
    // but the reference is still cleared.
    when (loadedAdTmp) {
        is NativeAd -> {
            try {
                (loadedAdTmp as? NativeAd)?.destroy()
            } catch (e: Throwable) {
            }
        }

        is AdView -> {
            try {
                (loadedAdTmp as? AdView)?.destroy()
            } catch (e: Throwable) {
            }
        }

        is AdManagerAdView -> {
            try {
                (loadedAdTmp as? AdManagerAdView)?.destroy()
            } catch (e: Throwable) {
            }
        }

        else -> {
            // max
            if (runCatching { loadedAdTmp is MaxAdView }.getOrNull() == true) {
                // The type tests for MaxAdView and AdWrapper run in runCatching, so a throwable
                // during the check counts as no match.
                try {
                    (loadedAdTmp as? MaxAdView)?.destroy()
                } catch (e: Throwable) {
                }
            }
            else if (runCatching { loadedAdTmp is AdWrapper }.getOrNull() == true) {
                try {
                    (loadedAdTmp as? AdWrapper)?.ad?.destroy()
                } catch (e: Throwable) {
                }
            }
            else if (loadedAdTmp is BannerView) {
                try {
                    (loadedAdTmp as? BannerView)?.destroy()
                } catch (e: Throwable) {
                }
            }
        }
    }

    // After this, a repeat call finds no loaded ad and uses fallbackAd instead.
    ad?.loadedAd = null
    ad?.removeListener()
}
