package com.app.callbacks

import com.app.callbacks2.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity

/**
 * After the quit ad (or when it can't show), the running conversion is dropped and the user leaves
 * it: back to the convert tool's picker when the conversion was started from there, otherwise out
 * of the screen. [from] is where the screen was opened from.
 */
class QuitConvertAdCallback(
    private val from: String,
    private val activity: ConvertFileActivity
) : AdShowCallback {
    override fun onAdsDismiss() {
        activity.viewModel.cancelConversion()
        activity.closeQuitDialog()
        activity.removeLoadingView()
        val backToTool = activity.getOnQuitFromConvertTool()
        if (backToTool != null && from in listOf("icon", "feature_tool", "feature_new_onboard")) {
            backToTool()
        } else {
            activity.finish()
        }
    }

    override fun onAdsShowFail(error: IKAdError) {
        onAdsDismiss()
    }

    override fun onAdsShowTimeout() {}

    override fun onAdsShowed() {}
}
