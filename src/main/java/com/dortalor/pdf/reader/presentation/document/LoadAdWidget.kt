/*
 * Fills one in-list ad slot on the main thread: a remote config value picks which native banner
 * layout to inflate, and the ad view is made visible. Unless a load is already running, it either
 * shows the ad an earlier bind displayed or maps the layout's views onto an ad layout and starts a
 * load. The callback links these paths: onAdShowed sets adItem.isLoadAd so later binds reuse the
 * shown ad, and a show failure hides the ad view.
 */
package com.dortalor.pdf.reader.presentation.document

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.app.callbacks2.AdInteractionCallback
import com.app.remoteconfig2.LanguageUiConfig
import com.app.document.DocumentListAdapter
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.binding.InListAdBinding
import com.dortalor.pdf.binding.NativeBannerBindingBase
import com.dortalor.pdf.binding.LayoutNativeBannerInlistBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun loadAdWidget(context: Context, adHolder: InListAdBinding, adItem: DocumentListAdapter) {
    CoroutineScope(Dispatchers.Main).launch {
        // A value of 2 picks NativeBannerBindingBase; any other value picks the in-list banner
        // layout.
        val isUseNativeBanner2 = LanguageUiConfig.INSTANCE.getRemoteConfig().adWidgetType == 2
        val viewBinding: ViewDataBinding

        if (isUseNativeBanner2) {
            // The binding is not attached to adContainer, because its root is handed to loadAd as
            // the ad layout.
            viewBinding = NativeBannerBindingBase.inflate(
                /* inflater = */ LayoutInflater.from(context),
                /* parent = */ adHolder.adContainer,
                /* attachToParent = */ false
            )
        } else {
            viewBinding = LayoutNativeBannerInlistBinding.inflate(LayoutInflater.from(context), adHolder.adContainer, false)
        }

        val adView: IkmWidgetAdView = adHolder.adView
        val adScreenName: String = adItem.screenAds
        // A shown ad marks the list as loaded; a failed one hides the ad view.
        val callback = object : AdInteractionCallback {
            override fun onAdClick() {}

            override fun onAdShowFail(error: IKAdError) {
                if (adView.visibility != View.GONE) adView.visibility = View.GONE
            }

            override fun onAdShowed() {
                adItem.isLoadAd = true
            }
        }

        // The view is shown first so that a slot hidden by an earlier failure becomes visible
        // again when it is bound anew.
        if (adView.visibility != View.VISIBLE) {
            adView.visibility = View.VISIBLE
        }

        // Nothing is done while a request is running, so a rebind never starts a second load.
        if (!adView.isAdLoading) {
            // isLoadAd is set by onAdShowed above, so the earlier ad is shown again with no
            // callback.
            if (adItem.isLoadAd) {
                adView.showLoadedAd(null)
            } else {
                // The safe cast yields null when the inflated root is not an IkmWidgetAdLayout,
                // which leads to the failure branch below.
                val adLayout: IkmWidgetAdLayout? = (viewBinding.root as? IkmWidgetAdLayout)
                // Both branches wire the same views; they are split because each binding class
                // must be smart-cast to reach its fields.
                if (viewBinding is LayoutNativeBannerInlistBinding) {
                    if (adLayout != null) {
                        adLayout.titleView = viewBinding.headline
                        adLayout.bodyView = viewBinding.body
                        adLayout.callToActionView = viewBinding.callToAction
                        adLayout.iconView = viewBinding.appIcon
                        adLayout.mediaMixView = viewBinding.appMediaView
                        adLayout.mediaMixViewVideo = viewBinding.appMediaViewVideo
                        // The media views keep their aspect ratio and crop to the centre.
                        adLayout.mediaMixViewVideo?.mediaAdjustViewBounds = true
                        adLayout.mediaMixView?.mediaAdjustViewBounds = true
                        adLayout.mediaMixView?.mediaScaleType = ImageView.ScaleType.CENTER_CROP
                        adLayout.setMixIconAndMediaView(true)
                    }
                } else if (viewBinding is NativeBannerBindingBase && adLayout != null) {
                    adLayout.titleView = viewBinding.headline
                    adLayout.bodyView = viewBinding.body
                    adLayout.callToActionView = viewBinding.callToAction
                    adLayout.iconView = viewBinding.appIcon
                    adLayout.mediaMixView = viewBinding.appMediaView
                    adLayout.mediaMixViewVideo = viewBinding.appMediaViewVideo
                    adLayout.mediaMixViewVideo?.mediaAdjustViewBounds = true
                    adLayout.mediaMixView?.mediaAdjustViewBounds = true
                    adLayout.mediaMixView?.mediaScaleType = ImageView.ScaleType.CENTER_CROP
                    adLayout.setMixIconAndMediaView(true)
                }

                if (adLayout != null) {
                    adView.loadAd(
                        R.layout.layout_shimer_native_banner_inlist,
                        adLayout,
                        adScreenName,
                        callback
                    )
                } else {
                    // Without an ad layout no load is made; the failure goes through the same
                    // callback, which hides the slot.
                    callback.onAdShowFail(IKAdError(IKSdkErrorCode.SHOWING_FAIL))
                    if (adView.visibility != View.GONE) {
                        adView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
