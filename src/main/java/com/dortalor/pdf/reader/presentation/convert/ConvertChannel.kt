package com.dortalor.pdf.reader.presentation.convert

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Kênh gửi yêu cầu convert từ màn preview
 */
object ConvertChannel {

    val channel = Channel<Boolean>()

    fun sendDoConvertOnPreview(needFinish: Boolean) {
        // Channel() has no buffer, so send suspends until a receiver takes the value; launching
        // keeps the caller from waiting.
        CoroutineScope(Dispatchers.Main).launch {
            channel.send(needFinish)
        }
    }
}
