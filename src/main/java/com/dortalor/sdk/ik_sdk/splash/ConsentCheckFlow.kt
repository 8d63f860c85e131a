/*
 * Decides, before a splash ad loads, whether to run a GDPR consent check through Google's User
 * Messaging Platform, and loads the splash ad through AdEventsManager on every path past the
 * preference reads. It first launches a side coroutine that sets the ik_retention Firebase user
 * property to the days since install. It then reads the stored key_cmp_status and
 * cmp_config_request_enable flags on the IO dispatcher. Only when a request is needed, the device
 * is online and key_cmp_status is true does it ask UMP for a consent update. On success, that
 * update writes canRequestAds back to key_cmp_status for the next run.
 */
package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.storage.ReadBooleanPref
import com.dortalor.sdk.ik_sdk.storage.WriteBooleanPref
import com.app.ads2.AdLogger
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Luồng kiểm tra CMP (GDPR consent) -> load / show splash ad.
 */
internal class ConsentCheckFlow(
    private val context: Context,
    private val placement: String,
    private val needRequest: Boolean,
    private val callback: AdLoadCallback?,
    private val activity: Activity?,
    private val analyticsActivity: Activity?
)
{
    companion object {
        /**
         * Called from the UMP success callback, it stores whether ads may be requested in
         * key_cmp_status, which invoke reads on its next run. Passing a fresh SupervisorJob makes
         * that job the parent, so the write does not belong to the job of coroutine.
         */
        fun startConsentTask(
            coroutine: CoroutineScope, info: ConsentInformation
        ) {
            AdEventsManager.trackStep("loadSplashScreenAd") { logCmpRecheckUpdate() }
            // lưu cache khi info sẵn sàng
            coroutine.launch(SupervisorJob()) {
                if (info.canRequestAds()) {
                    withContext(Dispatchers.IO) {
                        WriteBooleanPref(
                            key = "key_cmp_status",
                            boolean = true
                        ).execute()
                    }
                } else {
                    withContext(Dispatchers.IO) {
                        WriteBooleanPref(
                            key = "key_cmp_status",
                            boolean = false
                        ).execute()
                    }
                }
            }
        }

        /**
         * Logs the failure only, because the splash ad was already loaded before the update
         * request and the flow carries on.
         */
        fun onFormError(error: FormError) {
            AdEventsManager.trackStep("loadSplashScreenAd") { logCmpRecheckFail() }
            // không làm gì; vẫn tiếp tục flow mà không block
        }

        fun logCmpStart(needRequest: Boolean, canRequestAd: Boolean): String =
            "cmp start needRequest=$needRequest,canRequestAd=$canRequestAd"

        fun logCmpNotNeeded(): String = "cmp not need request"

        fun logCmpNoInternet(): String = "cmp not connect internet"

        fun logCmpRequestForm(): String = "cmp start request form"

        fun logCmpRecheckUpdate(): String = "cmp recheck onUpdate"

        fun logCmpRecheckFail(): String = "cmp  recheck onFail"
    }

    suspend operator fun invoke(coroutine: CoroutineScope) {
        // Runs alongside the rest of invoke and is not awaited. Any exception while computing days
        // or setting the property is printed and swallowed, and days is 0 when analyticsActivity
        // is null.
        coroutine.launch {
            try {
                // track retention và push user property
                val days = analyticsActivity?.let {
                    ConditionEvaluator.daysSinceInstall(it)
                } ?: 0L
                analyticsActivity?.let { a ->
                    val fa = FirebaseAnalytics.getInstance(a)
                    fa.setUserProperty(
                        "ik_retention",
                        days.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AdEventsManager.trackEvent("pre_start_load")
        // 0) kiểm tra CMP đã có quyết định ?
        val cmpEnable = withContext(Dispatchers.IO) {
            ReadBooleanPref(
                key = "key_cmp_status",
                defaultValue = false
            ).execute()
        }
        val premiumChecked = PremiumChecker.checkPremium(context)
        val requestConfig = withContext(Dispatchers.IO) {
            ReadBooleanPref(
                key = "cmp_config_request_enable",
                defaultValue = false
            ).execute()
        }
        // Either flag being true makes a consent request needed; for example, requestConfig false
        // and premiumChecked true give needRequestCMP true.
        val needRequestCMP = requestConfig || premiumChecked
        AdEventsManager.trackStep("loadSplashScreenAd") { logCmpStart(needRequestCMP, cmpEnable) }
        if (!needRequestCMP) {
            AdEventsManager.trackStep("loadSplashScreenAd") { logCmpNotNeeded() }
            AdEventsManager.loadSplashAd(placement, needRequest, callback)
            return
        }

        // 1) Có internet ?
        val hasNet = withContext(Dispatchers.IO) { PremiumChecker.getNetworkType(context) != SDKNetworkType.NotConnect }
        // When offline, consent is skipped and the ad loads directly.
        if (!hasNet) {
            AdEventsManager.trackStep("loadSplashScreenAd") { logCmpNoInternet() }
            AdEventsManager.loadSplashAd(placement, needRequest, callback)
            return
        }

        // 2) chưa có consent CMP thì đánh dấu rồi load ad
        if (!cmpEnable) {
            // When key_cmp_status is false (the default when it was never written), the activity
            // is only handed to AdLogger.requestCmpForm and the ad loads, with no UMP update here.
            AdLogger.requestCmpForm(activity)
            AdEventsManager.loadSplashAd(placement, needRequest, callback)
            return
        }
        // The ad load starts before the consent update, so the update never delays it.
        AdEventsManager.loadSplashAd(placement, needRequest, callback)
        // 3) chạy CMP
        val info = ConsentRequestParameters.Builder().build()
        val act = activity
        AdEventsManager.trackStep("loadSplashScreenAd") { logCmpRequestForm() }
        // With a null activity no consent update is requested, and key_cmp_status keeps its stored
        // value.
        if (act != null) {
            val ci = UserMessagingPlatform.getConsentInformation(act.applicationContext)
            ci.requestConsentInfoUpdate(
                act,
                info,
                { startConsentTask(coroutine, ci) },
                { formError -> onFormError(formError) }
            )
        }
    }
}
