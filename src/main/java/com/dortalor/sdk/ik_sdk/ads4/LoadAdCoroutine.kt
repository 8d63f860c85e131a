/*
 * Keeps a controller, a placement, a widget detail and a listener, and passes them unchanged to
 * the controller's loadAd when run is called.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class LoadAdCoroutine(
    private val controller: LoadedAd,
    private val placement: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val listener: AdEventListener4
){

    suspend fun run(){
        controller.loadAd(placement, widgetDetail, listener )
    }
}
