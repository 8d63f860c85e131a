/*
 * Parses the prod_data_widget string from the JSON given at construction into a widget DTO and
 * records whether its data is filled. When data is non-empty and ConfigManager.adConfig is set, it
 * syncs the DTO through WidgetDataSync on the IO dispatcher, and exceptions become a failed
 * Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.sdk.ik_sdk.db.WidgetDataSync
import com.dortalor.sdk.ik_sdk.utils.describeFilled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class WidgetConfigLoader(
	private val json: JSONObject?,
) {

	companion object {
		@JvmStatic
		internal fun describeWidgetConfig(dto: IKSdkProdWidgetDto?): String {
			val configWidget = !dto?.data.isNullOrEmpty()
			return "configWidget=${describeFilled(configWidget)}"
		}
	}

	suspend fun load(): Result<Unit> = runCatching {
		// A missing key throws here, while a null json passes null to getObject.
		val widgetConfig = SDKDataHolder.getObject(
			json?.getString("prod_data_widget"),
			IKSdkProdWidgetDto::class.java
		)
		ConfigManager.record("getDefaultXml") { describeWidgetConfig(widgetConfig) }

		if (!widgetConfig?.data.isNullOrEmpty()) {
			widgetConfig?.let { config ->
				ConfigManager.adConfig?.let {
					withContext(Dispatchers.IO, WidgetDataSync(config))
				}
			}
		}
	}
}
