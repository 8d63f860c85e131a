/*
 * Startup task that reads the SIM provider's country ISO code. A null telephony service or any
 * other exception is printed and becomes null.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.telephony.TelephonyManager
import kotlinx.coroutines.CoroutineScope

class SimCountryLoader(private val context: Context) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
