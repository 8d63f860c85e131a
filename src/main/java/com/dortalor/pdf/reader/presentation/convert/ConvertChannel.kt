package com.dortalor.pdf.reader.presentation.convert

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Kênh gửi yêu cầu convert từ màn preview
 */
object ConvertChannel {

    val channel = Channel<Boolean>()

    /** Whether a document is open in the viewer as a preview before it is converted. */
    @JvmStatic
    var previewing = false

    /**
     * From the preview, the user asks for the conversion: the convert picker waiting on the channel
     * gets true, and the preview closes.
     */
    @JvmStatic
    fun jumpFromPreview(activity: Activity) {
        previewing = false
        sendDoConvertOnPreview(true)
        activity.finish()
    }

    fun sendDoConvertOnPreview(needFinish: Boolean) {
        // Channel() has no buffer, so send suspends until a receiver takes the value; launching
        // keeps the caller from waiting.
        CoroutineScope(Dispatchers.Main).launch {
            channel.send(needFinish)
        }
    }
}
