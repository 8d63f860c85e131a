package com.dortalor.sdk.ik_sdk.purchase

import com.dortalor.android.sdk.billing.data.remote.PurchaseData
import com.ralrono.qw.Response
import com.ralrono.tw.Body
import com.ralrono.tw.POST

interface PurchaseApi {
    /**
     * The path is relative. A non-2xx reply still returns a Response, so callers must check its
     * status.
     */
    @POST("api/v1/android-event")
    suspend fun sendAndroidEvent(@Body data: PurchaseData): Response<Any>
}
