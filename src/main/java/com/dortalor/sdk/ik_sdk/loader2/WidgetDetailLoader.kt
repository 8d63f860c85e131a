/*
 * Delegates to ServiceLocator.loadWidgetDetail, passing the placement and widget detail unchanged
 * and returning its result.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class WidgetDetailLoader(
    private val placement: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto
) {
    suspend fun load() = ServiceLocator.loadWidgetDetail(placement, widgetDetail)
}
