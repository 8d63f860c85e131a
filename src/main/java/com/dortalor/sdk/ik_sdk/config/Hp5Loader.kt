/*
 * Reads the "prod_data_hp5" remote config string and parses it into an IKSdkHp5Dto. When the
 * parsed data is non-empty and local storage exists, it saves the DTO on the IO dispatcher, and
 * any error is swallowed.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5Dto
import com.dortalor.sdk.ik_sdk.db.SaveHp5Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object Hp5Loader {
    suspend fun load() {
        try {
            val remoteConfig = RemoteConfigManager2.remoteConfigLazy.value
            val hp5 = SDKDataHolder.getObject(remoteConfig?.getString("prod_data_hp5"), IKSdkHp5Dto::class.java)
            // A null DTO, empty data or missing local storage each skip the save.
            if (!hp5?.data.isNullOrEmpty() && hp5 != null && RemoteConfigManager2.localStorageLazy.value != null) {
                withContext(Dispatchers.IO) { SaveHp5Job(hp5).saveHP5() }
            }
        } catch (e: Throwable) {}
    }
}
