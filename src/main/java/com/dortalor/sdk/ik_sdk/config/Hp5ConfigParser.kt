/*
 * Parses the prod_data_hp5 string from a JSON config into an IKSdkHp5Dto, logs whether its data is
 * filled, and hands non-empty data to Hp5DataWriter when local storage exists. Any exception, such
 * as the JSONException getString throws for a missing key, is caught by runCatching and returned
 * as a failed Result instead of propagating.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5Dto
import com.dortalor.sdk.ik_sdk.db.Hp5DataWriter
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.ralrono.cu.c0
import com.ralrono.ju.c
import org.json.JSONObject

internal class Hp5ConfigParser(
    private val jsonConfig: JSONObject?,
) {
    suspend fun parse(): Result<Unit> {
        return runCatching {
            // A null jsonConfig skips getString and passes null on to getObject, while a missing
            // key throws before getObject is reached.
            val hp5Data: IKSdkHp5Dto? =
                SDKDataHolder.getObject(
                    jsonConfig?.getString("prod_data_hp5"),
                    IKSdkHp5Dto::class.java,
                )
            val hp5Config = hp5Data?.data

            RemoteConfigManager2.logTagged(
                tag = describeService(),
                message = { describeHp5Config(hp5Data) },
            )

            // Only stored when there is data and the local storage is available.
            if (
                !hp5Config.isNullOrEmpty() &&
                hp5Data != null &&
                RemoteConfigManager2.localStorageLazy.value != null
            ) {
                c0.D(Hp5DataWriter(hp5Data, null), c.c)
            }
        }
    }

    private companion object {
        private fun describeService(): String = "getDefaultXml"

        private fun describeHp5Config(dto: IKSdkHp5Dto?): String {
            // The flag is true only when the DTO is non-null and its data is non-null and
            // non-empty.
            val filled = ConditionEvaluator.describeFilled(!(dto?.data.isNullOrEmpty()))
            return "configHp5=$filled"
        }
    }
}
