/*
 * For the debug and error levels, writes one line to Logcat and sends the same line as a
 * serialized DataTransferLogDto through SdkManager.dispatchData. The message text is built by
 * messageProvider only when log() runs.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.util.Log
import com.dortalor.android.sdk.data.dto.DataTransferLogDto
import com.dortalor.sdk.ik_sdk.app.AppContextProvider
import org.json.JSONObject

class DeferredLogger(
        private val level: Int,
        private val tag: String,
        private val message: String,
        private val messageProvider: () -> String
) {

    /**
     * Only levels 3 and 6, the values of Android's Log.DEBUG and Log.ERROR, produce output; any
     * other level does nothing. All exceptions, including dispatch failures, are swallowed.
     */
    suspend fun log() {
        try {
            // Lỗi khi lấy nội dung thì dùng chuỗi rỗng
            val content = try {
                messageProvider()
            } catch (e2: Throwable) {
                ""
            }

            if (level == 3) {

                Log.d("ikLogs${tag}", "${message}: $content")

                // quote escapes the content and wraps it in double quotes; a null context yields
                // the package string "null".
                val dataJson = Logger.getGson().toJson(
                    DataTransferLogDto("ikn_sdk_tracking_log", "d:ikLogs${tag} --- ${message}: ${JSONObject.quote(content)}", AppContextProvider.getContext()?.packageName.toString())
                )
                SdkManager.dispatchData(dataJson)

            } else if (level == 6) {

                Log.e("ikLogs${tag}", "${message}: $content")

                val dataJson = Logger.getGson().toJson(
                    DataTransferLogDto("ikn_sdk_tracking_log", "e:ikLogs${tag} --- ${message}: ${JSONObject.quote(content)}", AppContextProvider.getContext()?.packageName.toString())
                )
                SdkManager.dispatchData(dataJson)
            }

        } catch (t: Throwable) {
        }
    }
}
