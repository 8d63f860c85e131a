/*
 * Parses the "sdk_data_bn_cl_custom" entry of the given SDK JSON into an
 * IKSdkBannerCollapseCustomDto and logs whether parsing produced an object. When it did and local
 * storage exists, the DTO is saved through SaveBannerCollapseCustomJob on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto
import com.dortalor.sdk.ik_sdk.db.SaveBannerCollapseCustomJob
import com.dortalor.sdk.ik_sdk.utils.formatFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SdkBannerCollapseCustomLoader(private val sdkData: JSONObject?) {
    suspend fun load() {
        try {
            // If the key is missing, JSONObject.getString throws, and the catch below turns that
            // into a silent no-op.
            val iKSdkBannerDto = SDKDataHolder.getObjectSdk(
                sdkData?.getString("sdk_data_bn_cl_custom"),
                IKSdkBannerCollapseCustomDto::class.java
            )
            RemoteConfigManager2.logTagged("getDefaultXml",{ "sdkBannerCl=${formatFlag(iKSdkBannerDto != null)}" })
            if (iKSdkBannerDto != null && RemoteConfigManager2.localStorageLazy.value != null) {
                // load returns only after the save on the IO dispatcher has finished.
                withContext(Dispatchers.IO) {
                    SaveBannerCollapseCustomJob(iKSdkBannerDto).saveBannerSDK()
                }
            }
        } catch (e: Throwable) {}
    }
}
