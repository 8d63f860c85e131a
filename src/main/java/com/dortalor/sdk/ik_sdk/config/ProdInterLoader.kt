/*
 * Picks the interstitial ad config from remote config and saves the first usable one through
 * AdConfigService. A key specific to the stored user property type is tried first, then the
 * generic "prod_data_inter" key. Only a config whose data is non-empty counts as usable.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.storage.PrefsStore
import com.dortalor.sdk.ik_sdk.utils.formatFlag

internal object ProdInterLoader {
    suspend fun load() {
        try {
            val userPropertyType = PrefsStore.getUserPropertyType()
            if (userPropertyType.isNotBlank()) {
                // For a property type of "vip" the key becomes "prod_data_inter_vip".
                val key = "prod_data_inter_$userPropertyType"
                val remoteValue = RemoteConfigManager2.getRemoteConfig()?.getString(key)
                var configInterOverride: IKSdkProdInterDto? = null
                // This has its own try, so a failure to parse the override falls through to the
                // generic key instead of ending the load.
                try {
                    configInterOverride = SDKDataHolder.getObject(
                        remoteValue,
                        IKSdkProdInterDto::class.java
                    )
                } catch (e: Throwable) {}
                RemoteConfigManager2.logMessage("getDataRemoteConfig",{ "configInter and _${userPropertyType} =${formatFlag(configInterOverride?.data.isNullOrEmpty() == false)}" })
                // A non-empty override returns here even when local storage is null, so in that
                // case the generic key is never read and nothing is saved.
                if (!configInterOverride?.data.isNullOrEmpty()) {
                    if (RemoteConfigManager2.getLocalStorage() != null) {
                        AdConfigService.saveInter(configInterOverride!!)
                    }
                    return
                }
            }
            val configInter = SDKDataHolder.getObject(
                RemoteConfigManager2.getRemoteConfig()?.getString("prod_data_inter"),
                IKSdkProdInterDto::class.java
            )
            RemoteConfigManager2.logMessage("getDataRemoteConfig",{ "configInter=${formatFlag(configInter?.data.isNullOrEmpty() == false)}" })
            // A null config, empty data or missing local storage all skip the save without logging
            // anything further.
            if (!configInter?.data.isNullOrEmpty() && configInter != null && RemoteConfigManager2.getLocalStorage() != null) {
                AdConfigService.saveInter(configInter)
            }
        } catch (e: Throwable) {}
    }
}
