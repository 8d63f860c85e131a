/*
 * Builds a view for one already-loaded ad and puts it into the container held by an AdController.
 * The single invoke call first checks its inputs and detaches the controller's layout from a
 * NativeAdView parent. It then picks a builder by ad format and, inside that, by the ad's network
 * string, casting the loaded object to the type that builder takes. The built view replaces the
 * container's children, the success callback runs, the controller shows the view, and after a
 * half-second suspension the controller's current ad becomes the new one. Each failure goes to the
 * error callback with VIEW_GROUP_NULL and a short detail string, and ends the call.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.view.View
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWALFType
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.sdk.ik_sdk.ads2.AdWrapper
import kotlinx.coroutines.delay

/**
 * wrappedAd, format and detailDto are fixed at construction, so an instance shows only that one
 * ad. ctx is the controller whose layout, container, uuid and currentAd this class reads and
 * writes. errorError receives every failure, and onShowSuccess runs at most once per invoke, only
 * after the view is attached.
 */
class InAppFlowListener(
    private val ctx: AdController,
    private val wrappedAd: IKSdkBaseLoadedAd?,
    private val errorError: (IKAdError) -> Unit,
    private val format: IKAdFormat,
    private val detailDto: IKSdkProdWidgetDetailDto?,
    private val onShowSuccess: () -> Unit
) {
    /**
     * Suspends because of the fixed delay before the controller's current ad is replaced, so it
     * must be called from a coroutine. If that coroutine is cancelled during the delay,
     * ctx.currentAd keeps pointing at the previous ad. Nothing is returned: the outcome is
     * reported only through errorError or onShowSuccess.
     */
    suspend operator fun invoke() {
        // Reads the controller's context and the loaded ad into locals, so one snapshot is
        // null-checked and then used for the rest of the call.
        val context = ctx.context
        val wrapped = wrappedAd
        val baseAd = wrapped?.loadedAd

        // Early validation
        if (context == null || wrapped == null || baseAd == null) {
            // All three values must be present. The detail string only tells this exit apart from
            // the two later failures, which use the same error code.
            errorError(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL, "8"))
            return
        }

        // Cleanup existing layout
        runCatching {
            // A view that still has a parent cannot be added to another ViewGroup, so the layout
            // is detached here when its parent is a NativeAdView, letting the builders reuse
            // ctx.layout. Parents of other types are left alone, and any exception is swallowed so
            // that a failed detach does not stop the display.
            ctx.layout?.let { layout ->
                (layout.parent as? NativeAdView)?.removeView(layout)
            }
        }

        // Set before any builder runs. When ctx.currentAd is null or has no uuid, report helpers
        // fired from here on fall back to this ad's uuid rather than to "unknown".
        ctx.uuid = wrapped.uuid

        // Stays null when the ad's network matches none of the branches for its format, and some
        // full-size branches below also assign null on purpose. That null still goes on to the
        // attach step.
        var adView: View? = null

        when (format) {
            IKAdFormat.NATIVE -> {
                // Compares the raw network string with each AdNetwork value. In every format, a
                // network other than the four listed leaves adView null.
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        // The as? cast yields null instead of throwing when the loaded object is
                        // not a Google NativeAd, so a mismatch between network and object reaches
                        // the builder as a null ad.
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.layout
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        // Ad Manager ads use the same Google NativeAd class as AdMob, but they go
                        // to a separate factory.
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.layout
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        // For this network the loaded object is expected to be the SDK's
                        // AdWrapper, not a class from the network itself.
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.layout
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        // PAG is the only network given the placement, the format string and a
                        // callback. The callback runs whenever the binder invokes it, possibly
                        // after this method has returned, and records an analytics event through
                        // the named helper.
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdReady(ctx, wrapped) }
                        )
                    }
                }
            }

            // Only this format sets the layout up itself. For an IkmWALF layout it sets an aspect
            // value and calls one of b, c or d before building. It always pairs 2 with b, 3 with c
            // and 4 with d, and only value 4 goes to the Large builder.
            IKAdFormat.NATIVE_FULL -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        // adView takes the value of this whole if-expression, including the null
                        // returned by the inner else for an unusable ad.
                        adView = if (ctx.layout is IkmWALF) {
                            val adLayout = ctx.layout as IkmWALF
                            val nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd
                            // An AdMob ad is used only when its headline or its body is present.
                            // Otherwise adView becomes null and the layout is not touched.
                            if (nativeAd != null && (nativeAd.headline != null || nativeAd.body != null)) {
                                when (adLayout.ikmWALFType) {
                                    IkmWALFType.TYPE_ADAPTIVE -> {
                                        // Pick the layout from the media aspect ratio (missing media counts as 0)
                                        val aspectRatio = nativeAd.mediaContent?.aspectRatio ?: 0.0f
                                        // Worked cases: a ratio of exactly 1.0 gives 4 with d and
                                        // the Large builder. A portrait 0.5, or no media (0.0),
                                        // gives 3 with c. A 16:9 landscape 1.78 gives 2 with b.
                                        // The first test is an exact float comparison, so 1.0001
                                        // falls into the landscape branch.
                                        when {
                                            aspectRatio == 1.0f -> {
                                                adLayout.setAdAspectRatio(4)
                                                adLayout.d()
                                                AdMobFullViewBuilder.buildFullViewLarge(
                                                    context = context,
                                                    nativeAd = nativeAd,
                                                    adLayout = adLayout
                                                )
                                            }

                                            aspectRatio < 1.0f -> {
                                                adLayout.setAdAspectRatio(3)
                                                adLayout.c()
                                                AdMobFullViewBuilder.buildFullView(
                                                    context = context,
                                                    nativeAd = nativeAd,
                                                    adLayout = adLayout
                                                )
                                            }

                                            else -> {
                                                adLayout.setAdAspectRatio(2)
                                                adLayout.b()
                                                AdMobFullViewBuilder.buildFullView(
                                                    context = context,
                                                    nativeAd = nativeAd,
                                                    adLayout = adLayout as IkmWidgetAdLayout
                                                )
                                            }

                                        }
                                    }

                                    // Fixed types skip the ratio check. SMALL uses the landscape
                                    // adaptive settings, BIG the settings for a ratio of 1.0, and
                                    // MEDIUM the portrait settings.
                                    IkmWALFType.TYPE_SMALL -> {
                                        adLayout.setAdAspectRatio(2)
                                        adLayout.b()
                                        AdMobFullViewBuilder.buildFullView(
                                            context = context,
                                            nativeAd = nativeAd,
                                            adLayout = adLayout as IkmWidgetAdLayout
                                        )
                                    }

                                    IkmWALFType.TYPE_BIG -> {
                                        adLayout.setAdAspectRatio(4)
                                        adLayout.d()
                                        AdMobFullViewBuilder.buildFullViewLarge(
                                            context = context,
                                            nativeAd = nativeAd,
                                            adLayout = adLayout
                                        )
                                    }

                                    IkmWALFType.TYPE_MEDIUM -> {
                                        adLayout.setAdAspectRatio(3)
                                        adLayout.c()
                                        AdMobFullViewBuilder.buildFullView(
                                            context = context,
                                            nativeAd = nativeAd,
                                            adLayout = adLayout
                                        )
                                    }
                                }
                            } else {
                                null
                            }
                        } else {
                            // A layout of any other type gets the plain full view, with no aspect
                            // setup and no headline/body check.
                            AdMobFullViewBuilder.buildFullView(
                                context = context,
                                nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                                adLayout = ctx.layout
                            )
                        }
                    }

                    // Ad Manager full-size ads never get the IkmWALF aspect handling; ctx.layout
                    // is passed as is, whatever its type.
                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdMobFullViewBuilder.buildFullView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.layout
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        // Same selection as the AdMob branch above, but the ratio comes from the
                        // MAX ad held in the AdWrapper. Only the presence of the wrapper is
                        // checked, not any text fields.
                        adView = if (ctx.layout is IkmWALF) {
                            val adLayout = ctx.layout as IkmWALF
                            val adWrapper = baseAd as? AdWrapper
                            if (adWrapper != null) {
                                when (adLayout.ikmWALFType) {
                                    IkmWALFType.TYPE_ADAPTIVE -> {
                                        // Pick the layout from the media aspect ratio (missing media counts as 0)
                                        val aspectRatio =
                                            adWrapper.maxNativeAdHolder.getNativeAd()?.mediaContentAspectRatio ?: 0.0f
                                        // A holder with no ad yet gives 0.0, which leads to the
                                        // portrait settings: 3 with c and buildFullView.
                                        when {
                                            aspectRatio == 1.0f -> {
                                                adLayout.setAdAspectRatio(4)
                                                adLayout.d()
                                                MaxFullViewBuilder.buildFullViewLarge(
                                                    context = context,
                                                    adWrapper = adWrapper,
                                                    adLayout = adLayout
                                                )
                                            }

                                            aspectRatio < 1.0f -> {
                                                adLayout.setAdAspectRatio(3)
                                                adLayout.c()
                                                MaxFullViewBuilder.buildFullView(
                                                    context = context,
                                                    adWrapper = adWrapper,
                                                    adLayout = adLayout
                                                )
                                            }

                                            else -> {
                                                adLayout.setAdAspectRatio(2)
                                                adLayout.b()
                                                MaxFullViewBuilder.buildFullView(
                                                    context = context,
                                                    adWrapper = adWrapper,
                                                    adLayout = adLayout as IkmWidgetAdLayout
                                                )
                                            }
                                        }
                                    }

                                    IkmWALFType.TYPE_SMALL -> {
                                        adLayout.setAdAspectRatio(2)
                                        adLayout.b()
                                        MaxFullViewBuilder.buildFullView(
                                            context = context,
                                            adWrapper = adWrapper,
                                            adLayout = adLayout as IkmWidgetAdLayout
                                        )
                                    }

                                    IkmWALFType.TYPE_BIG -> {
                                        adLayout.setAdAspectRatio(4)
                                        adLayout.d()
                                        MaxFullViewBuilder.buildFullViewLarge(
                                            context = context,
                                            adWrapper = adWrapper,
                                            adLayout = adLayout
                                        )
                                    }

                                    IkmWALFType.TYPE_MEDIUM -> {
                                        adLayout.setAdAspectRatio(3)
                                        adLayout.c()
                                        MaxFullViewBuilder.buildFullView(
                                            context = context,
                                            adWrapper = adWrapper,
                                            adLayout = adLayout
                                        )
                                    }
                                }
                            } else {
                                null
                            }
                        } else {
                            // With a non-IkmWALF layout, a null wrapper is passed on to the
                            // builder. The IkmWALF path above yields null itself in that case.
                            MaxFullViewBuilder.buildFullView(
                                context = context,
                                adWrapper = baseAd as? AdWrapper,
                                adLayout = ctx.layout
                            )
                        }
                    }

                    AdNetwork.AD_PAG.value -> {
                        // Same PAG binder as in the other formats; here the callback goes to
                        // reportAdPaid.
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdPaid(ctx, wrapped) }
                        )
                    }
                }
            }

            // Native banner uses exactly the same builders as plain native, each with ctx.layout.
            IKAdFormat.NATIVE_BANNER -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.layout
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.layout
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.layout
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdExpired(ctx, wrapped) }
                        )
                    }
                }
            }

            // Banner formats take their layout from ctx.bannerLayout(), called once in whichever
            // branch runs, instead of from ctx.layout.
            IKAdFormat.BANNER -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        // PAG banners still bind into ctx.layout, not the banner layout used for
                        // the other networks. The same holds for every banner format below.
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdRendered(ctx, wrapped) }
                        )
                    }
                }
            }

            // Inline banners pass detailDto, which may be null, to ctx.inlineLayout to obtain
            // their layout.
            IKAdFormat.BANNER_INLINE -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.inlineLayout(detailDto)
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.inlineLayout(detailDto)
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.inlineLayout(detailDto)
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdClosed(ctx, wrapped) }
                        )
                    }
                }
            }

            // This format and the two C1 formats after it build exactly like BANNER; only the
            // analytics helper in the PAG callback differs.
            IKAdFormat.BANNER_COLLAPSE -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdFailed(ctx, wrapped) }
                        )
                    }
                }
            }

            IKAdFormat.BANNER_COLLAPSE_C1 -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdClicked(ctx, wrapped) }
                        )
                    }
                }
            }

            IKAdFormat.BANNER_COLLAPSE_C1_BN -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.bannerLayout()
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdLoaded(ctx, wrapped) }
                        )
                    }
                }
            }

            // C2 is the only collapse format whose layout depends on detailDto: its layoutType is
            // handed to ctx.collapsibleLayout.
            IKAdFormat.BANNER_COLLAPSE_C2 -> {
                when (wrapped.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        // When detailDto or its layoutType is absent, an empty string is passed,
                        // so collapsibleLayout always gets a non-null argument.
                        adView = NativeAdViewBuilder.buildNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.collapsibleLayout(detailDto?.layoutType ?: "")
                        )
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adView = AdManagerNativeViewFactory.createNativeAdView(
                            context = context,
                            nativeAd = baseAd as? com.google.android.gms.ads.nativead.NativeAd,
                            adLayout = ctx.collapsibleLayout(detailDto?.layoutType ?: "")
                        )
                    }

                    AdNetwork.AD_MAX.value -> {
                        adView = NativeAdViewFactory.createNativeAdView(
                            context = context,
                            adWrapper = baseAd as? AdWrapper,
                            adLayout = ctx.collapsibleLayout(detailDto?.layoutType ?: "")
                        )
                    }

                    AdNetwork.AD_PAG.value -> {
                        adView = NativeAdBinder.bindNativeAd(
                            context = context,
                            placement = ctx.placement,
                            format = format.value,
                            ad = baseAd as? PAGNativeAd,
                            adLayout = ctx.layout,
                            actionCallback = { reportAdEvent(ctx, wrapped) }
                        )
                    }
                }
            }

            else -> {
                // The call ends after this report, so the attach step below does not run.
                errorError(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL, "9"))
                return
            }
        }

        // From here on ctx.uuid names the new ad, while ctx.currentAd still names the previous one
        // until the delay below ends. Report helpers prefer the uuid of currentAd.
        ctx.uuid = wrapped.uuid
        // Everything that touches the container runs inside runCatching, so an exception becomes
        // the "10" error instead of escaping the coroutine. A null adView also ends up there,
        // because the platform ViewGroup.addView throws on a null child. By that point the old
        // children have already been removed.
        val isShowInCatch = runCatching {
            // A null currentAd also passes this != true test, but the ?. then skips the isBackup
            // call.
            if (ctx.currentAd?.isDisplayAdView() != true) {
                ctx.currentAd?.isBackup()
            }
            // removeAllViewsInLayout clears the old ad view without requesting a layout pass; the
            // addView that follows requests one. A null container skips both calls without error,
            // and that counts as success.
            ctx.container?.removeAllViewsInLayout()
            ctx.container?.addView(adView)
        }
        // On failure, onShowSuccess, showAdView and the swap of the current ad are all skipped, so
        // the controller keeps its previous current ad.
        if (isShowInCatch.isFailure) {
            errorError(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL, "10"))
            return
        }

        // Runs before showAdView and before the controller's current ad changes.
        onShowSuccess()
        // Receives ctx.currentAd, which at this point is still the ad shown before this call, or
        // null on the first display, because the swap happens only after the delay.
        ctx.showAdView(ctx.currentAd)
        // Suspends for half a second between showing and recording the new ad. During this time,
        // report helpers triggered by the new view still read the previous ad's priority and uuid.
        delay(500L)
        ctx.currentAd = wrapped
        // release runs only when the controller reports isShown after the swap; otherwise the
        // controller is left holding the new ad.
        if (ctx.isShown) {
            ctx.release()
        }
    }

    /**
     * Analytics helpers used as PAG action callbacks. All nine have identical bodies, so the
     * helper a format passes does not change the recorded event.
     */
    companion object {
        /**
         * Passed for BANNER_COLLAPSE_C2. Only the network comes from baseAd. Placement, priority
         * and id are read from the controller when the callback fires, so they describe whatever
         * ctx.currentAd is at that moment. For example, a null currentAd gives priority 0 and the
         * id ctx.uuid, or "unknown" if ctx.uuid is null as well.
         */
        private fun reportAdEvent(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }

        /**
         * Passed for BANNER_COLLAPSE_C1_BN; records the same fields as reportAdEvent.
         */
        private fun reportAdLoaded(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }


        /**
         * Passed for BANNER_COLLAPSE_C1; the event it records matches reportAdEvent's.
         */
        private fun reportAdClicked(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }

        /**
         * Passed for BANNER_COLLAPSE; the priority comes from the controller's current ad, not
         * from baseAd.
         */
        private fun reportAdFailed(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }

        /**
         * Passed for BANNER_INLINE; same fields and the same uuid fallback chain as the others.
         */
        private fun reportAdClosed(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }

        /**
         * Passed for BANNER; the id falls back to ctx.uuid, and then to "unknown".
         */
        private fun reportAdRendered(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }

        /**
         * Passed for NATIVE_BANNER; only baseAd's network is read from the argument.
         */
        private fun reportAdExpired(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }

        /**
         * Passed for NATIVE_FULL, for the PAG network only.
         */
        private fun reportAdPaid(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }

        /**
         * Passed for NATIVE; records the same event as every other helper here.
         */
        private fun reportAdReady(ctx: AdController, baseAd: IKSdkBaseLoadedAd) {
            ctx.analytics.trackAdEvent(
                network = baseAd.adNetwork,
                placement = ctx.placement,
                adPriority = AdScriptName.getShowValue(ctx.currentAd?.adPriority ?: 0),
                adId = ctx.currentAd?.uuid ?: ctx.uuid ?: "unknown"
            )
        }
    }
}
