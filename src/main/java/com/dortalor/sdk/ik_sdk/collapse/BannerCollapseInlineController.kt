/*
 * Loads and shows an inline collapsible banner by trying the AdMob, Ad Manager and, when its SDK
 * is present, Max network controllers one after another. A show request goes from showAd through
 * showAdNormal, which launches a coroutine, to showAdsForScreen, which wraps the listener and
 * calls loadAdsWithFallback. That method fetches the server config, keeps the adapters enabled for
 * the screen, picks one ad unit per adapter and awaits each network's load until one succeeds.
 * Every dead end goes to handleShowFailure, which either reports the error or starts a backup ad.
 * The cached configDto and ioScope are shared by all these paths, and collectNetworkAds reads the
 * same controllers to list ready ads by priority.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.adapter.AdapterInitializer
import com.dortalor.sdk.ik_sdk.admanager.AdManagerBannerController
import com.dortalor.sdk.ik_sdk.admob.AdMobBannerController
import com.dortalor.sdk.ik_sdk.banner.IKBannerNetworkController
import com.dortalor.sdk.ik_sdk.config.IKSdkRuntimeConfig
import com.dortalor.sdk.ik_sdk.controller.IKBaseFormatController
import com.dortalor.sdk.ik_sdk.controller.IKBaseNetworkController
import com.dortalor.sdk.ik_sdk.data.BannerCollapseConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdShowListener
import com.dortalor.sdk.ik_sdk.max.MaxBannerController
import com.dortalor.sdk.ik_sdk.max.MaxSdkUtils
import com.dortalor.sdk.ik_sdk.utils.AdsStateChecker
import com.dortalor.sdk.ik_sdk.utils.IKLogger
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.widget.BannerCollapseShowListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object BannerCollapseInlineController : IKBaseFormatController() {

    private const val TAG = "IKBannerCollapseInlineController"

    /**
     * Each network controller is created lazily on first use, and all of them are tagged with the
     * same format name.
     */
    private val adMobController by lazy {
        AdMobBannerController().apply { formatName = "banner_collapse_c1_il" }
    }
    private val adManagerController by lazy {
        AdManagerBannerController().apply { formatName = "banner_collapse_c1_il" }
    }
    /**
     * Stays null when the Max SDK is unavailable, so every use goes through a null check that
     * yields false or an empty list.
     */
    private val adMaxController by lazy {
        if (MaxSdkUtils.isSdkAvailable()) {
            MaxBannerController().apply { formatName = "banner_collapse_c1_il" }
        } else {
            null
        }
    }
    private val bannerFormat = IKAdFormat.BANNER_COLLAPSE_C1_IL

    override fun getAdFormat(): IKAdFormat {
        return bannerFormat
    }

    override fun getAdMobController(): IKBaseNetworkController? {
        return adMobController
    }

    override fun getAdManagerController(): IKBaseNetworkController? {
        return adManagerController
    }

    override fun getAdMaxController(): IKBaseNetworkController? {
        return adMaxController
    }

    /**
     * This format has no fallback controller; failed shows are handled through handleShowFailure
     * instead.
     */
    override fun getFallbackController(): IKBaseNetworkController? {
        return null
    }

    suspend fun loadAdUnit(
        adsController: IKBannerNetworkController,
        screenId: String,
        adUnit: IKAdUnitDto,
        listener: LoadAdCallback
    ): Boolean {
        // The load callback completes this deferred once the network reports a result
        val result = CompletableDeferred<Boolean>()
        // The await suspends until the callback completes the deferred, so the caller learns this
        // unit's outcome before trying the next network.
        adsController.loadAd(ioScope, screenId, adUnit, DeferredLoadCallback(result, listener))
        return result.await()
    }

    override suspend fun initAdapters() = AdapterInitializer.initAdapters()

    suspend fun loadAdsWithFallback(
        screenId: String,
        listener: ShowAdCallback,
        itemAds: IKSdkProdWidgetDetailDto,
        error: IKAdError
    ) {
        val scriptName = AdScriptName.getShowValue()
        IKLogger.debug(TAG) { "loadAndShowAd" }
        // This is the only failure exit that reports straight to the listener and never reaches
        // the backup path.
        if (!AdsStateChecker.canShowAds()) {
            listener.onAdShowFail(error, scriptName, "unknown")
            IKLogger.debug(TAG) { "loadAndShowAd_ onAdShowFail_ $error" }
            return
        }
        // Mutates the caller's dto, so the "normal_cl" size stays set on it after this call
        // returns.
        itemAds.adSize = IKAdSizeDto("normal_cl")
        // May suspend for about two seconds while the config is retried.
        val config = fetchBannerConfig()
        if (config?.adapters.isNullOrEmpty()) {
            handleShowFailure(screenId, itemAds, error, listener)
            IKLogger.debug(TAG) { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
            return
        }
        // An adapter is skipped only when disableLoadAndShow is exactly true; a null value counts
        // as enabled.
        val filterAdapters = getAdaptersForScreen(screenId)?.filter { it.disableLoadAndShow != true }
        if (filterAdapters.isNullOrEmpty()) {
            handleShowFailure(screenId, itemAds, error, listener)
            return
        }
        // Adapters without a name, or without an ad unit for that name, are dropped. Their order
        // is kept, so it sets the order in which networks are tried.
        val adUnits = withContext(Dispatchers.Default) {
            filterAdapters.mapNotNull { adapter ->
                val network = adapter.adapterName ?: return@mapNotNull null
                val adUnit = itemAds.getAdUnitRandomByAdapter(network) ?: return@mapNotNull null
                Triple(network, adapter, adUnit)
            }
        }
        if (adUnits.isEmpty()) {
            handleShowFailure(screenId, itemAds, error, listener)
            IKLogger.debug(TAG) { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
            return
        }
        var isLoaded = false
        // Networks are tried sequentially and the loop stops at the first success. For example,
        // with the list [admob, max], if the admob load yields false, max is then loaded.
        for ((network, _, adUnit) in adUnits) {
            if (loadAdForNetwork(screenId, network, adUnit, LoadAdCallback(listener))) {
                isLoaded = true
                break
            }
        }
        if (!isLoaded) {
            handleShowFailure(screenId, itemAds, error, listener)
            IKLogger.debug(TAG) { "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
        }
    }

    suspend fun loadAdForNetwork(
        screenId: String,
        network: String,
        adUnit: IKAdUnitDto,
        listener: LoadAdCallback
    ): Boolean {
        IKLogger.debug(TAG) { "loadAndShowAdNetwork" }
        val scriptName = AdScriptName.getShowValue()
        // Compares the adapter's name string with each AdNetwork value. When Max is missing, the
        // result is false without a listener callback.
        return when (network) {
            AdNetwork.AD_MOB.value -> loadAdUnit(adMobController, screenId, adUnit, listener)
            AdNetwork.AD_MANAGER.value -> loadAdUnit(adManagerController, screenId, adUnit, listener)
            AdNetwork.AD_MAX.value -> adMaxController?.let { loadAdUnit(it, screenId, adUnit, listener) } ?: false
            else -> {
                // An unknown network name is reported as a load failure and returns false, so the
                // caller's loop moves on to the next adapter.
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD), scriptName)
                IKLogger.debug(TAG) { "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
                false
            }
        }
    }

    override suspend fun fetchBannerConfig(): IKSdkBaseDto? {
        var config: IKSdkBannerCollapseCustomDto? = null
        // Makes up to four reads, sleeping 500 ms after each null result, including the last one.
        // All-null reads therefore cost about 2000 ms.
        for (attempt in 0 until 4) {
            config = BannerCollapseConfigRepository.getBannerCollapseConfig()
            if (config != null) {
                break
            }
            delay(500)
        }
        // If every read failed, the previously cached configDto is returned unchanged, and it may
        // itself be null.
        val dto = config ?: return configDto
        runCatching {
            configDto = dto.copy()
            // Only adapters tagged "inline" are kept. If filtering throws, the catch below stores
            // the unfiltered copy instead.
            val dataAdapters = dto.adapters?.filter { it.customTag == "inline" } ?: emptyList()
            configDto?.adapters = ArrayList(dataAdapters)
        }.onFailure {
            configDto = dto.copy()
        }
        return configDto
    }

    suspend fun collectNetworkAds(adSize: IKAdSizeDto?, isPreload: Boolean): ArrayList<SDKAdPriorityDto> {
        val entities = ArrayList<SDKAdPriorityDto>()
        // Asks each network for at most 8 loaded ads, so one call yields at most 24 entries.
        collectAdsForNetwork(isPreload, adSize, entities, AdNetwork.AD_MOB, 8)
        collectAdsForNetwork(isPreload, adSize, entities, AdNetwork.AD_MANAGER, 8)

        // Banner collapse only support Ad Max Banner format
        if (adSize == null || adSize.adType == null || adSize.adType == "normal" || adSize.adType == "adaptive") {
            // Max entries are added only for a null size, a null type, "normal" or "adaptive"; a
            // type such as "normal_cl" leaves them out.
            collectAdsForNetwork(isPreload, adSize, entities, AdNetwork.AD_MAX, 8)
        }
        return entities
    }

    suspend fun collectAdsForNetwork(
        isPreload: Boolean,
        adSize: IKAdSizeDto?,
        entities: ArrayList<SDKAdPriorityDto>,
        network: AdNetwork,
        count: Int
    ) {
        val readyAds = when (network) {
            AdNetwork.AD_MOB -> adMobController.getLoadedAds(isPreload, count)
            AdNetwork.AD_MANAGER -> adManagerController.getLoadedAds(isPreload, count)
            AdNetwork.AD_MAX -> adMaxController?.getLoadedAds(isPreload, count) ?: emptyList()
            else -> emptyList()
        }
        for (item in readyAds) {
            val ad = runCatching { item }.getOrNull()
            // The scan stops at the first missing ad, so later items in that network's list are
            // never considered.
            if (ad == null || ad.loadedAd == null) {
                break
            }
            // An ad is accepted when its size equals the request, when it has no size, or when the
            // request is "normal" or "adaptive". For example, a request of type "adaptive" accepts
            // ads of any size.
            if (ad.adSizeDto == adSize || ad.adSizeDto == null ||
                adSize?.adType == "normal" || adSize?.adType == "adaptive"
            ) {
                // Only the network name and the two priorities are recorded, not the ad object.
                entities.add(SDKAdPriorityDto(network.value, ad.adPriority, ad.showPriority))
            }
        }
    }

    fun showAd(screen: String, itemAds: IKSdkProdWidgetDetailDto, listener: BannerCollapseShowListener?) {
        // Always passes true for both canShowAd and isFirstShow.
        showAdNormal(screen, itemAds, listener, true, true)
    }

    fun showAdNormal(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        listener: AdShowListener?,
        canShowAd: Boolean,
        isFirstShow: Boolean
    ) {
        IKLogger.debug(TAG) { "showAdNormal" }
        // The listener must be a non-null BannerCollapseShowListener, since the cast happens
        // before any coroutine starts.
        val showListener = listener as BannerCollapseShowListener
        // The work runs in ioScope on Dispatchers.Default, so showAdNormal returns before any ad
        // is loaded.
        ioScope.launchWithSupervisorJob(Dispatchers.Default) {
            showAdsForScreen(canShowAd, showListener, screen, isFirstShow, itemAds)
        }
    }

    suspend fun showAdsForScreen(
        canShowAd: Boolean,
        listener: BannerCollapseShowListener,
        screenId: String,
        isFirstShow: Boolean,
        dto: IKSdkProdWidgetDetailDto
    ) {
        val scriptName = AdScriptName.getShowValue()
        if (!canShowAd) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), scriptName, "unknown")
            return
        }
        IKLogger.debug(TAG) { "showAdNormal_ loadAndShow" }
        // The counter starts at 1 and is passed by reference, so the callback and this call share
        // one value.
        val showCount = Ref.IntRef()
        showCount.element = 1
        val internalListener = ShowAdCallback(listener, isFirstShow, showCount, screenId, dto)
        loadAdsWithFallback(screenId, internalListener, dto, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }

    fun loadAndShowAd(
        adsController: IKBannerNetworkController,
        screenId: String,
        listener: BannerCollapseShowListener,
        dto: IKSdkProdWidgetDetailDto,
        job: Job
    ) {
        val scriptName = AdScriptName.getShowValue()
        IKLogger.debug(TAG) { "showAdNetwork" }
        // Shows an ad the network controller already holds, and hands the job and dto to the
        // callback.
        adsController.showAvailableAd(ioScope, screenId, scriptName, ShowAvailableAdCallback(listener, job, screenId, dto))
    }

    fun showAdWithListener(adsController: IKBannerNetworkController, screenId: String, listener: AdShowListener?) {
        val scriptName = AdScriptName.getShowValue()
        IKLogger.debug(TAG) { "showAdNetworkBackup_ showAvailableAd" }
        // Used on the backup path; the listener may be null.
        adsController.showAvailableAd(ioScope, screenId, scriptName, BackupShowCallback(listener))
    }

    fun handleShowFailure(screenId: String, dto: IKSdkProdWidgetDetailDto, error: IKAdError, listener: AdShowListener?) {
        IKLogger.debug(TAG) { "loadAndShowBackupAd" }
        val scriptName = AdScriptName.getShowValue()
        // Backup is blocked only when the item's flag is exactly false; a null flag allows it.
        if (dto.enableBackup == false) {
            listener?.onAdShowFail(error, scriptName, "unknown")
            IKLogger.debug(TAG) { "loadAndShowBackupAd_ onAdShowFail_ disable backup" }
            return
        }
        // The global runtime switch is checked second and reports the reason "disable" instead of
        // "unknown".
        if (!IKSdkRuntimeConfig.enableBackup) {
            listener?.onAdShowFail(error, scriptName, "disable")
            IKLogger.debug(TAG) { "loadAndShowBackupAd_ onAdShowFail_ disable backup" }
            return
        }
        // The backup runs asynchronously, so this method returns before its outcome reaches the
        // listener.
        ioScope.launchWithSupervisorJob {
            loadAndShowBackupAd(listener, error, scriptName, screenId)
        }
    }
}
