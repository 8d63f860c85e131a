/*
 * Builds a purchase report from the constructor's order details, the package name, a trimmed
 * AdConfig2 token, the advertising ID and IKUtils' user ID. It then posts the report through
 * PurchaseApi and logs the result under PurchaseDataLog instead of returning it.
 */
package com.dortalor.sdk.ik_sdk.purchase

import android.content.Context
import com.dortalor.android.sdk.billing.data.remote.PurchaseData
import com.dortalor.android.sdk.utils.IKUtils
import com.dortalor.sdk.ik_sdk.ads.AdConfig2
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gửi dữ liệu mua hàng lên server và ghi log kết quả.
 */
internal class PurchaseSender(
    private val context: Context,
    private val productId: String,
    private val orderId: String,
    private val purchaseToken: String,
) {
    suspend fun send() {
        val packageName = context.packageName
        val appKey = AdConfig2.token.trim().toString()
        // The ID lookup blocks, and Play services refuses it on the main thread, so it runs on the
        // IO dispatcher.
        val advertisingId = withContext(Dispatchers.IO) {
            AdvertisingIdFetcher(context).fetchAdvertisingId()
        }
        val userId = IKUtils.getUserId()

        val purchaseData = PurchaseData(
            packageName = packageName,
            appKey = appKey,
            deviceId = advertisingId,
            productId = productId,
            tag = "",
            userId = userId,
            orderId = orderId,
            purchaseToken = purchaseToken,
            adid = "",
        )

        // This block covers building the service, the cast and the call, so their failures are
        // logged rather than thrown to the caller.
        try {
            val api = ApiProvider.serviceLazy.value as PurchaseApi
            val response = api.sendAndroidEvent(purchaseData)
            // Success means a 2xx status; a 404, for example, logs its code and error body
            // instead.
            if (response.raw().isSuccessful) {
                Logger.logSdk("PurchaseDataLog") {
                    "sentData purchaseData = $purchaseData success ${response.body()}"
                }
            } else {
                Logger.logSdk("PurchaseDataLog") {
                    "sentData purchaseData = $purchaseData error ${response.raw().code} ${response.errorBody()}"
                }
            }
        } catch (e1: Throwable) {
            Logger.logSdk("PurchaseDataLog") {
                "sentData purchaseData = $purchaseData error ${e1.message}"
            }
        }
    }
}
