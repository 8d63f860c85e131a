package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.sdk.ik_sdk.db.ProdOpenConfigSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Đọc cấu hình prod open từ Remote Config và lưu lại khi danh sách không rỗng.
 */
class ProdOpenLoader {

    /**
     * A null parse result or an empty data list ends with success and nothing stored.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val jsonSdkDataProdOpen = remoteConfig?.getString("prod_data_open")
        val sdkDataProdOpen =
            SDKDataHolder.getObject(jsonSdkDataProdOpen, IKSdkProdOpenDto::class.java) ?: return@runCatching
        if (!sdkDataProdOpen.data.isNullOrEmpty() && localStorage != null) {
            withContext(Dispatchers.IO) {
                // Stored through ProdOpenConfigSync; localStorage only decides whether the call
                // happens.
                ProdOpenConfigSync.sync(sdkDataProdOpen)
            }
        }
    }
}
