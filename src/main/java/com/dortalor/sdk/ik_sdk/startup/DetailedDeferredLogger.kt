/*
 * Logs one line at level 3 (debug) or 6 (error) to Logcat and forwards it as a DataTransferLogDto
 * through SdkManager.dispatchData. The text is message and detail, followed by the provider's
 * output after Logger.formatMessage has applied scope and event to it.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.util.Log
import com.dortalor.android.sdk.data.dto.DataTransferLogDto
import com.dortalor.sdk.ik_sdk.app.AppContextProvider
import org.json.JSONObject

class DetailedDeferredLogger(
        private val scope: String,
        private val event: String,
        private val level: Int,
        private val tag: String,
        private val message: String,
        private val detail: String,
        private val messageProvider: () -> String
) {

    suspend fun log() {
        try {
            // Lỗi khi lấy nội dung thì dùng chuỗi rỗng
            val provided = try {
                // A throwing provider becomes an empty string, which is still passed to
                // formatMessage.
                messageProvider()
            } catch (e2: Throwable) {
                ""
            }
            val content = Logger.formatMessage(scope, event, provided)

            if (level == 3) {

                Log.d("ikLogs${tag}", "${message}: ${detail} $content")

                val dataJson = Logger.getGson().toJson(
                    DataTransferLogDto("ikn_sdk_tracking_log", "d:ikLogs${tag} --- ${message}: ${detail} ${JSONObject.quote(content)}", AppContextProvider.getContext()?.packageName.toString())
                )
                SdkManager.dispatchData(dataJson)

            } else if (level == 6) {

                // The error branch dispatches before writing to Logcat, so if dispatch throws, the
                // outer catch skips Log.e; the debug branch logs first.
                val dataJson = Logger.getGson().toJson(
                    DataTransferLogDto("ikn_sdk_tracking_log", "e:ikLogs${tag} --- ${message}: ${detail} ${JSONObject.quote(content)}", AppContextProvider.getContext()?.packageName.toString())
                )
                SdkManager.dispatchData(dataJson)

                Log.e("ikLogs${tag}", "${message}: ${detail} $content")
            }

        } catch (t: Throwable) {
        }
    }
}
