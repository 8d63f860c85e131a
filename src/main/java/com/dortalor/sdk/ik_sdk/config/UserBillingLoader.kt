/*
 * Reads the "purchase_user_ignore" JSON array from the config and logs whether it held entries. It
 * saves the list through SaveUserBillings on the IO dispatcher only when the list is non-empty and
 * local storage is available.
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.sdk.ik_sdk.db.SaveUserBillings
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class UserBillingLoader(private val config: JSONObject?) {


    suspend fun run(): Result<Unit> = runCatching {
        val dataUserBilling = config?.getString("purchase_user_ignore").orEmpty()
        // A null config gives an empty string, which Gson turns into null, and malformed JSON
        // throws. Both fall back to an empty list, so nothing is saved. A missing key instead
        // throws from getString and fails the Result.
        val dataBilling: ArrayList<Any> = try {
            val type = object : TypeToken<ArrayList<Any>>() {}.type
            Gson().fromJson(dataUserBilling, type) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }

        RemoteConfigManager2.logTagged("getDefaultXml") { describeBilling(dataBilling) }
        if (dataBilling.isNotEmpty() && RemoteConfigManager2.localStorageLazy.value != null) {
            withContext(Dispatchers.IO, SaveUserBillings(dataBilling, null))
        }
        Unit
    }

    companion object {
        fun describeBilling(dataBilling: ArrayList<*>): String =
            "getUserBilling=${ConditionEvaluator.describeFilled(dataBilling.isNotEmpty())}"
    }
}
