/*
 * Decides at splash time how the consent step goes and launches a follow-up task for the chosen
 * path. start reads a stored consent status and a request flag on the IO dispatcher. It then takes
 * one path: skip when no request is needed, an offline task when the network check fails, a form
 * request when no status is stored, or otherwise a recheck that asks the consent SDK to update
 * consent info. Each path logs an event under "noneShowSplashAd", and the companion callbacks log
 * the update outcome and, on success, launch the update task.
 */
package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import android.content.Context
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda
import com.dortalor.sdk.ik_sdk.startup.NetworkReadyChecker
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.storage.ReadBooleanPref
import com.ralrono.adsetup.ConsentFlagAction
import com.ralrono.adsetup.ConsentUpdateListener
import com.ralrono.adsetup.FactoryInvoker
import com.app.callbacks2.MarkerListener
import com.app.ads2.AdLogger
import com.sybelix.prefs.PreferenceSource
import com.app.consent.f
import com.app.consent.g
import com.app.consent.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConsentFlow(
    private val context: Context,
    private val activity: Activity?
) {

    /**
     * Set from storage at the start of start; false when nothing is stored.
     */
    private var cmpStatus: Boolean = false
    private var cmpConfigEnabled: Boolean = false

    private var pendingCallback: MarkerListener? = null

    suspend fun start(scope: CoroutineScope) {
        cmpStatus = withContext(Dispatchers.IO, ReadBooleanPref("key_cmp_status", false, null))
        cmpConfigEnabled = PremiumChecker.check(context)

        // A request is needed when the stored flag is set or the premium check returns true; for
        // example, flag false and check true still takes the request path.
        val needRequest =
            withContext(Dispatchers.IO, ReadBooleanPref("cmp_config_request_enable", false, null)) ||
                cmpConfigEnabled
        AdEventsManager.logAdEvent("noneShowSplashAd", ConsentFlagAction(1, needRequest, cmpStatus))

        if (needRequest.not()) {
            launchSplashTask(AdEventsManager.scope, ConsentSkippedTask(null, null))
            AdEventsManager.logAdEvent(
                "noneShowSplashAd",
                FactoryInvoker(9)
            )
            return
        }

        val hasNetwork = withContext(Dispatchers.IO, NetworkReadyChecker(null))
        if (!hasNetwork) {
            launchSplashTask(AdEventsManager.scope, ConsentOfflineTask(null, null))
            AdEventsManager.logAdEvent(
                "noneShowSplashAd",
                FactoryInvoker(10)
            )
            return
        }

        // With no stored status the form is requested and the flow ends with the done task rather
        // than a recheck.
        if (cmpStatus.not()) {
            AdLogger.requestCmpForm(activity)
            launchSplashTask(AdEventsManager.scope, ConsentFlowDoneTask(null, null))
            return
        }

        launchSplashTask(AdEventsManager.scope, ConsentRecheckTask(null, null))
        val params = g()
        AdEventsManager.logAdEvent("noneShowSplashAd", FactoryInvoker(11))

        // Without an activity the recheck task is already running, but no consent info update is
        // requested.
        val act = activity ?: return
        val consentManager: zzj = zza.zza(act.applicationContext).zzb()
        consentManager.requestConsentInfoUpdate(
            act,
            params,
            ConsentUpdateListener(scope, consentManager, 1),
            PreferenceSource(29)
        )
    }

    companion object {
        // Runs the given task on the scope under a supervisor job
        private fun launchSplashTask(scope: CoroutineScope, task: suspend CoroutineScope.() -> Unit) {
            // Passing a new SupervisorJob makes it the parent instead of the scope's job, so
            // cancelling scope does not cancel the task and its failure does not reach scope.
            scope.launch(SupervisorJob(), block = DelegatingSuspendLambda(task, null))
        }

        @JvmStatic
        fun onConsentUpdated(scope: CoroutineScope, formError: f?) {
            AdEventsManager.logAdEvent("noneShowSplashAd", FactoryInvoker(12))
            launchSplashTask(scope, ConsentUpdateTask(formError, null))
        }

        @JvmStatic
        fun onConsentUpdateFailed(error: h?) {
            AdEventsManager.logAdEvent("noneShowSplashAd", FactoryInvoker(13))
        }

        @JvmStatic
        fun logCmpStart(needRequest: Boolean, canRequestAd: Boolean): String {
            return "cmp start needRequest=$needRequest,canRequestAd=$canRequestAd"
        }

        @JvmStatic
        fun logCmpNotNeeded(): String = "cmp not need request"

        @JvmStatic
        fun logCmpNoInternet(): String = "cmp not connect internet"

        @JvmStatic
        fun logCmpRequestForm(): String = "cmp start request form"

        @JvmStatic
        fun logCmpRecheckUpdate(): String = "cmp recheck onUpdate"

        @JvmStatic
        fun logCmpRecheckFail(): String = "cmp  recheck onFail"
    }
}
