/*
 * Reads the purchase_user_ignore JSON array from remote config and passes it to local storage's
 * saveUserBillings when it has at least one element; thrown errors become a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PurchaseIgnoreLoader {

    suspend fun load(): Result<Unit> = runCatching {
        val json = RemoteConfigManager2.remoteConfigLazy.value
            ?.getString("purchase_user_ignore")
            .orEmpty()

        // Malformed JSON is treated as an empty list
        val list = try {
            Gson().fromJson<ArrayList<Any>>(json, object : TypeToken<ArrayList<Any>>() {}.type) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf<Any>()
        }

        if (list.isEmpty()) return@runCatching

        // With no local storage the call still succeeds and the list is dropped.
        val storage = RemoteConfigManager2.localStorageLazy.value ?: return@runCatching
        storage.saveUserBillings(list)
    }
}
