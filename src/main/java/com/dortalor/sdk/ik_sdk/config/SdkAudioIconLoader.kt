/*
 * Parses the "sdk_data_adi" string into an IKSdkAudioIconDto through SDKDataHolder. When that
 * gives a value and local storage is available, it saves the object on the IO dispatcher. A
 * missing key or any thrown failure comes back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import com.dortalor.sdk.ik_sdk.db.SaveAudioIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SdkAudioIconLoader(private val json: JSONObject?) {

    suspend fun run(): Result<Unit> = runCatching {
        val sdkDataADI = SDKDataHolder.getObjectSdk(
            json?.getString("sdk_data_adi"),
            IKSdkAudioIconDto::class.java
        )

        if (sdkDataADI != null && RemoteConfigManager2.localStorageLazy.value != null) {
            withContext(Dispatchers.IO, SaveAudioIcon(sdkDataADI, null))
        }
        Unit
    }
}
