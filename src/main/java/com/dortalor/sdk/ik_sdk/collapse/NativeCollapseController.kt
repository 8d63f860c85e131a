/*
 * Picks and shows native ads for the collapsible banner slot, built on the AdRepository base and
 * its shared scope and collapseDto. A show request moves to a background coroutine, then passes a
 * premium check, fetches the server config and keeps only adapters tagged "native". The remaining
 * ad units are sorted by priority and tried one at a time until one load succeeds. When the config
 * is empty, no unit is left or every load fails, control goes to showBackupAd, which first checks
 * two backup switches. loadAllNetworks separately collects priority records for ads already loaded
 * by the AdMob, Ad Manager and Max controllers.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.ads.AdConfig2
import com.dortalor.sdk.ik_sdk.ads2.AdLoader2
import com.dortalor.sdk.ik_sdk.ads2.MaxIntegration
import com.dortalor.sdk.ik_sdk.adloader.AdManagerLoader3
import com.dortalor.sdk.ik_sdk.ads7.AdMobNetwork
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.loader2.AdController
import com.dortalor.sdk.ik_sdk.loader2.AdShowListener
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import com.dortalor.sdk.ik_sdk.widget.CollapsibleBannerListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Controller for native ads shown in the collapsible banner (BANNER_COLLAPSE_C2) slot.
 */
object NativeCollapseController : AdRepository() {
    private const val TAG = "IKNativeCollapseNativeController"

    override val adFormat: IKAdFormat = IKAdFormat.BANNER_COLLAPSE_C2

    /**
     * Each network controller is created on first use and tagged with the same script name
     * "banner_collapse_c2".
     */
    override val adManagerController: AdManagerLoader3 by lazy { createAdManagerController() }
    /**
     * Stays null when the Max integration is not available, so every Max path below must handle a
     * missing controller.
     */
    override val adMaxController: AdLoader2? by lazy { createAdMaxController() }
    override val adMobController: AdMobNetwork by lazy { createAdMobController() }
    /**
     * A getter that returns null on every read, so this repository has no fallback controller.
     */
    override val fallbackController: AdEventTracker? get() = null

    /**
     * Always passes loadAds = true and backup = true; backup becomes canShow in showAdNormal, so
     * calls from here never take its early failure branch.
     */
    fun showCollapseAds(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: CollapsibleBannerListener
    ) = showAdsCollapse(screen, itemAds, adListener, loadAds = true, backup = true)

    private fun createAdManagerController() = AdManagerLoader3().apply { scriptName = "banner_collapse_c2" }

    private fun createAdMaxController() =
        if (MaxIntegration.isAvailable()) AdLoader2().apply { scriptName = "banner_collapse_c2" }
        else null

    private fun createAdMobController() = AdMobNetwork().apply { scriptName = "banner_collapse_c2" }

    override suspend fun fetchAdapterConfig(): Any? = AdapterRegistry.fetchConfig()

    /**
     * Tries up to four times and waits 500 ms after each miss, including the last one. A source
     * that never arrives therefore costs about 2 s before the cached collapseDto is returned, and
     * that value may still be null.
     */
    override suspend fun fetchBannerCollapseDto(): IKSdkBaseDto? {
        var source: IKSdkBannerCollapseCustomDto? = null
        for (attempt in 0 until 4) {
            source = AdConfigService.fetchCustomDto()
            if (source != null) break
            delay(500L)
        }
        if (source == null) return collapseDto
        // Keep only the adapters tagged as native; fall back to the original config on failure
        collapseDto = runCatching {
            // Example: adapters tagged ["native", "banner", "native"] leave two entries. No match
            // leaves an empty list, which loadAndShowCollapseAd sends to the backup path. If
            // copying or filtering throws, the unfiltered source is stored instead.
            source.copy().apply { adapters = ArrayList(source.adapters?.filter { it.customTag == "native" } ?: emptyList()) }
        }.getOrDefault(source)
        return collapseDto
    }

    /**
     * Results are appended in a fixed order, AdMob, then Ad Manager, then Max, with at most 8
     * entries requested from each network.
     */
    suspend fun loadAllNetworks(useCache: Boolean): ArrayList<SDKAdPriorityDto> {
        val results = ArrayList<SDKAdPriorityDto>()
        loadFromNetwork(useCache, results, AdNetwork.AD_MOB, 8)
        loadFromNetwork(useCache, results, AdNetwork.AD_MANAGER, 8)
        loadFromNetwork(useCache, results, AdNetwork.AD_MAX, 8)
        return results
    }

    private suspend fun loadFromNetwork(useCache: Boolean, results: ArrayList<SDKAdPriorityDto>, network: AdNetwork, maxCount: Int) {
        val ads: List<IKSdkBaseLoadedAd> = when (network) {
            AdNetwork.AD_MOB -> AdEventTracker.loadAds(adMobController, useCache, maxCount)
            AdNetwork.AD_MANAGER -> AdEventTracker.loadAds(adManagerController, useCache, maxCount)
            AdNetwork.AD_MAX -> adMaxController?.let { AdEventTracker.loadAds(it, useCache, maxCount) } ?: emptyList()
            else -> emptyList()
        }
        // Stops at the first entry without a loaded ad
        ads.forEach { item ->
            val ad = runCatching { item }.getOrNull()
            // This return exits loadFromNetwork, not only the lambda. Later items from the same
            // network are skipped, but the next network in loadAllNetworks is still loaded.
            if (ad == null || ad.loadedAd == null) return
            results.add(SDKAdPriorityDto(network.value, ad.adPriority, ad.showPriority))
        }
    }

    private fun showAdsCollapse(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: AdEventListener4,
        loadAds: Boolean,
        backup: Boolean
    ) {
        Logger.logDebug(TAG) { "showAdNormal" }
        // Runs on the IO dispatcher under a supervisor job, so the caller returns at once and a
        // failure here does not cancel sibling coroutines in scope.
        scope.launchWithSupervisorJob(Dispatchers.IO) {
            showAdNormal(backup, adListener as CollapsibleBannerListener, screen, loadAds, itemAds)
        }
    }

    suspend fun showAdNormal(
        canShow: Boolean,
        adListener: CollapsibleBannerListener,
        screen: String,
        loadAds: Boolean,
        itemAds: IKSdkProdWidgetDetailDto
    ) {
        val scriptName = AdScriptName.getShowValue()
        if (!canShow) {
            adListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), scriptName, "unknown")
            return
        }
        Logger.logDebug(TAG) { "showAdNormal_ loadAndShow" }
        // A shared, mutable counter that starts at 1 and is handed to RetryingAdListener by
        // reference rather than as a copied Int.
        val retryCount = Ref.IntRef()
        retryCount.element = 1
        loadAndShowCollapseAd(
            screen,
            RetryingAdListener(adListener, loadAds, retryCount, screen, itemAds),
            itemAds,
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }

    private suspend fun loadAndShowCollapseAd(
        screen: String,
        adListener: RetryingAdListener,
        config: IKSdkProdWidgetDetailDto,
        error: IKAdError
    ) {
        val scriptName = AdScriptName.getShowValue()
        Logger.logDebug(TAG) { "loadAndShowAd" }
        if (!PremiumChecker.canShowAd()) {
            adListener.onAdShowFail(error, scriptName, "unknown")
            Logger.logDebug(TAG) { "loadAndShowAd_ onAdShowFail_ $error" }
            return
        }

        val controller = this.fetchBannerCollapseDto()
        val adapters = controller?.adapters

        if (adapters.isNullOrEmpty()) {
            this.showBackupAd(screen, config, error, adListener)
            Logger.logDebug(TAG) { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
            return
        }

        // Adapters with disableLoadAndShow == true are dropped; a null value keeps the adapter.
        val highestPriority = loadAdapterTriples(screen)
            ?.filter { it.disableLoadAndShow != true }

        if (highestPriority.isNullOrEmpty()) {
            this.showBackupAd(screen, config, error, adListener)
            return
        }

        // Flatten the adapters into (network, priority, ad unit) entries, highest priority first
        val sortedList = withContext(Dispatchers.IO) {
            // Example: adapter A with units of priority 3 and 1, and adapter B with priority 2,
            // give the order A3, B2, A1. A null priority counts as 0. The sort is stable, so equal
            // priorities keep their adapter order.
            highestPriority.flatMap { adapter ->
                adapter.adData.orEmpty().map { adUnit -> Triple(adapter.adNetwork.orEmpty(), adUnit.adPriority ?: 0, adUnit) }
            }.sortedByDescending { it.second }
        }
        if (sortedList.isEmpty()) {
            this.showBackupAd(screen, config, error, adListener)
            Logger.logDebug(TAG) { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
            return
        }
        // any stops at the first unit whose load returns true, so units are tried one after
        // another and each waits for its result. Each attempt gets a new DelegatingAdListener
        // around the same RetryingAdListener. The backup runs only when every unit returns false.
        sortedList.any { (adNetwork, _, adUnitDto) ->
            val delegate = DelegatingAdListener(adListener)
            loadAdForNetwork(screen, adNetwork, adUnitDto, delegate)
        }.takeIf { !it }?.let {
            this.showBackupAd(screen, config, error, adListener)
            Logger.logDebug(TAG) { "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
        }
    }

    private suspend fun loadAdForNetwork(
        screen: String,
        adNetwork: String,
        adUnit: IKAdUnitDto,
        adListener: DelegatingAdListener
    ): Boolean {
        Logger.logDebug(TAG) { "loadAndShowAdNetwork" }
        val scriptName = AdScriptName.getShowValue()

        // An unknown network name reports NO_DATA_TO_LOAD_AD and returns false. A missing Max
        // controller returns false without any callback. In both cases the caller moves on to the
        // next unit.
        return when (adNetwork) {
            AdNetwork.AD_MOB.value -> loadAdUnit(adMobController, screen, scriptName, adUnit, adListener)
            AdNetwork.AD_MANAGER.value -> loadAdUnit(adManagerController, screen, scriptName, adUnit, adListener)
            AdNetwork.AD_MAX.value -> adMaxController?.let {
                loadAdUnit(it, screen, scriptName, adUnit, adListener)
            } ?: false

            else -> {
                adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD), scriptName)
                Logger.logDebug(TAG) { "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
                false
            }
        }
    }

    private suspend fun loadAdUnit(
        controller: AdController,
        screen: String,
        scriptName: String,
        adUnit: IKAdUnitDto,
        adListener: DelegatingAdListener
    ): Boolean {
        // loadAd reports through callbacks, so this deferred turns the callback result into a
        // return value. The coroutine suspends until ShowStateCallback completes it.
        val resultDeferred = CompletableDeferred<Boolean>()
        val response = ShowStateCallback(resultDeferred, adListener)
        controller.log("showAd load 1")
        controller.loadAd(scope, scriptName, screen, adUnit, AdShowListener(controller, scope, scriptName, screen, response))
        return resultDeferred.await()
    }

    fun showAvailableAd(
        controller: AdController,
        screen: String,
        adListener: CollapsibleBannerListener,
        itemAds: IKSdkProdWidgetDetailDto,
        job: Job
    ) {
        val scriptName = AdScriptName.getShowValue()
        Logger.logDebug(TAG) { "showAdNetworkBackup_ showAvailableAd" }
        // The job goes to BackupShowListener together with the listener, screen and item config.
        controller.showAd(scope, screen, scriptName, BackupShowListener(adListener, job, screen, itemAds))
    }

    fun showAdNetwork(controller: AdController, screen: String, adListener: AdEventListener4) {
        val scriptName = AdScriptName.getShowValue()
        Logger.logDebug(TAG) { "showAdNetwork" }
        // Listener events pass through NetworkShowListener on their way to the given listener.
        controller.showAd(scope, screen, scriptName, NetworkShowListener(adListener))
    }

    private fun showBackupAd(
        screen: String,
        config: IKSdkProdWidgetDetailDto,
        error: IKAdError,
        adLsn: AdEventListener4?
    ) {
        Logger.logDebug(TAG) { "loadAndShowBackupAd" }
        val scriptName = AdScriptName.getShowValue()

        // The per-item switch blocks the backup only when it is exactly false; null still allows
        // it. Failure is reported with the placement "unknown".
        if (config.enableBackup == false) {
            adLsn?.onAdShowFail(error, scriptName, "unknown")
            Logger.logDebug(TAG) { "loadAndShowBackupAd_ onAdShowFail_ disable backup" }
            return
        }

        // The global switch is checked second and reports the failure with "disable", so the two
        // refusals can be told apart.
        if (!AdConfig2.enableBackup) {
            adLsn?.onAdShowFail(error, scriptName, "disable")
            Logger.logDebug(TAG) { "loadAndShowBackupAd_ onAdShowFail_ disable backup" }
            return
        }

        val wrapper = ListenerWrapper(adLsn, error, scriptName, screen)
        // ListenerWrapper is invoked in a new coroutine on scope, so showBackupAd returns before
        // the backup attempt finishes.
        scope.launchWithSupervisorJob {
            wrapper()
        }
    }
}
