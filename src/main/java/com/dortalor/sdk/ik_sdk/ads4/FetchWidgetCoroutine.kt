/*
 * Wraps NetworkState.getWidget for one placement and widget detail so that it runs as a suspend
 * step.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

class FetchWidgetCoroutine(
    private val placementId: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,

){
    suspend fun run() =
        NetworkState.getWidget(placementId, widgetDetail)
}
