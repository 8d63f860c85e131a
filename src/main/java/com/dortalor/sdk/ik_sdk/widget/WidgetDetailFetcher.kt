package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

/**
 * Liest die Widget-Konfiguration für [screenId] aus dem Config-Service des [AdController].
 */
internal class WidgetDetailFetcher(
    private val controller: AdController,
    private val screenId: String
) {

    /**
     * @return Die Widget-Details, oder `null` wenn kein Config-Service vorhanden ist.
     */
    suspend fun fetch(): IKSdkProdWidgetDetailDto? {
        // A missing config service and a missing entry for screenId both return null, so callers
        // cannot tell them apart.
        val configService = controller.configService.value ?: return null
        return configService.getWidgetDetail(screenId)
    }
}
