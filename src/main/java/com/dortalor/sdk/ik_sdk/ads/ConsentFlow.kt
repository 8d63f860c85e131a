/*
 * Decides at startup whether to run the consent request, using the cached consent status and a
 * request flag read from preferences. When a request is allowed and the network is up, a cached
 * status leads to a consent info update. That update's success callback saves the status again
 * through CmpStatusSaver on the given scope. With no cached status, the form request is handed to
 * AdLogger instead. Each branch launches its matching step object on AdLogger's UI scope and
 * writes a log line under the noneShowSplashAd tag.
 */
package com.dortalor.sdk.ik_sdk.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.dortalor.sdk.ik_sdk.startup.AdsManager
import com.dortalor.sdk.ik_sdk.startup.checkNetworkReady
import com.dortalor.sdk.ik_sdk.storage.readBooleanPref
import com.app.callbacks2.MarkerListener
import com.app.ads2.AdLogger
import kotlinx.coroutines.CoroutineScope

internal class ConsentFlow(
    private val appContext: Context,
    private val activity: Activity?
) {

    private var listener: MarkerListener? = null

    /**
     * The scope is used only for saving the rechecked status; the step objects run on
     * AdLogger.mUiScope instead.
     */
    suspend fun run(scope: CoroutineScope) {
        val cmpCached = readBooleanPref("key_cmp_status", false)
        val requiresCmp = AdsManager.isCmpRequired(appContext)
        val requestEnabled = readBooleanPref(
            "cmp_config_request_enable",
            false
        )
        // A request goes ahead if either value is true: for example, a false flag with the
        // requirement true gives true.
        val canRequestAd = requestEnabled || requiresCmp
        AdLogger.showLogSdk("noneShowSplashAd") {
            startLog(canRequestAd, cmpCached)
        }
        if (canRequestAd) {
            val network = checkNetworkReady()
            // Without network, the retry step is launched and the method returns before any
            // consent request is made.
            if (!network) {
                val attributeAdClick = AdLogger.mUiScope
                val retry = ConsentRetryStep(listener)
                attributeAdClick.launchTask {
                    retry.run()
                }
                AdLogger.showLogSdk("noneShowSplashAd") { notConnectedLog() }
                return
            }
            // A stored true status means consent was saved before, so the consent info is
            // rechecked rather than the form being requested.
            if (cmpCached) {
                val attributeAdClick = AdLogger.mUiScope
                val show = ConsentShowStep(listener)
                attributeAdClick.launchTask {
                    show.run()
                }
                val requestParameters = ConsentRequestParameters.Builder().build()
                AdLogger.showLogSdk("noneShowSplashAd") { requestFormLog() }
                val currentActivity = activity
                // With no activity, the update request is skipped and the stored status is not
                // refreshed.
                if (currentActivity != null) {
                    val consentInformation =
                        UserMessagingPlatform.getConsentInformation(currentActivity.applicationContext)
                    // On success the status is saved again from the updated consent info; on
                    // failure only a log line is written and the stored value stays as it was.
                    consentInformation.requestConsentInfoUpdate(
                        currentActivity,
                        requestParameters,
                        { startStatusCheck(scope, consentInformation) },
                        { logUpdateNoop(it) }
                    )
                }
            } else {
                // With no cached status, the form request goes to AdLogger with the possibly null
                // activity, and then the default step is launched.
                AdLogger.requestCmpForm(activity)
                val dismissInterstitial = AdLogger.mUiScope
                val def = ConsentDefaultStep(listener)
                dismissInterstitial.launchTask {
                    def.run()
                }
            }
        } else {
            // Neither the flag nor the requirement is set, so no consent request is made.
            val feature = AdLogger.mUiScope
            val skip = ConsentSkipStep(listener)
            feature.launchTask {
                skip.run()
            }
            AdLogger.showLogSdk("noneShowSplashAd") { notNeedRequestLog() }
        }
    }

    companion object {
        fun notNeedRequestLog(): String {
            return "cmp not need request"
        }

        fun startLog(requiresCmp: Boolean, requestEnabled: Boolean): String {
            return "cmp start needRequest=$requiresCmp,canRequestAd=$requestEnabled"
        }

        /**
         * The form error is not used; only the failure message is logged.
         */
        fun logUpdateNoop(it: FormError) {
            AdLogger.showLogSdk("noneShowSplashAd") { recheckFailLog() }
        }

        /**
         * Runs from the update success callback; saving is launched on the caller's scope because
         * save is a suspending function.
         */
        fun startStatusCheck(scope: CoroutineScope, consentChecker: ConsentInformation) {
            AdLogger.showLogSdk("noneShowSplashAd") { recheckUpdateLog() }
            val cmpStatusSaver = CmpStatusSaver(consentChecker)
            scope.launchTask {
                cmpStatusSaver.save()
            }
        }

        fun notConnectedLog(): String {
            return "cmp not connect internet"
        }

        fun requestFormLog(): String {
            return "cmp start request form"
        }

        fun recheckUpdateLog(): String {
            return "cmp recheck onUpdate"
        }

        fun recheckFailLog(): String {
            return "cmp  recheck onFail"
        }
    }
}
