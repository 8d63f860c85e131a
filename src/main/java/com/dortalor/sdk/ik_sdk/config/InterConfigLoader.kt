/*
 * Finds the inter ad config in a remote-config JSON object and saves it through AdConfigService.
 * load first tries a variant chosen by the user property type from PrefsStore and stops there if
 * that variant parses to non-empty data. Otherwise it parses the default entry. Both paths log
 * through RemoteConfigManager2 and save only when its local storage exists.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.storage.PrefsStore
import org.json.JSONObject

internal class InterConfigLoader(
    private val configJson: JSONObject?
) {

    companion object {
        /**
         * Builds the log text for the default path; ConditionEvaluator.describeFilled gets whether
         * data is non-empty.
         */
        fun hasInterData(prodDataInter: IKSdkProdInterDto?): String {
            return "configInter=${ConditionEvaluator.describeFilled(
                !prodDataInter?.data.isNullOrEmpty()
            )}"
        }

        fun hasInterDataForKey(key: String, prodDataInter: IKSdkProdInterDto?): String {
            return "configInter and _$key =${ConditionEvaluator.describeFilled(
                !prodDataInter?.data.isNullOrEmpty()
            )}"
        }
    }

    /**
     * All failures are swallowed by the outer runCatching; nothing is saved then. A missing
     * "prod_data_inter_<type>" key falls through to the default inter config.
     */
    suspend fun load() {
        runCatching {
            val userProperType = PrefsStore.getUserPropertyType()
            if (!userProperType.isBlank()) {
                val jsonStringType =
                    configJson?.optString("prod_data_inter_$userProperType", null)
                val interData =
                    runCatching {
                        SDKDataHolder.getObject(
                            jsonStringType,
                            IKSdkProdInterDto::class.java
                        )
                    }.getOrNull()
                RemoteConfigManager2.log("getDefaultXml") { hasInterDataForKey(userProperType, interData) }
                if (interData != null && !interData.data.isNullOrEmpty()) {
                    if (RemoteConfigManager2.getLocalStorage() != null) {
                        AdConfigService.saveInterData(interData)
                    }
                    // Returns even without local storage, so once a variant has data the default
                    // entry is never read.
                    return
                }
            }

            // Fall back to the default inter config
            val prodDataStr = configJson?.getString("prod_data_inter")
            // getString throws when the key is missing; the outer runCatching catches it.
            val prodData =
                SDKDataHolder.getObject(prodDataStr, IKSdkProdInterDto::class.java)
            RemoteConfigManager2.log("getDefaultXml") { hasInterData(prodData) }
            if (!prodData?.data.isNullOrEmpty() && prodData != null) {
                if (RemoteConfigManager2.getLocalStorage() != null) {
                    AdConfigService.saveInterData(prodData)
                }
            }
        }
    }
}
