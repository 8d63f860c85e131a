/*
 * Startup task that reads the country ISO code of the current mobile network. A null telephony
 * service or any other exception is printed and turns into null.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.telephony.TelephonyManager
import kotlinx.coroutines.CoroutineScope

class NetworkCountryLoader(private val context: Context) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
