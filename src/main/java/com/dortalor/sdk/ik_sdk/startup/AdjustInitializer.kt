/*
 * Builds the Adjust configuration from AdConfig2, sets a user_campaign Firebase property from the
 * network saved by an earlier attribution, then starts the Adjust SDK. On each attribution change,
 * onAttributionChanged repeats the campaign logic on the live network and saves that network for
 * the next start. It also keeps the first tracker name and, when a listener is registered, sets
 * adgroup user properties on the application. NetworkState's meta flag is shared by both paths.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.app.webkit.ListenerDispatcher
import com.app.tracking.AdjustAttributionTracker
import com.app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdjustAttribution
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.PDFReaderApplication
import com.dortalor.sdk.ik_sdk.ads.AdConfig2
import com.dortalor.sdk.ik_sdk.storage.DataPrefs

class AdjustInitializer(private val context: Context) {

    fun initialize() {
        // The token is trimmed so surrounding whitespace never reaches Adjust; the describe
        // helpers trim it the same way.
        val adjustConfig = AdjustConfig(
            context,
            AdConfig2.token.trim(),
            AdConfig2.environment
        )

        // A missing or unreadable Facebook app id is ignored and setup continues without it.
        try {
            adjustConfig.setFbAppId(context.getString(R.string.facebook_application_id))
        } catch (e: Throwable) {
        }

        Logger.d(3, "", "AdjustConfig", true) { describeConfig() }
        TokenStore.submit { describeEnvironment() }

        // A missing prefs object or key yields an empty string here.
        val savedNetwork =
            (DataPrefs.getDataPrefs()?.getString("adjust_network", "") ?: "").lowercase()

        // The flag is set only while still false and only when enableMetaFlow is on, so neither
        // path here ever turns a true flag back to false.
        if (!NetworkState.getMetaFlag()) {
            val isBigoNetwork = BigoNetworks.getBigoNetworkNames().contains(savedNetwork)
            if (AdConfig2.enableMetaFlow) {
                NetworkState.setMetaFlag(isBigoNetwork)
            }
        }

        // Example: flag true and the saved network in the Bigo-only list gives "bigo"; flag true
        // with any other network gives "meta"; flag false gives "none".
        val campaign = when {
            !NetworkState.getMetaFlag() -> "none"
            BigoNetworks.getBigoOnlyNames().contains(savedNetwork) -> "bigo"
            else -> "meta"
        }

        FirebaseAnalytics.getInstance(context).setUserProperty("user_campaign", campaign)

        // The listener must be on the config before initSdk receives it.
        adjustConfig.setOnAttributionChangedListener { attribution ->
            onAttributionChanged(context, attribution)
        }
        Adjust.initSdk(adjustConfig)
    }

    companion object {

        fun describeConfig(): String = "token = ${AdConfig2.token.trim()}, environment = ${AdConfig2.environment}"

        fun describeAttribution(attribution: AdjustAttribution?): String = "OnAttributionChangedListener = $attribution"

        fun onAttributionChanged(
            context: Context,
            attribution: AdjustAttribution?,
        ) {
            // Same rule as in initialize, but using the network from this callback; a null
            // attribution or network looks up null.
            if (!NetworkState.getMetaFlag()) {
                val isBigoNetwork = BigoNetworks.getBigoNetworkNames().contains(attribution?.network?.lowercase())
                if (AdConfig2.enableMetaFlow) {
                    NetworkState.setMetaFlag(isBigoNetwork)
                }
            }

            val campaign = when {
                !NetworkState.getMetaFlag() -> "none"
                BigoNetworks.getBigoOnlyNames().contains(attribution?.network?.lowercase()) -> "bigo"
                else -> "meta"
            }
            FirebaseAnalytics.getInstance(context).setUserProperty("user_campaign", campaign)
            // Stored lowercased, or empty when absent, so the next initialize compares it the same
            // way.
            val cleanException = attribution?.network?.lowercase() ?: ""
            DataPrefs.getDataPrefs()
                ?.edit()
                ?.putString("adjust_network", cleanException)
                ?.apply()

            // Only the first tracker name is kept; a later attribution never replaces a non-blank
            // one.
            if (NetworkState.getCampaignName().isBlank()) {
                NetworkState.setCampaignName(attribution?.trackerName ?: "")
            }

            // Skipped when no listener is registered; each field is copied as is, all null when
            // the attribution is null.
            NetworkState.getAdjustListener()?.let { l ->
                IKAdjustAttribution().apply {
                    trackerToken = attribution?.trackerToken
                    trackerName = attribution?.trackerName
                    network = attribution?.network
                    this.campaign = attribution?.campaign
                    adgroup = attribution?.adgroup
                    creative = attribution?.creative
                    clickLabel = attribution?.clickLabel
                    costType = attribution?.costType
                    costAmount = attribution?.costAmount
                    costCurrency = attribution?.costCurrency
                    fbInstallReferrer = attribution?.fbInstallReferrer
                }.also {
                    // The listener must be a ListenerDispatcher; otherwise this cast throws and
                    // the rest of the callback, including the final log, is skipped.
                    val dispatcher = l as ListenerDispatcher
                    try {
                        // A tracking failure is swallowed so the adgroup properties are still set.
                        AdjustAttributionTracker.trackAttribution(it)
                    } catch (e: Exception) {
                    }
                    val adgroup = it.adgroup
                    // The entries are tried in this order and the first match wins; a null adgroup
                    // or no match gives UNKNOWN_GROUP.
                    val appUtils = when {
                        adgroup != null && com.ralrono.zt.j.z(
                            adgroup,
                            AppUtils.STUDENTS.name,
                            false
                        ) -> AppUtils.STUDENTS
                        adgroup != null && com.ralrono.zt.j.z(
                            adgroup,
                            AppUtils.BOOKWORMS.name,
                            false
                        ) -> AppUtils.BOOKWORMS
                        adgroup != null && com.ralrono.zt.j.z(
                            adgroup,
                            AppUtils.EDUCATORS.name,
                            false
                        ) -> AppUtils.EDUCATORS
                        adgroup != null && com.ralrono.zt.j.z(
                            adgroup,
                            AppUtils.ECO.name,
                            false
                        ) -> AppUtils.ECO
                        adgroup != null && com.ralrono.zt.j.z(
                            adgroup,
                            AppUtils.YOUNG.name,
                            false
                        ) -> AppUtils.YOUNG
                        else -> AppUtils.UNKNOWN_GROUP
                    }
                    val name = appUtils.name
                    // With a null target neither adgroup property is set.
                    val application = dispatcher.target as PDFReaderApplication?
                    if (application != null) {
                        FirebaseAnalytics.getInstance(application).setUserProperty("name_adgroup", name)
                    }
                    val id = appUtils.id
                    if (application != null) {
                        FirebaseAnalytics.getInstance(application)
                            .setUserProperty("id_adgroup", id)
                    }
                }
            }
            TokenStore.defer("AdjustConfig") { describeAttribution(attribution) }
        }

        fun describeEnvironment(): String = "token = ${AdConfig2.token.trim()}, environment = ${AdConfig2.environment}"
    }
}
