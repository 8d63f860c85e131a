package com.dortalor.sdk.ik_sdk.tracking

import android.os.Bundle
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The SDK's event tracker: app and ad events go to Firebase Analytics with their parameters.
 *
 * Events flagged for Adjust are not sent there: their Adjust tokens come from the SDK's hidden
 * config, which is not decoded here.
 */
object AnalyticsTracker {

    /** The messaging token last reported by the SDK's start-up. */
    @JvmStatic
    var fcmToken: String? = null
        private set

    @JvmStatic
    fun trackEvent(eventName: String, trackingToAdjust: Boolean, vararg params: Pair<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            putValue(bundle, key, value)
        }
        log(eventName, bundle)
    }

    @JvmStatic
    fun trackEvent(eventName: String, params: Bundle) {
        log(eventName, params)
    }

    @JvmStatic
    fun logEvent(eventName: String, params: Map<*, *>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            if (key != null) putValue(bundle, key.toString(), value)
        }
        log(eventName, bundle)
    }

    /** An ad event: [adFormat] is the event, with the [action] and the [screen] it happened on. */
    @JvmStatic
    fun track(adFormat: String, action: String, screen: String, vararg params: Pair<String, Any?>) {
        val bundle = Bundle()
        bundle.putString("action_name", action)
        bundle.putString("screen", screen)
        for ((key, value) in params) {
            putValue(bundle, key, value)
        }
        log(adFormat, bundle)
    }

    /** How initialising an ad network went, and in how many milliseconds. */
    @JvmStatic
    fun trackInitResult(adNetwork: String, durationMs: Long, status: String, errorCode: Int?, message: String?) {
        trackEvent(
            "ad_network_init", false,
            "ad_network" to adNetwork,
            "time" to durationMs,
            "status" to status,
            "error_code" to errorCode?.toString(),
            "message" to message
        )
    }

    @JvmStatic
    fun updateToken(token: String?) {
        fcmToken = token
    }

    private fun putValue(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            is Int -> bundle.putLong(key, value.toLong())
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putDouble(key, value.toDouble())
            is Double -> bundle.putDouble(key, value)
            else -> bundle.putString(key, value?.toString())
        }
    }

    private fun log(eventName: String, params: Bundle) {
        val context = ActivityProvider.appContext ?: return
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }
}
