/*
 * Receives a looked-up user agent string and, when one arrives, ends the timing metric, reports it
 * and stores the string on the API client.
 */
package com.ralrono.network

import com.app.analytics.DurationMetric
import com.app.analytics.MetricsClient
import com.app.functional.Consumer
import com.app.util.Logger
import com.vungle.ads.UserAgentError
import com.vungle.ads.internal.network.VungleApiClient

class UserAgentConsumer(
    @JvmField private val uaMetric: DurationMetric,
    @JvmField private val client: VungleApiClient
) : Consumer {
    fun accept(value: String?) {
        // A null result logs and reports a UserAgentError and then returns early, so the metric is
        // neither ended nor sent and uaString keeps its previous value.
        if (value == null) {
            Logger.e("VungleApiClient", "Cannot Get UserAgent. Setting Default Device UserAgent")
            UserAgentError().logErrorNoReturnValue()
            return
        }
        uaMetric.markEnd()
        MetricsClient.logMetric(uaMetric)
        client.uaString = value
    }

    override fun accept(obj: Any?) {
        accept(obj as String?)
    }
}
