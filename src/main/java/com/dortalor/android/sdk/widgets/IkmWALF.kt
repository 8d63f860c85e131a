package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The app's layout for a full-screen native ad. Besides the normal views it names three
 * alternative arrangements (portrait, second portrait and square), each with its own container,
 * so the one that fits the ad's media can be shown.
 */
open class IkmWALF @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IkmWidgetAdLayout(context, attrs, defStyleAttr) {

    var titleViewPor: TextView? = null
    var bodyViewPor: TextView? = null
    var callToActionViewPor: View? = null
    var iconViewPor: ImageView? = null
    var mediaViewPor: IkmWidgetMediaView? = null

    var titleViewPor2: TextView? = null
    var bodyViewPor2: TextView? = null
    var callToActionViewPor2: View? = null
    var iconViewPor2: ImageView? = null
    var storeViewPor2: TextView? = null
    var starRatingViewPor2: View? = null

    var titleViewSquare: TextView? = null
    var bodyViewSquare: TextView? = null
    var callToActionViewSquare: View? = null
    var iconViewSquare: ImageView? = null
    var mediaViewSquare: IkmWidgetMediaView? = null
    var storeViewSquare: TextView? = null
    var starRatingViewSquare: View? = null

    var containerNor: View? = null
    var containerPor: View? = null
    var containerSquare: View? = null

    /** Views animated to draw attention to the call to action. */
    var customAnimateView: View? = null
    var customAnimateView2: View? = null

    /** Whether the ad's video plays muted. */
    var isMute: Boolean
        get() = videoMuted
        set(value) {
            videoMuted = value
        }

    /** Corner radius of the icons in pixels. */
    var roundIconValue: Int
        get() = roundIcon
        set(value) {
            roundIcon = value
        }
}
