/*
 * Picks and shows native full-screen ads by routing requests to lazily created AdMob, Ad Manager,
 * MAX and PAG controllers, then falls back to a backup adapter. The public showAd overloads and
 * requestAdsPriority each launch a coroutine on adScope and return at once; results reach callers
 * only through their listeners. On the ShowAdListener path, the code first checks whether any
 * controller holds an available ad. It then tries each configured adapter for the screen in order
 * until one network reports a successful show. If none does, it hands off to a backup that only
 * the MAX or PAG controller can serve. getConfigDto keeps the last config it found in cachedDto,
 * which every later lookup shares.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.admanager.AdManagerLoader
import com.dortalor.sdk.ik_sdk.ads7.AdMobCoreLoader
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.base.NetworkAdLoader
import com.dortalor.sdk.ik_sdk.callback.NativeFullScreenLoadListener
import com.dortalor.sdk.ik_sdk.common.SdkFlags
import com.dortalor.sdk.ik_sdk.config.AdapterConfigStore
import com.dortalor.sdk.ik_sdk.listener.AdPriorityListener
import com.dortalor.sdk.ik_sdk.listener.ShowAdListener
import com.dortalor.sdk.ik_sdk.ads2.MaxAdHandler
import com.dortalor.sdk.ik_sdk.max.MaxConfig
import com.dortalor.sdk.ik_sdk.pangle.AdConfig
import com.dortalor.sdk.ik_sdk.pangle.PagNativeAdapter
import com.dortalor.sdk.ik_sdk.repository.SdkConfigRepository
import com.dortalor.sdk.ik_sdk.utils.NetworkUtil
import com.dortalor.sdk.ik_sdk.utils.SdkLog
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object AdUnitFetcher : AdRepository() {

    /**
     * Tag passed to every SdkLog.d call in this object.
     */
    private const val TAG = "IKNativeFullScreenController_"
    private val NATIVE_FORMAT = IKAdFormat.NATIVE_FULL

    private val adManagerController by lazy { AdManagerLoader() }
    /**
     * Lazy means the MAX flag is read once, on first access; if it is off then, this stays null
     * for the process and every caller must handle null.
     */
    private val maxController by lazy { if (MaxConfig.isEnableMax) MaxAdHandler() else null }
    /**
     * Same as the MAX controller: null for the process if the PAG flag is off at first access.
     */
    private val pagController by lazy { if (AdConfig.isEnablePang) PagNativeAdapter() else null }
    private val adMobController by lazy { AdMobCoreLoader() }

    // Collects the priorities of already loaded ads, network by network
    private suspend fun getAdsPriority(preferCache: Boolean): ArrayList<SDKAdPriorityDto> {
        // The result is grouped by network in call order (AdMob, Ad Manager, MAX, PAG), with at
        // most 8 entries requested from each.
        val result = arrayListOf<SDKAdPriorityDto>()
        loadAdsForNetwork(preferCache, result, AdNetwork.AD_MOB, 8)
        loadAdsForNetwork(preferCache, result, AdNetwork.AD_MANAGER, 8)
        loadAdsForNetwork(preferCache, result, AdNetwork.AD_MAX, 8)
        loadAdsForNetwork(preferCache, result, AdNetwork.AD_PAG, 8)
        return result
    }

    private suspend fun loadAdsForNetwork(
        preferCache: Boolean,
        result: ArrayList<SDKAdPriorityDto>,
        network: AdNetwork,
        maxAdsPerNetwork: Int
    ) {
        // A disabled MAX or PAG controller, or any other AdNetwork value, contributes nothing.
        val adList = when (network) {
            AdNetwork.AD_MOB -> adMobController.getLoadedAds(preferCache, maxAdsPerNetwork)
            AdNetwork.AD_MAX -> maxController?.getLoadedAds(preferCache, maxAdsPerNetwork) ?: emptyList()
            AdNetwork.AD_MANAGER -> adManagerController.getLoadedAds(preferCache, maxAdsPerNetwork)
            AdNetwork.AD_PAG -> pagController?.getLoadedAds(preferCache, maxAdsPerNetwork) ?: emptyList()
            else -> emptyList()
        }
        // Stops at the first entry without a loaded ad
        for (item in adList) {
            val ad = runCatching { item }.getOrNull() ?: break
            // Example: if the second of three entries has no loaded ad, only the first is reported
            // and the third is never looked at.
            if (ad.loadedAd == null) break
            // Stores the network's string value, not the enum, next to the ad's own load and show
            // priorities.
            result.add(SDKAdPriorityDto(network.value, ad.adPriority, ad.showPriority))
        }
    }

    override fun getAdFormat(): IKAdFormat = NATIVE_FORMAT

    // Loads the ad through the given network and waits for the show result
    private suspend fun showAdByNetwork(
        controller: NativeFullScreenAdSource,
        screen: String,
        scriptName: String,
        adUnit: IKAdUnitDto,
        listener: AdNetworkShowCallback
    ): Boolean {
        // Completed by ShowResultCallback; await keeps this coroutine suspended until the callback
        // chain supplies true or false.
        val result = CompletableDeferred<Boolean>()
        val scope = adScope
        val callback = ShowResultCallback(result, listener)
        controller.log("showAd load 1")
        controller.loadAd(scope, scriptName, screen, adUnit, LoadThenShowCallback(controller, scope, scriptName, screen, callback))
        return result.await()
    }

    override suspend fun getBackupAdapter(): IKAdapterDto? = AdapterConfigStore.getBackupAdapter()

    /**
     * Returns null for each disabled or invalid case; otherwise it returns whatever value
     * BackupLoadCallback completes the deferred with.
     */
    private suspend fun loadSingleBackupAd(screen: String, itemAds: IKSdkProdWidgetDetailDto): Any? {
        SdkLog.d(TAG) { "loadSingleBackupAd" }
        val scriptName = AdScriptName.getShowValue()
        // Only an explicit false disables backup; a null enableBackup is treated as enabled.
        if (itemAds.enableBackup == false) {
            SdkLog.d(TAG) { "loadSingleBackupAd onAdShowFail_ disable backup" }
            return null
        }
        if (!SdkFlags.enableBackupAd) {
            SdkLog.d(TAG) { "loadSingleBackupAd onAdShowFail_ disable backup" }
            return null
        }
        val adapter = getBackupAdapter()
        if (adapter == null || !adapter.enable) {
            SdkLog.d(TAG) { "loadSingleBackupAd onAdShowFail" }
            return null
        }
        // An adapter that resolves to no ad unit also yields null.
        val adUnit = getAdUnit(adapter) ?: return null
        // Only MAX and PAG can serve the backup; a backup adapter on AdMob or Ad Manager ends here
        // as invalid.
        val controller = when (adapter.adNetwork) {
            AdNetwork.AD_MAX.value -> maxController
            AdNetwork.AD_PAG.value -> pagController
            else -> null
        }
        if (controller == null) {
            SdkLog.d(TAG) { "loadSingleBackupAd onAdShowFail_ network invalid" }
            return null
        }
        SdkLog.d(TAG) { "loadSingleBackupAd loadSingleAdTimeout" }
        val result = CompletableDeferred<Any?>()
        val callback = BackupLoadCallback(result, controller)
        controller.loadSingleAdTimeout(adScope, screen, adUnit, scriptName, false, callback)
        return result.await()
    }

    private suspend fun loadAndShowAd(
        screen: String,
        listener: LoadAndShowListener,
        itemAds: IKSdkProdWidgetDetailDto,
        error: IKAdError
    ) {
        val scriptName = AdScriptName.getShowValue()
        SdkLog.d(TAG) { "loadAndShowAd" }
        // When offline, the caller's error is reported with network "unknown" and no backup is
        // tried.
        if (!NetworkUtil.isInternetAvailable()) {
            listener.onAdShowFail(error, scriptName, "unknown")
            SdkLog.d(TAG) { "loadAndShowAd_ onAdShowFail_ $error" }
            return
        }
        val config = getConfigDto()
        // A config that is null or has no adapters goes straight to the backup path.
        if (config?.adapters.isNullOrEmpty()) {
            loadAndShowBackupAd(screen, itemAds, error, listener)
            SdkLog.d(TAG) { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
            return
        }
        // Adapters flagged disableLoadAndShow are dropped; a null flag keeps the adapter.
        val adapters = getAdapterList(screen)?.filter { it.disableLoadAndShow != true }
        if (adapters.isNullOrEmpty()) {
            loadAndShowBackupAd(screen, itemAds, error, listener)
            return
        }
        // Adapters without a resolvable ad unit are dropped; the remaining pairs keep the screen's
        // adapter order.
        val adUnits = withContext(Dispatchers.Default) {
            adapters.mapNotNull { adapter -> getAdUnit(adapter)?.let { adapter.adNetwork to it } }
        }
        if (adUnits.isEmpty()) {
            loadAndShowBackupAd(screen, itemAds, error, listener)
            SdkLog.d(TAG) { "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
            return
        }
        // Networks are tried one after another on Main. For example, with [AdMob, MAX], if AdMob
        // returns false then MAX is tried, and if MAX returns true the backup is skipped.
        withContext(Dispatchers.Main) {
            for ((network, adUnit) in adUnits) {
                if (loadAndShowAdNetwork(screen, network, adUnit, AdNetworkShowCallback(listener, scriptName))) {
                    return@withContext
                }
            }
            loadAndShowBackupAd(screen, itemAds, error, listener)
        }
    }

    private suspend fun loadAndShowAdNetwork(
        screen: String,
        adNetwork: String?,
        adUnit: IKAdUnitDto,
        listener: AdNetworkShowCallback
    ): Boolean {
        SdkLog.d(TAG) { "loadAndShowAdNetwork" }
        val scriptName = AdScriptName.getShowValue()
        // An unknown network notifies the listener and returns false so the loop moves on; a
        // disabled MAX or PAG controller returns false without notifying.
        return when (adNetwork) {
            AdNetwork.AD_MOB.value -> showAdByNetwork(adMobController, screen, scriptName, adUnit, listener)
            AdNetwork.AD_MANAGER.value -> showAdByNetwork(adManagerController, screen, scriptName, adUnit, listener)
            AdNetwork.AD_MAX.value -> maxController?.let { showAdByNetwork(it, screen, scriptName, adUnit, listener) } ?: false
            AdNetwork.AD_PAG.value -> pagController?.let { showAdByNetwork(it, screen, scriptName, adUnit, listener) } ?: false
            else -> {
                listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD), scriptName)
                SdkLog.d(TAG) { "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
                false
            }
        }
    }

    // Retries the config lookup a few times before falling back to the cached one
    override suspend fun getConfigDto(): IKSdkNativeFullScreenDto? {
        // Up to 4 attempts with a 500 ms pause after each miss, so a config that never appears
        // costs about 2 s before the cached copy is returned.
        repeat(4) {
            val dto = SdkConfigRepository.getNativeFullScreenDto()
            if (dto != null) {
                // Each successful lookup refreshes the cache used as the fallback below.
                cachedDto = dto
                return dto
            }
            delay(500L)
        }
        return cachedDto
    }

    private suspend fun loadAndShow(
        hasValidAd: Boolean,
        listener: ShowAdListener,
        screen: String,
        retryWithBackup: Boolean,
        itemAds: IKSdkProdWidgetDetailDto
    ) {
        val scriptName = AdScriptName.getShowValue()
        // When no controller reported an available ad, the show fails at once without loading or
        // trying backup.
        if (!hasValidAd) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), scriptName, "unknown")
            return
        }
        SdkLog.d(TAG) { "showAdNormal_ loadAndShow" }
        // Mutable counter, starting at 1, that LoadAndShowListener can read and change across
        // callbacks.
        val showCount = Ref.IntRef()
        showCount.element = 1
        // The same NOT_VALID_ADS_TO_SHOW error is passed down as the error reported on offline or
        // backup failures.
        loadAndShowAd(
            screen,
            LoadAndShowListener(listener, retryWithBackup, showCount, screen, itemAds),
            itemAds,
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }

    /**
     * Checks run in order and stop at the first hit; a null MAX or PAG controller counts as having
     * no ad.
     */
    private suspend fun hasAvailableAd(preferCache: Boolean): Boolean {
        if (adMobController.hasAvailableAd(preferCache, 8)) return true
        if (adManagerController.hasAvailableAd(preferCache, 8)) return true
        if (maxController?.hasAvailableAd(preferCache, 8) == true) return true
        return pagController?.hasAvailableAd(preferCache, 8) == true
    }

    /**
     * Hands the show to the controller without waiting; the outcome arrives through
     * ShowNetworkCallback.
     */
    private fun showAdNetwork(controller: NativeFullScreenAdSource, screen: String, listener: ShowAdListener) {
        val scriptName = AdScriptName.getShowValue()
        SdkLog.d(TAG) { "showAdNetwork" }
        controller.showAd(adScope, screen, scriptName, ShowNetworkCallback(listener))
    }

    private fun showAdNetworkBackup(
        controller: NativeFullScreenAdSource,
        screen: String,
        listener: ShowAdListener,
        itemAds: IKSdkProdWidgetDetailDto,
        job: Job
    ) {
        val scriptName = AdScriptName.getShowValue()
        SdkLog.d(TAG) { "showAdNetworkBackup_ showAvailableAd" }
        // The job and item config go into ShowBackupCallback along with the listener.
        controller.showAd(adScope, screen, scriptName, ShowBackupCallback(listener, job, screen, itemAds))
    }

    /**
     * Returns right away in the disabled cases; otherwise the adapter lookup and show run in a
     * separate coroutine, so the caller does not wait for them.
     */
    private fun loadAndShowBackupAd(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        error: IKAdError,
        listener: ShowAdListener?
    ) {
        SdkLog.d(TAG) { "loadAndShowBackupAd" }
        val scriptName = AdScriptName.getShowValue()
        // The two disabled cases report different network strings, "unknown" and "disable", which
        // lets listeners tell them apart.
        if (itemAds.enableBackup == false) {
            listener?.onAdShowFail(error, scriptName, "unknown")
            SdkLog.d(TAG) { "loadAndShowBackupAd_ onAdShowFail_ disable backup" }
            return
        }
        if (!SdkFlags.enableBackupAd) {
            listener?.onAdShowFail(error, scriptName, "disable")
            SdkLog.d(TAG) { "loadAndShowBackupAd_ onAdShowFail_ disable backup" }
            return
        }
        adScope.launchWithSupervisorJob {
            // The ad unit is only checked for existence here; an adapter that is disabled or has
            // no ad unit becomes null.
            val adapter = getBackupAdapter()?.takeIf { it.enable == true && getAdUnit(it) != null }
            val controller = when (adapter?.adNetwork) {
                AdNetwork.AD_MAX.value -> maxController
                AdNetwork.AD_PAG.value -> pagController
                else -> null
            }
            // With a null listener nothing is shown, since there would be no one to report the
            // result to.
            if (controller == null || listener == null) {
                listener?.onAdShowFail(error, scriptName, "unknown")
                return@launchWithSupervisorJob
            }
            showAdNetwork(controller, screen, listener)
        }
    }

    /**
     * onAdLoaded is always called, with null for any disabled or invalid backup case.
     */
    fun showAd(screen: String, itemAds: IKSdkProdWidgetDetailDto, adListener: NativeFullScreenLoadListener) {
        SdkLog.d(TAG) { "showAdNormal" }
        adScope.launchWithSupervisorJob(Dispatchers.Default) {
            adListener.onAdLoaded(loadSingleBackupAd(screen, itemAds))
        }
    }

    /**
     * preferCache only affects the initial availability check; retryWithBackup goes into
     * LoadAndShowListener.
     */
    fun showAd(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: ShowAdListener,
        preferCache: Boolean,
        retryWithBackup: Boolean
    ) {
        SdkLog.d(TAG) { "showAdNormal" }
        adScope.launchWithSupervisorJob(Dispatchers.Default) {
            loadAndShow(hasAvailableAd(preferCache), adListener, screen, retryWithBackup, itemAds)
        }
    }

    override fun getAdManagerController(): NetworkAdLoader = adManagerController

    /**
     * Always asks the controllers with preferCache set to true.
     */
    fun requestAdsPriority(screen: String, listener: AdPriorityListener?) {
        adScope.launchWithSupervisorJob {
            // With a null listener the safe call skips evaluating its argument, so no priorities
            // are collected at all.
            listener?.onResult(getAdsPriority(true))
        }
    }

    /**
     * May be null when MAX was disabled at first access.
     */
    override fun getMaxController(): NetworkAdLoader? = maxController

    /**
     * May be null when PAG was disabled at first access.
     */
    override fun getPagController(): NetworkAdLoader? = pagController

    override fun getAdMobController(): NetworkAdLoader = adMobController
}
