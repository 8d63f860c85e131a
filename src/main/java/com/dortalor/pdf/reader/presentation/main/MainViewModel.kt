/*
 * Keeps the main screen's state and the app's session bookkeeping. It reads remote-config objects
 * and DataStore preferences, works out session, day and ad-gating flags, and publishes them
 * through uiState and other StateFlows. One-shot UI events (open a document, show loading, exit,
 * dismiss splash ads) reach the screen through eventChannel. The init block runs on the io
 * dispatcher: it loads the test-mode flag, seeds the first-open time, tags the user's day bucket,
 * rechecks purchases, and loads banner and HWP settings. initState, reached through
 * fetchRemoteConfig, builds MainUiState from the counters that updateAppSession and
 * updateExternalAppSession advance.
 */
package com.dortalor.pdf.reader.presentation.main

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrono.hf.IKBilling
import com.app.remoteconfig2.FlowAppConfig
import com.app.remoteconfig2.ForceUpdateConfig
import com.app.remoteconfig2.InAppConfig
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.app.remoteconfig2.UpdateAppConfig
import com.app.concurrency.CoroutineDispatchers
import com.app.logging.LoggerHolder
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.ralrono.repository3.Document2
import com.app.repository.DocumentRepository
import com.app.ads2.AdLogger
import com.common.ui.CheckFileSetTheDefault
import com.common.ui.DismissAdsAppOpen
import com.app.main.ExitApp
import com.app.main.MainUiState
import com.common.ui.OpenDocument
import com.app.main.ShowLoadingView
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.app.work.ConvertWorkerRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.dortalor.pdf.reader.base.EventChannel
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    internal val eventChannel: EventChannel,
    internal val dataStorePrefs: SettingsMarker,
    internal val documentProvider: Document2,
    private val dataStore: SettingsMarker,
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val ikBilling: IKBilling,
    private val documentRepository: DocumentRepository,
    internal val convertWorkerRepository: ConvertWorkerRepository,
    @ApplicationContext internal val context: Context,
) : ViewModel() {
    /**
     * Starts as a default MainUiState; its isInitConfigDone becomes true only after initState
     * finishes its update, so readers of the other fields before then see defaults.
     */
    private val _uiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()
    /**
     * Filled at the end of initState from the ads config; it stays false until then.
     */
    private val _homeHideNaviagtionBar: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Reads all counters and remote config, persists some derived values, then replaces uiState in
     * one update. It runs in viewModelScope, so it returns before any of this happens.
     * isBackFromChangeLanguage is not read in the body.
     */
    fun initState(isBackFromChangeLanguage: Boolean) {
        viewModelScope.launch {


            val countInstall = dataStorePrefs.getPreference(PreferenceKeys.appSessionKey, 0)
            val isDoneOnboardFlow =
                dataStorePrefs.getPreference(PreferenceKeys.isDoneOnboardFlowKey, false)
            // The previous version must be read before the next line overwrites it; otherwise
            // hasUpdateApp would compare the version with itself and always be false.
            val curentVer = dataStorePrefs.getPreference(PreferenceKeys.currentAppVersionKey, "")
            val curentAppVersion = "4.2.2"
            dataStorePrefs.putPreference(PreferenceKeys.currentAppVersionKey, curentAppVersion)
            // The day counter defaults to 1 for a fresh install, and updateDaySession advances it
            // once per new calendar day.
            val day = dataStorePrefs.getPreference(PreferenceKeys.appDaySessionKey, 1)



            val configAds = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig()
            val numberShowInterSplash = configAds.numberShowAdsSplash
            val numberShowInterSplashExternal = configAds.numberShowAdsSplashExternal
            val showAdsAfterSession = configAds.showAdsAfterSession
            val typeAdsBack = configAds.typeAdsBack

            // The two onboarding flags are stored under the keys written below and also drive
            // isShowLanguage in the state.
            val configIap = FlowAppConfig.INSTANCE.getRemoteConfig()
            val isEnableOnboardNoneAds = configIap.enableOnboardNoneAds
            val isEnableOnboardBr = configIap.enableOnboardBr
            dataStorePrefs.putPreference(
                PreferenceKeys.enableConfigUsKey,
                isEnableOnboardNoneAds
            )
            dataStorePrefs.putPreference(
                PreferenceKeys.enableOnboardNoneAdsKey,
                isEnableOnboardBr
            )

            val configFlow = FlowAppConfig.INSTANCE.getRemoteConfig()
            // The whole flow config object is serialized with Gson and stored as one JSON string
            // under configIapInAppKey.
            val jsonFlowAppConfig = Gson().toJson(configFlow)
            dataStorePrefs.putPreference(PreferenceKeys.configIapInAppKey, jsonFlowAppConfig)

            val versionConfig = ForceUpdateConfig.INSTANCE.getRemoteConfig()
            LoggerHolder.logger.d(versionConfig.toString())

            if (countInstall == 1) {//sau 1 lan install
                dataStorePrefs.putPreference(PreferenceKeys.userBrNewKey, false)
            }
            // A zero open time means none was stored yet, so the current time is saved before the
            // same-day check.
            val timeOpen = getTimeOpenApp()
            if (timeOpen == 0L) {
                updateTimeOpenApp(System.currentTimeMillis())
            }
            // On the first open of a new calendar day the stored open time is refreshed and the
            // day counter moves from day to day + 1.
            val isOpenInSameDay = isOpenAppInTheSameDay()
            if (!isOpenInSameDay) {
                updateTimeOpenApp(System.currentTimeMillis())
                updateDaySession(day)
            }

            // The per-day session count is maintained by updateCurrentDay, which resets it to 1 on
            // a new day and adds 1 otherwise.
            val sessionDay = dataStorePrefs.getPreference(PreferenceKeys.sessionInDayKey, 0)

            // A zero interval counts as "every session" instead of dividing by zero
            var isShowInterAds =
                sessionDay >= numberShowInterSplash &&
                    (if (numberShowInterSplash == 0) 0 else sessionDay % numberShowInterSplash) == 0
            var isShowFirstAds =
                sessionDay >= numberShowInterSplashExternal &&
                    (if (numberShowInterSplashExternal == 0) 0 else sessionDay % numberShowInterSplashExternal) == 0

            // The very first session after install (first app session, first session of the day)
            // never gets either splash ad, whatever the intervals say.
            if (sessionDay == 1 && countInstall == 1) {
                isShowFirstAds = false
                isShowInterAds = false
            }

            // hasUpdateApp compares the current version with the one stored before this call; see
            // isIncrementalAppVersion.
            _uiState.update {
                it.copy(

                    appSession = countInstall,
                    sessionInDay = sessionDay,
                    numberShowAds = showAdsAfterSession,
                    isShowAdsFromIcon = isShowInterAds,
                    isShowAdsFromExternal = isShowFirstAds,
                    isOpenInSameDay = isOpenInSameDay,

                    isInitConfigDone = true,
                    updateAppConfig = versionConfig,

                    isDoneOnboard = isDoneOnboardFlow,
                    hasUpdateApp = isIncrementalAppVersion(curentAppVersion, curentVer),
                    currentDay = day,
                    isShowLanguage = isEnableOnboardNoneAds,
                )
            }
            _homeHideNaviagtionBar.update {
                ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().homeHideNavigationBar
            }
        }

    }

    /**
     * Defaults to every BannerType; initHomeBanner replaces it only when a non-blank stored config
     * exists.
     */
    internal val _homeBannerState = MutableStateFlow(BannerType.entries.toList())
    val homeBannerState = _homeBannerState.asStateFlow()

    /**
     * Set from the "enable_hwp" remote value by getConfigHwp and storeRemoteConfig; when that key
     * is missing it stays false.
     */
    val _remoteConfigTabHwp = MutableStateFlow(false)
    val remoteConfigTabHwp = _remoteConfigTabHwp.asStateFlow()

    /**
     * Loaded in init as true when mainViewModeKey holds 2; setTestingMain2 changes only this
     * in-memory copy, not the stored key.
     */
    private var isTestingMain2: Boolean = false

    /**
     * These steps run in order on the io dispatcher, so the open time is seeded before the day
     * bucket is tracked and the banner is loaded.
     */
    init {
        viewModelScope.launch(appCoroutineDispatchers.io) {
            isTestingMain2 = dataStorePrefs.getPreference(PreferenceKeys.mainViewModeKey, 1L) == 2L
            if (getTimeOpenApp() == 0L) {
                updateTimeOpenApp(System.currentTimeMillis())
            }
            checkAndTrackUserDays()
            recheckIAPInfo()
            initHomeBanner()

            getConfigHwp()
        }
    }

    suspend fun updateIAPState(isPremium: Boolean) {
        dataStorePrefs.putPreference(PreferenceKeys.isUserPremiumKey, isPremium)
    }

    /**
     * Set to true by updateTriggeredSS; nothing in this class sets it back to false.
     */
    var isTriggeredSS = false
    /**
     * Tags the user with one day-bucket property, sent to both AdLogger and Firebase Analytics. A
     * stored flag per bucket makes each tag go out at most once. The method stops after the first
     * bucket it tags.
     */
    private suspend fun checkAndTrackUserDays() {
        val daySession = dataStorePrefs.getPreference(PreferenceKeys.appDaySessionKey, 1)

        val userProperty2960 =
            dataStorePrefs.getPreference(PreferenceKeys.hasTracked2960DaysKey, false)
        val userPropertyMore60 =
            dataStorePrefs.getPreference(PreferenceKeys.hasTrackedMore60DaysKey, false)
        val userPropertyUnder30 =
            dataStorePrefs.getPreference(PreferenceKeys.hasTracked029DaysKey, false)


        // 0..<29 covers days 0 to 28, so day 29 falls into the next bucket.
        if (daySession in 0..<29 && !userPropertyUnder30) {
            AdLogger.setUserProperty("user_property_date", "type_user_1_29_day")
            if (context != null) {
                FirebaseAnalytics.getInstance(context).setUserProperty("user_property_date", "type_user_1_29_day")
            }
            dataStorePrefs.putPreference(PreferenceKeys.hasTracked029DaysKey, true)
            return
        }


        // Covers days 29 to 60; day 61 and later go to the last bucket.
        if (daySession in 29..<61 && !userProperty2960) {
            AdLogger.setUserProperty("user_property_date", "type_user_29_60_day")
            if (context != null) {
                FirebaseAnalytics.getInstance(context).setUserProperty("user_property_date", "type_user_29_60_day")
            }
            dataStorePrefs.putPreference(PreferenceKeys.hasTracked2960DaysKey, true)
            return
        }

        if (daySession > 60 && !userPropertyMore60) {
            AdLogger.setUserProperty("user_property_date", "type_user_more_60_day")
            if (context != null) {
                FirebaseAnalytics.getInstance(context).setUserProperty("user_property_date", "type_user_more_60_day")
            }
            dataStorePrefs.putPreference(PreferenceKeys.hasTrackedMore60DaysKey, true)
        }

    }

    /**
     * Held only in memory, so it is 0 for a new ViewModel and the first check after creation
     * passes the cooldown.
     */
    private var lastTimeShowInterAd = 0L
    fun setLastTimeShowInterAd() {
        lastTimeShowInterAd = System.currentTimeMillis()
    }

    /**
     * Returns true only when the long-term ads script is on, this placement is enabled, the
     * install is at least userDay days old, and 30 seconds (30000 ms) have passed since
     * setLastTimeShowInterAd.
     */
    suspend fun canShowInterOptionReadFile(): Boolean {

        val days = AppUtils.getDaysSinceInstall(context)
        val longTermConfig = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().longTermScriptAds

        if (!longTermConfig.enable) return false
        if (!longTermConfig.enableInterOptionReadFile) return false
        if (days < longTermConfig.userDay) return false

        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTimeShowInterAd < 30000L) return false
        return true
    }

    /**
     * Uses the same long-term gates plus a limit of one showing per calendar day. That limit is
     * measured from the time setWelcomeBackDialogShowed stored.
     */
    suspend fun canShowWelcomeBackDialog(): Boolean {
        val days = AppUtils.getDaysSinceInstall(context)
        val longTermConfig = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().longTermScriptAds
        if (!longTermConfig.enable) return false
        if (!longTermConfig.enableDialogWcb) return false
        if (days < longTermConfig.userDay) return false
        if (isOpenAppInTheSameDayWcb()) return false

        return true
    }

    /**
     * Same long-term gates as the other checks, without a cooldown or a daily limit.
     */
    suspend fun enableBackFillSplash(): Boolean {
        val days = AppUtils.getDaysSinceInstall(context)
        val longTermConfig = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().longTermScriptAds
        if (!longTermConfig.enable) return false
        if (!longTermConfig.enableBackFillSplash) return false
        if (days < longTermConfig.userDay) return false

        return true
    }

    /**
     * The stored time feeds isOpenAppInTheSameDayWcb, which blocks the dialog for the rest of that
     * calendar day.
     */
    suspend fun setWelcomeBackDialogShowed() {
        val currentTime = System.currentTimeMillis()
        dataStorePrefs.putPreference(PreferenceKeys.wcbDialogShowKey, currentTime)
    }

    private suspend fun getTimeOpenApp(): Long {
        return dataStorePrefs.getPreference(PreferenceKeys.timeOpenAppKey, 0L)
    }

    /**
     * The same-day result is taken before the open time is refreshed. A new day therefore both
     * advances the day counter and restarts the per-day session count at 1.
     */
    private suspend fun updateCurrentDay() {
        val day = dataStorePrefs.getPreference(PreferenceKeys.appDaySessionKey, 1)
        val isOpenInSameDay = isOpenAppInTheSameDay()
        if (!isOpenInSameDay) {
            updateTimeOpenApp(System.currentTimeMillis())
            updateDaySession(day)
        }
        val sessionInDay = dataStorePrefs.getPreference(PreferenceKeys.sessionInDayKey, 0)
        updateSessionInDay(if (isOpenInSameDay) sessionInDay + 1 else 1)
    }

    private suspend fun updateDaySession(currentDay: Int) {
        dataStorePrefs.putPreference(PreferenceKeys.appDaySessionKey, currentDay + 1)
    }

    /**
     * Compares the year and the day of year of the stored open time with now, in the default time
     * zone. Example: Dec 31 and Jan 1 differ in year, so the result is false. A stored 0 maps to 1
     * Jan 1970 and also gives false.
     */
    private suspend fun isOpenAppInTheSameDay(): Boolean {

        val timeOpenApp = getTimeOpenApp()

        val previousSession = Calendar.getInstance()
        previousSession.timeInMillis = timeOpenApp
        val previousSessionDay = previousSession.get(Calendar.DAY_OF_YEAR)
        val previousSessionYear = previousSession.get(Calendar.YEAR)

        val today = Calendar.getInstance()
        val todayDay = today.get(Calendar.DAY_OF_YEAR)
        val todayYear = today.get(Calendar.YEAR)

        return !(previousSessionYear != todayYear || previousSessionDay != todayDay)

    }

    /**
     * True only when the day counter is 29 to 60 and the remote enableTestUser29_60 flag is on;
     * getAdsIdByDays relies on this.
     */
    private suspend fun isUserIn29To60Days(): Boolean {
        val daySession = dataStorePrefs.getPreference(PreferenceKeys.appDaySessionKey, 1)
        if (daySession in 29..<61) {
            val isEnableTestUser29_60 =
                ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().enableTestUser29_60
            if (isEnableTestUser29_60) {
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * Same calendar comparison as isOpenAppInTheSameDay, but against the welcome-back dialog time;
     * a stored 0 gives false, so the dialog can show.
     */
    private suspend fun isOpenAppInTheSameDayWcb(): Boolean {

        val timeOpenApp = dataStorePrefs.getPreference(PreferenceKeys.wcbDialogShowKey, 0L)

        val previousSession = Calendar.getInstance()
        previousSession.timeInMillis = timeOpenApp
        val previousSessionDay = previousSession.get(Calendar.DAY_OF_YEAR)
        val previousSessionYear = previousSession.get(Calendar.YEAR)

        val today = Calendar.getInstance()
        val todayDay = today.get(Calendar.DAY_OF_YEAR)
        val todayYear = today.get(Calendar.YEAR)

        return !(previousSessionYear != todayYear || previousSessionDay != todayDay)

    }

    private suspend fun updateSessionInDay(session: Int) {
        dataStorePrefs.putPreference(PreferenceKeys.sessionInDayKey, session)
    }

    /**
     * Adds 1 to the per-day session count when the stored open time is today; otherwise sets it to
     * 1.
     */
    private suspend fun updateSessionInDay() {
        val isOpApInSameDay = isOpenAppInTheSameDay()
        val sessionInDay = dataStorePrefs.getPreference(PreferenceKeys.sessionInDayKey, 0)
        val currentSession = if (isOpApInSameDay) {
            sessionInDay + 1
        } else {
            1
        }
        updateSessionInDay(currentSession)
    }

    /**
     * Launches the DataStore write in viewModelScope and returns without waiting for it.
     */
    private fun updateTimeOpenApp(timeStamp: Long) {
        viewModelScope.launch {
            dataStorePrefs.putPreference(PreferenceKeys.timeOpenAppKey, timeStamp)
        }
    }

    /**
     * The fetch result arrives in a callback. The fetched values are passed to
     * storeRemoteConfigValues first, and then initState rebuilds the state.
     */
    fun fetchRemoteConfig(isBackFromChangeLanguage: Boolean) {
        AdLogger.fetchNewRemoteConfigData {
            viewModelScope.launch {
                storeRemoteConfigValues(AdLogger.getRemoteConfigData())
                initState(isBackFromChangeLanguage)
            }
        }
    }

    /**
     * The listener wraps this ViewModel, so billing results come back through it.
     */
    private fun recheckIAPInfo() {
        ikBilling.reCheckIAP(MainViewModelBillingListener(this))
    }

    fun dismissAdsSplash() {
        // Main.immediate lets the event be sent at once when the caller is already on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            eventChannel.send(DismissAdsAppOpen)
        }
    }

    fun showLoading(isShow: Boolean) {
        viewModelScope.launch {
            eventChannel.send(ShowLoadingView(isShow))
        }
    }

    fun onExitApp(isRateApp: Boolean) {
        viewModelScope.launch {
            eventChannel.send(ExitApp(isRateApp))
        }
    }

    fun checkFileSAD() {
        viewModelScope.launch {
            eventChannel.send(CheckFileSetTheDefault)
        }
    }

    fun getEventFlow() = eventChannel.getFlow()
    /**
     * Only the "enable_hwp" entry is used. A missing key or a null boolean leaves the current
     * value as it is.
     */
    fun storeRemoteConfig(data: HashMap<String, IKRmConfigValue>) {
        viewModelScope.launch(appCoroutineDispatchers.io) {
            data["enable_hwp"]?.getBoolean()?.let {
                _remoteConfigTabHwp.value = it
            }
        }
    }

    /**
     * This is a read followed by a write in a separate coroutine; the stored count starts from 0.
     */
    fun increaseBackCount() {
        viewModelScope.launch {
            val backCount = getBackCount()
            dataStore.putPreference(PreferenceKeys.backCountKey, backCount + 1)
        }
    }

    suspend fun getBackCount() = dataStore.getPreference(PreferenceKeys.backCountKey, 0)

    suspend fun isRated() = dataStore.getPreference(PreferenceKeys.isRatedKey, false)

    fun setRated() {
        viewModelScope.launch {
            dataStore.putPreference(PreferenceKeys.isRatedKey, true)
        }
    }

    fun setWidgetAdded() {
        viewModelScope.launch {
            dataStore.putPreference(PreferenceKeys.isAddWidgetKey, true)
        }
    }

    suspend fun isAddWidget() = dataStore.getPreference(PreferenceKeys.isAddWidgetKey, false)



    val homeHideNaviagtionBar: StateFlow<Boolean> = _homeHideNaviagtionBar.asStateFlow()
    fun isConfigInitDone(): Boolean {
        return _uiState.value.isInitConfigDone
    }

    /**
     * Checks run in order: a rated user never sees the prompt. It shows when opened from the icon
     * with exactly 2 backs, or on a version update. It also shows when the day counter equals the
     * remote dayConfigForAutoShowRate, or on the second app session.
     */
    suspend fun shouldShowRate(): Boolean {
        val backCount = getBackCount()
        val isIconApp = _uiState.value.isShowAdsFromIcon
        if (isRated()) return false
        if (isIconApp && backCount == 2 || uiState.value.hasUpdateApp) return true
        val ukConfig = uiState.value.currentDay == InAppConfig.INSTANCE.getRemoteConfig()
            .dayConfigForAutoShowRate
        if (ukConfig) return true
        if (_uiState.value.appSession == 2) return true
        return false
    }

    /**
     * Compares dotted versions part by part and returns true only if the first part that differs
     * is larger in the current version. Example: "4.2.2" vs "4.2.1" gives true. "4.2.2" vs ""
     * gives false, because the part counts differ (3 vs 1). Equal versions, or a non-numeric part
     * reached before any difference, also give false.
     */
    private fun isIncrementalAppVersion(currentVersion: String, previousVersion: String): Boolean {
        val a = currentVersion.split(".")
        val b = previousVersion.split(".")
        if (a.size != b.size) return false
        for (i in a.indices) {
            val ai = a[i].toIntOrNull() ?: break
            val bi = b[i].toIntOrNull() ?: break
            if (ai < bi) return false
            if (ai > bi) return true
        }
        return false
    }

    /**
     * Replaces the state at once on the calling thread, unlike the launched DataStore writes.
     */
    fun updateStoragePermissionGranted(isGranted: Boolean) {
        _uiState.value = _uiState.value.copy(
            isStoragePermissionGranted = isGranted
        )
    }

    fun isTestingMain2() = isTestingMain2

    fun setTestingMain2(isTesting: Boolean) {
        isTestingMain2 = isTesting
    }

    /**
     * Only setShowBannerI2P can change it; it is held in memory only.
     */
    var showBannerI2P: Boolean = false
        private set

    fun setShowBannerI2P(enable: Boolean) {
        showBannerI2P = enable
    }

    fun handleHwpFile() {

    }

    /**
     * True from the second counted day on, and only when the remote enableTestNativeDay2 flag is
     * set.
     */
    suspend fun isEnableTestNativeDay2(): Boolean {
        return withContext(appCoroutineDispatchers.io) {
            val configNativeHomeDay2 = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().enableTestNativeDay2
            val sessionDay = dataStorePrefs.getPreference(PreferenceKeys.appDaySessionKey, 1)
            sessionDay >= 2 && configNativeHomeDay2
        }
    }


    /**
     * During days 29 to 60, with the test flag on, four known placement ids map to their "_29_60"
     * variants. Every other id, and every id outside that window, is returned unchanged.
     */
    suspend fun getAdsIdByDays(adsId: String): String {
        var realAdsId = adsId
        if (isUserIn29To60Days()) {
            when (adsId) {
                "edit_file_inter_click_done" -> {
                    realAdsId = "edit_file_inter_click_done_29_60"
                }

                "home_inter_click_item" -> {
                    realAdsId = "home_inter_click_item_29_60"
                }

                "search_file_inter_back" -> {
                    realAdsId = "search_file_inter_back_29_60"
                }

                "read_file_inter_back_in_app" -> {
                    realAdsId = "read_file_inter_back_in_app_29_60"
                }
            }
        }
        return realAdsId

    }

    /**
     * Returns the stored enableOnboardNoneAdsKey value (false if unset) and copies it into
     * userUsNewKey before returning.
     */
    suspend fun isNewUserUsFlow(): Boolean {
        return withContext(appCoroutineDispatchers.io) {
            val countSession =
                dataStorePrefs.getPreference(PreferenceKeys.appSessionKey, 0)
            if (countSession == 0 && AppUtils.initialized) {
                dataStorePrefs.putPreference(PreferenceKeys.userUsNewKey, true)
            }
            val fUs = dataStorePrefs.getPreference(PreferenceKeys.enableOnboardNoneAdsKey, false)
            dataStorePrefs.putPreference(PreferenceKeys.userUsNewKey, fUs)
            fUs
        }
    }

    /**
     * Also depends on uiState.isShowLanguage, so before initState completes it uses the default
     * state's value.
     */
    suspend fun isNewUserBrFlow(): Boolean {
        return withContext(appCoroutineDispatchers.io) {
            val fUs = dataStorePrefs.getPreference(PreferenceKeys.userBrNewKey, false)
            fUs && uiState.value.isShowLanguage
        }
    }

    /**
     * A blank stored config keeps the default list of every BannerType. JSON that fails to parse
     * turns into an empty list instead of an exception.
     */
    private suspend fun initHomeBanner() {
        val configHomeBanner = dataStorePrefs.getPreference(PreferenceKeys.configHomeBannerKey, "")
        if (configHomeBanner.isBlank()) return
        val homeBannerResult = runCatching {
            val type: Type = object : TypeToken<List<BannerType>>() {}.type
            Gson().fromJson<List<BannerType>>(configHomeBanner, type)
        }
        val homeBanner = homeBannerResult.getOrDefault(emptyList())
        _homeBannerState.value = homeBanner
    }

    fun setSADProperties(property: String) {
        viewModelScope.launch {
            dataStorePrefs.putPreference(
                PreferenceKeys.sadPropertiesKey, property
            )
        }
    }

    /**
     * Reads the remote data already held by AdLogger without fetching, and applies "enable_hwp"
     * only when it is present.
     */
    private fun getConfigHwp() {
        viewModelScope.launch(appCoroutineDispatchers.io) {
            val remote = AdLogger.getRemoteConfigData()
            val remoteIsHwpEnabled: Boolean? =
                remote["enable_hwp"]?.getBoolean()
            val logger = LoggerHolder.logger
            logger.tag("MainViewModel")
            logger.d("getConfigHwp: remoteIsHwpEnabled=$remoteIsHwpEnabled")
            remoteIsHwpEnabled?.let {
                _remoteConfigTabHwp.value = it
            }
        }
    }

    fun openFileExternal(uri: Uri?, mimeType: String?, haveStoragePermission: Boolean) {
        val logger = LoggerHolder.logger
        logger.tag("MainViewModel")
        logger.d("openFileExternal: $uri - $mimeType - $haveStoragePermission")
        viewModelScope.launch {
            eventChannel.send(OpenDocument(uri, mimeType, haveStoragePermission))
        }
    }

    /**
     * A null uri ends the coroutine without sending any event. Otherwise a null mimeType becomes
     * "" for the flag, the worker start is called, and then OpenDocument is sent.
     */
    fun preStartConvertHwpWorker(
        uri: Uri?,
        mimeType: String?,
        isHasPermission: Boolean
    ) {
        viewModelScope.launch {
            if (uri == null) return@launch
            preStartConvertHwpWorker(uri = uri, flag = mimeType ?: "", isBackupUri = isHasPermission)
            eventChannel.send(OpenDocument(uri, mimeType, isHasPermission))
        }
    }

    /**
     * Kept only in memory through the getter and setter below; it is not persisted.
     */
    internal var workerHwpId: String? = null

    fun getWorkerHwpId(): String? {
        return workerHwpId
    }

    fun setWorkerHwpId(id: String?) {
        this.workerHwpId = id
    }

    /**
     * Adds 1 to the total app session count, then updates the day and per-day session counters
     * that initState reads.
     */
    fun updateAppSession() {
        viewModelScope.launch(appCoroutineDispatchers.io) {
            val sessionCount =
                dataStorePrefs.getPreference(PreferenceKeys.appSessionKey, 0)

            dataStorePrefs.putPreference(
                PreferenceKeys.appSessionKey, sessionCount + 1
            )
            updateCurrentDay()
        }
    }

    /**
     * Counts external opens separately but advances the same day and per-day session counters as
     * updateAppSession.
     */
    fun updateExternalAppSession() {
        viewModelScope.launch(appCoroutineDispatchers.io) {
            val sessionCount =
                dataStorePrefs.getPreference(PreferenceKeys.externalAppSessionKey, 0)

            dataStorePrefs.putPreference(
                PreferenceKeys.externalAppSessionKey, sessionCount + 1
            )
            updateCurrentDay()
        }
    }

    fun updateUriDataExternal(uriDataExternal: Uri?, mimeType: String?) {
        // A null mimeType is stored as "".
        _uiState.value = _uiState.value.copy(uriDataExternal = uriDataExternal, mimeType = mimeType ?: "")
    }

    suspend fun getSessionSetAppDefault(): Int {
        return dataStore.getPreference(PreferenceKeys.sessionShowSetAppDfKey, 0)
    }

    /**
     * Stores the session number currently in uiState, which stays at its default until initState
     * has run.
     */
    fun saveSessionShowSAD() {
        viewModelScope.launch {
            val session = _uiState.value.appSession
            dataStore.putPreference(PreferenceKeys.sessionShowSetAppDfKey, session)
        }
    }

    fun saveOpenAppFrom(from: String) {
        viewModelScope.launch {
            dataStorePrefs.putPreference(PreferenceKeys.openAppFromKey, from)
        }
    }

    /**
     * Returns "icon" when saveOpenAppFrom has never stored a value.
     */
    suspend fun getAppOpenFrom() =
        dataStorePrefs.getPreference(PreferenceKeys.openAppFromKey, "icon")

    fun updateTriggeredSS() {
        isTriggeredSS = true
    }

    fun saveTimeShowSAD(time: Long) {
        viewModelScope.launch {
            dataStore.putPreference(PreferenceKeys.timeShowSetAppDfKey, time)
        }
    }

    fun setShowInterAds() {
        viewModelScope.launch {
            dataStorePrefs.putPreference(PreferenceKeys.isShowInterAdsKey, true)
        }
    }

    /**
     * "success" is stored before the type check, so it is written even for a null or unmatched
     * path. The checks run Word, then PDF, then EPUB, and only the first match sets its flag.
     */
    suspend fun setAppDefaultAuthorized(path: String?) {
        dataStore.putPreference(PreferenceKeys.sadPropertiesKey, "success")
        when {
            path != null && FileTypes.isWordFile(path) -> dataStore.putPreference(
                PreferenceKeys.isSetAppDefaultWordKey,
                true
            )

            path != null && FileTypes.isPdfFile(path) -> dataStore.putPreference(
                PreferenceKeys.isSetAppDefaultPdfKey,
                true
            )

            path != null && FileTypes.isEpubFile(path) -> dataStore.putPreference(
                PreferenceKeys.isSetAppDefaultPdfExpansionKey,
                true
            )

            else -> {
                return
            }
        }
    }

    /**
     * Uses the same Word, PDF, EPUB order as setAppDefaultAuthorized. Any other path returns false
     * without reading the store.
     */
    suspend fun isSetAppDefault(path: String): Boolean {
        val key: Preferences.Key<Boolean>? = when {
            FileTypes.isWordFile(path) -> PreferenceKeys.isSetAppDefaultWordKey
            FileTypes.isPdfFile(path) -> PreferenceKeys.isSetAppDefaultPdfKey
            FileTypes.isEpubFile(path) -> PreferenceKeys.isSetAppDefaultPdfExpansionKey
            else -> null
        }

        return if (key != null) {
            dataStore.getPreference(key, false)
        } else false
    }

    fun setDoneOnboardFlow() {
        viewModelScope.launch {
            dataStorePrefs.putPreference(PreferenceKeys.isDoneOnboardFlowKey, true)
        }
    }
}

/** MainUiState's copy as its data class wrote it: every field not named keeps its value. */
private fun MainUiState.copy(
    appSession: Int = this.appSession,
    sessionInDay: Int = this.sessionInDay,
    uriDataExternal: Uri? = this.uriDataExternal,
    mimeType: String = this.mimeType,
    isShowLanguage: Boolean = this.isShowLanguage,
    isShowAdsFromIcon: Boolean = this.isShowAdsFromIcon,
    isShowAdsFromExternal: Boolean = this.isShowAdsFromExternal,
    isStoragePermissionGranted: Boolean = this.isStoragePermissionGranted,
    isOpenInSameDay: Boolean = this.isOpenInSameDay,
    numberShowAds: Int = this.numberShowAds,
    updateAppConfig: UpdateAppConfig = this.updateAppConfig,
    isDoneOnboard: Boolean = this.isDoneOnboard,
    hasUpdateApp: Boolean = this.hasUpdateApp,
    currentDay: Int = this.currentDay,
    isInitConfigDone: Boolean = this.isInitConfigDone,
) = MainUiState(
    onboardFlow, appSession, sessionInDay, uriDataExternal, mimeType, isShowLanguage, isShowAdsFromIcon,
    isShowAdsFromExternal, isStoragePermissionGranted, shouldShowStoragePermissionDialog, isOpenInSameDay,
    numberShowAds, updateAppConfig, isDoneOnboard, hasUpdateApp, currentDay, isInitConfigDone, enableBrFlow,
    enableUsFlow,
)
