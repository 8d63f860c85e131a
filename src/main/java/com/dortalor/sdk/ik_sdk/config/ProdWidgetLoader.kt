package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.sdk.ik_sdk.db.saveProdWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Đọc cấu hình prod widget từ Remote Config và lưu lại khi danh sách không rỗng.
 */
class ProdWidgetLoader {

    /**
     * A null parse result or an empty data list ends with success and nothing saved.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val jsonSdkDataProdWidget = remoteConfig?.getString("prod_data_widget")
        val sdkDataProdWidget =
            SDKDataHolder.getObject(jsonSdkDataProdWidget, IKSdkProdWidgetDto::class.java) ?: return@runCatching
        if (!sdkDataProdWidget.data.isNullOrEmpty() && localStorage != null) {
            // Runs on the IO dispatcher; load suspends until the save finishes.
            withContext(Dispatchers.IO) { localStorage?.saveProdWidget(sdkDataProdWidget) }
        }
    }
}
