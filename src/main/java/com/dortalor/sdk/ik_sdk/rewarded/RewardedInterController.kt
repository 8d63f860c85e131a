/*
 * Singleton repository that loads and shows rewarded interstitial ads on top of AdRepository. The
 * companion holds the single instance, a tag-scoped logger, and lazily built AdMob and Ad Manager
 * loaders that serve both priority collection and the loader getters. loadAd wires a
 * RewardedInterAdListener to a shared Job reference and runs showWithPriorities on
 * Dispatchers.Default, while showAd runs showLoadedAd on Dispatchers.Main. Config comes from
 * AdapterRegistry, or from AdConfigService with retries and a cached fallback.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import com.dortalor.sdk.ik_sdk.adloader.AdManagerAdapter
import com.dortalor.sdk.ik_sdk.ads7.RewardedInterstitialLoader
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import com.app.callbacks2.AdActionHandler
import com.app.callbacks2.RewardedAdShowCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * The private constructor leaves instance as the only object, so every caller shares the state it
 * inherits from AdRepository.
 */
class RewardedInterController private constructor(): AdRepository() {
    companion object {
        val instance: RewardedInterController = RewardedInterController()

        fun logTask(message: () -> String) {
            Logger.log("IKRewardedInterstitialC") { message() }
        }

        fun logNamedTask(name: String, message: () -> String) {
            Logger.log("IKRewardedInterstitialC") { "$name:${message()}" }
        }

        /**
         * Built on first use; the same objects are then returned by getAdMobLoader and
         * getAdManagerLoader below.
         */
        private val adMobLoader by lazy { RewardedInterstitialLoader() }
        private val adManagerLoader by lazy { AdManagerAdapter() }

        private val adFormat =IKAdFormat.REWARD_INTER

        /**
         * Appends one SDKAdPriorityDto per ad the matching loader returns, pairing the network
         * value with that ad's adPriority and showPriority, e.g. AD_MOB with two loaded ads adds
         * two entries. Any network other than AD_MOB or AD_MANAGER adds nothing, and entries
         * already in priorities are kept.
         */
        internal suspend fun collectAdPriorities(
            priorities: ArrayList<SDKAdPriorityDto?>,
            adNetwork: AdNetwork,
            i: Int
        ) {
            fun convert(list: List<IKSdkBaseLoadedAd>) = list.map { SDKAdPriorityDto(
                adNetwork.value,
                it.adPriority,
                it.showPriority
            ) }

            priorities.addAll(
                when (adNetwork) {
                    AdNetwork.AD_MOB -> convert(
                        adMobLoader.loadData(
                            false,
                            i
                        )
                    )

                    AdNetwork.AD_MANAGER -> convert(
                        adManagerLoader.loadData(
                            false,
                            i
                        )
                    )

                    else -> listOf()
                }
            )
        }
    }

    /**
     * Returns a new AdDelegate on every call; nothing is cached.
     */
    fun newDelegate(): AdDelegate {
        return AdDelegate()
    }

    override fun getAdFormat(): IKAdFormat {
        return adFormat
    }

    override suspend fun loadDto(): IKSdkRewardInterDto? {
        return AdapterRegistry.loadRewardInterDto()
    }

    // Polls the config up to four times, 500 ms apart; falls back to the last cached value.
    override suspend fun loadDtoWithRetry(): IKSdkRewardInterDto? {
        // The delay also follows the fourth miss, so a config that never appears costs about 4 ×
        // 500 = 2000 ms before cachedDto is returned.
        repeat(4) {
            val result = AdConfigService.getRewardInterDto()
            if (result != null) {
                // instance is this same singleton, so storing here lets later failed polls fall
                // back to the value.
                instance.cachedDto = result
                return result
            }
            delay(500)
        }
        return cachedDto
    }

    fun loadAd(
        activity: Activity,
        refName: String,
        callback: AdLoader2,
    ) {
        logTask { "screen=$refName start run" }
        // Shared between the listener and showWithPriorities so the listener can cancel whatever
        // job is stored there once the ad shows, fails or closes.
        val resultRef = Ref.ObjectRef<Job?>()
        val adListener = RewardedInterAdListener(callback, resultRef)
        // Starts empty and is handed to showWithPriorities.
        val adPriorities = ArrayList<SDKAdPriorityDto?>()
        // Returns at once; the load runs off the main thread on Dispatchers.Default.
        scope.launchWithSupervisorJob(Dispatchers.Default) {
            showWithPriorities(adPriorities, resultRef, callback, activity, refName, adListener)
        }
    }

    fun showAd(
        activity: Activity,
        screen: String,
        callback: RewardedAdShowCallback,
        event: AdActionHandler
    ) {
        logNamedTask("showRewardedAd") { "$screen, start run" }
        // Unlike loadAd, this runs on Dispatchers.Main and hands the show callback straight to
        // showLoadedAd.
        scope.launchWithSupervisorJob(Dispatchers.Main) {
            showLoadedAd(
                activity,
                callback,
                screen
            )
        }
    }

    override fun getAdManagerLoader(): AdEventTracker = RewardedInterController.adManagerLoader

    /**
     * These two slots return null, so only the AdMob and Ad Manager loaders are offered for this
     * format.
     */
    override fun getNoLoader(): AdEventTracker? = null

    override fun getNoMediationLoader(): AdEventTracker? = null

    override fun getAdMobLoader(): AdEventTracker = RewardedInterController.adMobLoader
}
