/*
 * Parses the "sdk_data_bn_cl" entry of the given SDK JSON into an IKSdkBannerCollapseDto and logs
 * whether parsing produced an object. A non-null result is saved through SaveBannerCollapseJob on
 * the IO dispatcher, but only when local storage exists.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.sdk.ik_sdk.db.SaveBannerCollapseJob
import com.dortalor.sdk.ik_sdk.utils.formatFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SdkBannerCollapseLoader(private val sdkData: JSONObject?) {
    suspend fun load() {
        try {
            val iKSdkBannerDto = SDKDataHolder.getObjectSdk(
                sdkData?.getString("sdk_data_bn_cl"),
                IKSdkBannerCollapseDto::class.java
            )
            RemoteConfigManager2.logTagged("getDefaultXml",{ "sdkBannerCl=${formatFlag(iKSdkBannerDto != null)}" })
            // Only nullness is checked here; unlike Hp5Loader, the DTO's contents are not tested
            // for emptiness.
            if (iKSdkBannerDto != null && RemoteConfigManager2.localStorageLazy.value != null) {
                // The caller suspends until this save completes.
                withContext(Dispatchers.IO) {
                    SaveBannerCollapseJob(iKSdkBannerDto).saveBannerCollapseSDK()
                }
            }
        } catch (e: Throwable) {}
    }
}
