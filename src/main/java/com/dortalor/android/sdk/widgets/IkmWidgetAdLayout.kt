package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The app's layout for a native ad: it names which of its views show the ad's title, body, call
 * to action, icon and media, and how they are shown.
 */
open class IkmWidgetAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var titleView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: View? = null
    var iconView: ImageView? = null
    var mediaView: IkmWidgetMediaView? = null
    var mediaMixView: IkmWidgetMediaView? = null
    var mediaMixViewVideo: IkmWidgetMediaView? = null
    var starRatingView: View? = null
    var priceView: TextView? = null
    var storeView: TextView? = null
    var advertiserView: TextView? = null

    /** Corner radius of the icon in pixels; 0 keeps it square. */
    var roundIcon: Int = 0

    /** Called with the ad's star rating before it is shown. */
    var onBindRating: ((Double?) -> Unit)? = null

    /** Visibility of the icon view when the ad has neither icon nor media. */
    var iconVisibilityIfNotExits: Int = View.GONE

    /** Whether the media stands in for the icon when the ad has none (the mixed layout). */
    @JvmField
    var useMediaMix: Boolean = false

    @JvmField
    var videoMuted: Boolean = true

    fun setMixIconAndMediaView(mix: Boolean) {
        useMediaMix = mix
    }
}
