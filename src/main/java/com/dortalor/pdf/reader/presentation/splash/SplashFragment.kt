/*
 * Runs the splash screen: it decides whether to preload, show or skip a splash ad, then asks the
 * shared main view model to dismiss the splash. setupViews preloads the ad for eligible users.
 * bindViewModel collects the main UI state and the splash view model's events, and once config
 * init is done, handleInitState routes by the new-user US/BR flags, external opening and current
 * day. Every route ends in goToTheNextScreen, which waits TIME_DELAY_SPLASH and then calls
 * dismissAdsSplash, or in handleShowAdsSplash, whose outcome arrives through onAdsShowed and
 * onAdsShowFail. The companion flag isSplashAdsShowed is shared state that allows one show per
 * setup.
 */
package com.dortalor.pdf.reader.presentation.splash

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.ads2.AdLogger
import com.app.logging.LoggerHolder
import com.app.main.MainUiState
import com.lib.misc.Placeholder
import com.dortalor.network.monitor.ConnectivityListener
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.app.remoteconfig2.SetupOpenAdConfig
import com.app.splash.AutoNextEvent
import com.app.splash.OpenFromExternalEvent
import com.ralrono.vi.SplashEvent
import com.ralrono.vi.StartSplashAnim
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.vi.HiltSplashFragment
import com.dortalor.pdf.reader.databinding.ActivitySplashBinding
import com.dortalor.sdk.ik_sdk.splash.SplashAd
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment :
    HiltSplashFragment(ActivitySplashBinding::inflate) {

    /**
     * Read only in onAdsShowFail, which takes the first value of isOnline; as a lateinit field it
     * throws if read before injection.
     */
    @Inject
    lateinit var networkMonitor: ConnectivityListener

    private val splashViewModel by viewModels<SplashViewModel>()

    private val ikSplashAd = Placeholder()

    companion object {
        // Delay in milliseconds used by simulateLoadingSplash, so every route that skips the ad
        // keeps the splash up this long before dismissing.
        private const val TIME_DELAY_SPLASH = 2500L

        /** Guard chống show ads 2 lần */
        var isSplashAdsShowed = false
    }

    override val screenName get() = "splash_screen"

    override val statusBarColor get() = R.color.neutral5

    fun goToNextScreen(state: MainUiState) {
    }

    // Full display only for the Vietnam region and only before the cut-off date
    override val isFullDisplay: Boolean get() {
        // Returns false when the fragment has no context; otherwise both the region check and the
        // time check must hold, with milliseconds zeroed so the cut-off is an exact instant.
        return context?.let {
            AppUtils.isVietnamRegion(it) && Calendar.getInstance().apply {
                set(2025, Calendar.SEPTEMBER, 10, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis > System.currentTimeMillis()
        } ?: false
    }

    override val isLightStatusBar get() = true

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupViews() {
        AdLogger.adEnabled = false
        lifecycleScope.launch {
            // Resets the one-shot guard at each setup, because the flag lives in the companion
            // object and outlives any single fragment instance.
            isSplashAdsShowed = false

            // A reopen after SAD hands control to checkFileSAD and never preloads an ad.
            if (isOpenFromSAD()) {
                mainViewModel.checkFileSAD()
                return@launch
            }

            // These early returns skip the call to SplashAd.loadAd for a reopen after SAD, a new US user on
            // day 1, a new BR user or a premium user. The US day-1 and premium rules match
            // shouldSkipSplashAds.
            val isNewUserUs = mainViewModel.isNewUserUsFlow()
            val isNewUserOffer = isNewUserUs && mainViewModel.uiState.value.currentDay == 1
            if (isNewUserOffer) return@launch

            val isNewUserBr = mainViewModel.isNewUserBrFlow()
            val isPremium = isUserPremium()

            if (isNewUserBr || isPremium) return@launch

            val externalData = mainViewModel.uiState.value.uriDataExternal
            // The placement must match the one handleShowAdsSplash later shows: external data
            // gives "start_external", otherwise "start".
            val placementSplash = if (externalData != null) "start_external" else "start"
            val enableBackfillSplash = mainViewModel.enableBackFillSplash()

            // Only loads the ad; showing happens later in handleShowAdsSplash.
            SplashAd.loadAd(
                activity,
                placementSplash,
                null,
                enableBackfillSplash
            )
        }
    }

    override fun bindViewModel() {
        // Each state emission with isInitConfigDone true runs the routing again; the
        // isSplashAdsShowed guard stops a repeated route from showing a second ad.
        collectInViewLifecycle(
            { mainViewModel.uiState.collect(this::handleInitState) },
            { splashViewModel.eventFlow.collect(this::handleSplashExternalEvent) }
        )
    }

    fun handleInitState(state: MainUiState) {
        // Nothing is routed until config init reports done.
        if (!state.isInitConfigDone) return
        lifecycleScope.launch {
            val isOpenFromExternal = state.uriDataExternal != null
            val isNewUserBr = mainViewModel.isNewUserBrFlow()
            val isNewUserUs = mainViewModel.isNewUserUsFlow()
            LoggerHolder.tag("SplashFragment")
            LoggerHolder.debug("handleInitState: Open from external")

            // Example: a new US user on day 1 who opens from the icon goes to launchAppFromIcon,
            // where shouldSkipSplashAds returns true and the splash is dismissed at once, without
            // the TIME_DELAY_SPLASH wait.
            if (isNewUserUs) {
                when {
                    isOpenFromExternal -> splashViewModel.checkAdsExternal()
                    state.currentDay == 1 -> launchAppFromIcon(state)
                    else -> goToTheNextScreen()
                }
            } else {
                // New BR users record an external open and send tracking; a reopen after SAD goes
                // straight to the next screen instead of checking for external ads.
                if (isNewUserBr) {
                    if (isOpenFromExternal) {
                        mainViewModel.saveOpenAppFrom("external")
                        sendTracking(state)

                        if (isOpenFromSAD()) {
                            goToTheNextScreen()
                        } else {
                            splashViewModel.checkAdsExternal()
                        }
                    } else {
                        sendTracking(state)
                        goToTheNextScreen()
                    }
                } else {
                    LoggerHolder.tag("SplashFragment")
                    LoggerHolder.debug("isOpenFromExternal ===> $isOpenFromExternal")
                    // Users flagged as neither new US nor new BR follow the standard external or
                    // icon launch.
                    if (isOpenFromExternal) launchAppFromExternal(state) else launchAppFromIcon(state)
                }
            }
        }
    }

    fun handleSplashExternalEvent(splashEvent: SplashEvent) {
        when (splashEvent) {
            is OpenFromExternalEvent -> {
                LoggerHolder.tag("SplashFragment")
                LoggerHolder.debug("handleInitState: Open from external ===?")
                // An external-open event always uses the "start_external" placement; the
                // onboarding event below is logged only for new BR users.
                handleShowAdsSplash(true)

                lifecycleScope.launch {
                    if (mainViewModel.isNewUserBrFlow()) {
                        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                            "ft_onboarding",
                            true,
                            "action_type" to "action",
                            "action_name" to "show_ads",
                            "feature_target" to "no",
                            "status" to null,
                        )
                    }
                }
            }

            is AutoNextEvent -> {
                // Dismisses after the standard delay, and logs the auto_next onboarding event only
                // for new BR users.
                goToTheNextScreen()
                lifecycleScope.launch {
                    if (mainViewModel.isNewUserBrFlow()) {
                        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                            "ft_onboarding",
                            true,
                            "action_type" to "action",
                            "action_name" to "auto_next",
                            "feature_target" to "no",
                            "status" to null,
                        )
                    }
                }
            }

            is StartSplashAnim -> handleSplashAnim(animType = splashEvent.animType)
        }
    }

    fun handleShowAdsSplash(isExternal: Boolean = false) {
        // Set before the coroutine starts, so a second call arriving while the first is still
        // suspended returns here.
        if (isSplashAdsShowed) return

        isSplashAdsShowed = true
        val placement = if (isExternal) "start_external" else "start"

        lifecycleScope.launch {
            // Premium and US day-1 users are dismissed immediately, without the splash delay.
            if (shouldSkipSplashAds()) {
                mainViewModel.dismissAdsSplash()
                return@launch
            }

            // The listener receives this fragment; onAdsShowFail is handed the listener and calls
            // its onAdsDismiss.
            SplashAd.showAd(
                activity,
                placement,
                0L,
                SplashAdListener(this@SplashFragment),
            )

            delay(5000L)
        }
    }

    /**
     * Applies the same premium and US day-1 rule that stops the preload in setupViews.
     */
    private suspend fun shouldSkipSplashAds(): Boolean =
        isUserPremium()
                || (mainViewModel.isNewUserUsFlow() && mainViewModel.uiState.value.currentDay == 1)

    /**
     * Tracks the failure for new BR users only. When online, the listener's dismiss runs at once;
     * the delay applies only offline.
     */
    suspend fun onAdsShowFail(listener: SplashAdListener) {

        if (mainViewModel.isNewUserBrFlow()) {
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                "ft_onboarding",
                true,
                "action_type" to "action",
                "action_name" to "show_ads",
                "feature_target" to "yes",
                "status" to "fail",
            )
        }

        // Without a connection, keep the splash visible for the usual delay before moving on
        val isInternetAvailable = networkMonitor.isOnline.first()
        if (!isInternetAvailable) {
            simulateLoadingSplash()
        }
        listener.onAdsDismiss()
    }

    /**
     * Only tracks success for new BR users; dismissing the splash is left to other code.
     */
    suspend fun onAdsShowed() {

        if (mainViewModel.isNewUserBrFlow()) {
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                "ft_onboarding",
                true,
                "action_type" to "action",
                "action_name" to "show_ads",
                "feature_target" to "yes",
                "status" to "success",
            )
        }
    }

    /**
     * Runs in lifecycleScope, so if the fragment is destroyed during the wait, dismissAdsSplash is
     * never called.
     */
    fun goToTheNextScreen() {
        lifecycleScope.launch {
            simulateLoadingSplash()
            mainViewModel.dismissAdsSplash()
        }
    }

    suspend fun simulateLoadingSplash() {
        delay(TIME_DELAY_SPLASH)
    }

    fun isOpenFromSAD(): Boolean {
        // Returns false when there is no activity or the extra is absent.
        return activity?.intent?.getBooleanExtra("IS_REOPEN_AFTER_SAD", false) ?: false
    }

    fun launchAppFromExternal(state: MainUiState) {
        mainViewModel.saveOpenAppFrom("external")
        sendTracking(state)
        lifecycleScope.launch {
            val isStartAdsExternal =
                ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().enableStartAdsExternal
            val interval = SetupOpenAdConfig.INSTANCE.getRemoteConfig().adFrequencyInterval

            // Show the splash ad only on every `interval`-th session unless forced by config
            if (isOpenFromSAD() ||
                (!isStartAdsExternal && interval != 0 && state.appSession % interval != 0)
            ) {
                goToTheNextScreen()
            } else {
                handleShowAdsSplash(true)
            }
        }
    }

    /**
     * Does not check the session interval; whether the ad shows depends only on the guard and the
     * skip rule in handleShowAdsSplash.
     */
    fun launchAppFromIcon(state: MainUiState) {
        sendTracking(state)
        lifecycleScope.launch {
            handleShowAdsSplash()
        }
    }

    private fun handleSplashAnim(animType: SplashAnimType) {
        // VN plays its animation in the icon view and hides the full-screen view. FULL_VN does the
        // reverse. Any other type hides the full-screen view and replays whatever composition the
        // icon view already holds.
        when (animType) {
            SplashAnimType.VN -> {
                binding.run {
                    if (totalSplashAnim.visibility != View.GONE) {
                        totalSplashAnim.visibility = View.GONE
                    }
                    loadingIoAnim(iconApp, R.raw.anim_vn_splash)
                    iconApp.playAnimation()
                }
            }

            SplashAnimType.FULL_VN -> {
                binding.run {
                    if (totalSplashAnim.visibility != View.VISIBLE) {
                        totalSplashAnim.visibility = View.VISIBLE
                    }
                    loadingIoAnim(totalSplashAnim, R.raw.anim_splash_full_vietnam)
                    totalSplashAnim.playAnimation()
                    if (iconApp.visibility != View.GONE) {
                        iconApp.visibility = View.GONE
                    }
                }
            }

            else -> {
                binding.run {
                    if (totalSplashAnim.visibility != View.GONE) {
                        totalSplashAnim.visibility = View.GONE
                    }
                    iconApp.playAnimation()
                }
            }
        }
    }

    private fun loadingIoAnim(view: LottieAnimationView, res: Int, onStart: (() -> Unit)? = null) {
        // Loads the composition synchronously on the calling thread; if no composition comes back,
        // the view keeps its previous one and onStart is not run.
        LottieCompositionFactory.fromRawResSync(view.context, res).value?.let { comp ->
            view.setComposition(comp)
            onStart?.invoke()
        }
    }

    fun sendTracking(state: MainUiState) {
        lifecycleScope.launch {
            // Reads the open source half a second later, then logs screen_active with it.
            delay(500L)
            val openFrom = mainViewModel.getAppOpenFrom()
            AnalyticsEvents.logEventStart("screen_active", openFrom)
            // On the first session, the "sad" property is set to "none" in three places: AdLogger,
            // Firebase Analytics and the main view model.
            if (state.isFirstSession) {
                AdLogger.setUserProperty("sad", "none")
                FirebaseAnalytics.getInstance(requireContext()).setUserProperty("sad", "none")
                mainViewModel.setSADProperties("none")
            }
        }
    }
}
