/*
 * Reads the device advertising ID through Play services, turning a null ID or any thrown failure
 * into an empty string.
 */
package com.dortalor.sdk.ik_sdk.purchase

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Lấy GAID, trả `""` khi không lấy được.
 */
internal class AdvertisingIdFetcher(private val context: Context) {

    suspend fun fetchAdvertisingId(): String = runCatching {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
    }.getOrDefault("")
}
