package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.android.gms.ads.nativead.MediaView

/**
 * The media area of a native ad layout: it holds the media view of the network whose ad is
 * bound, made on first use.
 */
open class IkmWidgetMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mediaAdjustViewBounds: Boolean = false
    var mediaScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE

    private val networkViews = HashMap<AdNetwork, FrameLayout>()

    /** The media container for [network], put in this view in place of any other one. */
    fun getMediaViewFor(network: AdNetwork): FrameLayout {
        val view = networkViews.getOrPut(network) {
            when (network) {
                AdNetwork.AD_MOB, AdNetwork.AD_MANAGER -> MediaView(context).apply {
                    setImageScaleType(mediaScaleType)
                }
                else -> FrameLayout(context)
            }
        }
        if (view.parent !== this) {
            removeAllViews()
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return view
    }
}
