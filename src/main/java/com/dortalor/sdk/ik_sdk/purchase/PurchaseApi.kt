/*
 * Declares the Retrofit call that POSTs a PurchaseData body and returns the raw Response, leaving
 * status checks to the caller.
 */
package com.dortalor.sdk.ik_sdk.purchase

import com.dortalor.android.sdk.billing.data.remote.PurchaseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PurchaseApi {
    @POST("api/v1/android-event")
    suspend fun sendAndroidEvent(@Body data: PurchaseData): Response<Any>
}
