/*
 * Embeds the interstitial layout in a FrameLayout and, when the close container is tapped, reports
 * a dismissal to adEventCallback. Unlike the activities, it does not remove itself or finish
 * anything, so whoever holds the listener must react.
 */
package com.dortalor.android.sdk.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.ui.InterAdH5Setup

class IkmInterAdH5View : FrameLayout {

    var h5Handler: InterAdH5Setup? = null
    var adEventCallback: AdEventListener3? = null

    constructor(
        context: Context, attributes: AttributeSet?, defStyle: Int
    ) : super(context, attributes, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.ikml_inter_activity, this, true)
        val closeView = findViewById<View>(R.id.interAd_closeContainer)
        closeView?.setOnClickListener {
            // If no listener is set, the tap does nothing, and h5Handler is not used in this
            // class.
            adEventCallback?.onAdDismiss()
        }
    }
}
