/*
 * Builds a JSONObject of default config values from bundled XML resources, trying ik_sdk_config
 * first and then remote_config_defaults. It returns null when the defaults cannot be built into a
 * config container.
 */
package com.dortalor.sdk.ik_sdk.config

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

class DefaultConfigLoader2(
    private val scope: CoroutineScope,
    private val context: Context,
) {

    fun load(): JSONObject? {
        // Falls back to remote_config_defaults when ik_sdk_config cannot be read
        val defaults = runCatching {
            DefaultsXmlParser.getDefaultsFromXml(context, R.xml.ik_sdk_config)
        }.getOrElse {
            runCatching {
                DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
            }.getOrNull()
        }

        // A JSONException while building gives a null result, but any other exception reaches the
        // caller.
        val configsContainer = try {
            ConfigContainer.newBuilder().replaceConfigsWith(defaults).build()
        } catch (e: JSONException) {
            null
        }

        // Only the configs part of the container is returned.
        val xmlConfig = configsContainer?.getConfigs()
        return xmlConfig
    }
}
