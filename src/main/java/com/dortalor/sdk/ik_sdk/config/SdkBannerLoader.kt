/*
 * Parses the "sdk_data_banner" entry of the given SDK JSON into an IKSdkBannerDto and logs whether
 * parsing produced an object. When it did and local storage exists, the DTO is saved through
 * SaveBannerJob on the IO dispatcher, and any failure is swallowed.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.sdk.ik_sdk.db.SaveBannerJob
import com.dortalor.sdk.ik_sdk.utils.formatFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SdkBannerLoader(private val sdkData: JSONObject?) {
    suspend fun load() {
        try {
            // When sdkData is null, the key lookup is skipped and null is passed to the parser.
            val iKSdkBannerDto = SDKDataHolder.getObjectSdk(
                sdkData?.getString("sdk_data_banner"),
                IKSdkBannerDto::class.java
            )
            RemoteConfigManager2.logTagged("getDefaultXml",{ "sdkBanner=${formatFlag(iKSdkBannerDto != null)}" })
            if (iKSdkBannerDto != null && RemoteConfigManager2.localStorageLazy.value != null) {
                withContext(Dispatchers.IO) {
                    SaveBannerJob(iKSdkBannerDto).saveBannerSDK()
                }
            }
        } catch (e: Throwable) {}
    }
}
