/*
 * Gives screens a base activity that inflates the subclass's view binding, follows the premium
 * state and puts interstitial, reward and widget ads and the two billing screens behind a few
 * calls. The premium state snapshot decides in handleStartFeatureWithAdsCondition whether a
 * feature runs at once, after an interstitial, after an unlock dialog offering a reward ad or the
 * sale screen, or after a billing screen. Billing outcomes return through two activity-result
 * launchers into one shared pair of stored success and failure lambdas. The ad managers are
 * created on first use and destroyed in onDestroy, together with the loading overlay that
 * showLoading adds to the decor view. isAdShowing keeps a second interstitial from starting while
 * one is up, and the widget helpers wait until an ad view is attached and its parent is shown
 * before they load or show anything.
 */
package com.dortalor.pdf.reader.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.core.ads.AdsController
import com.ralrono.adcallbacks.InjectableActivityBase
import com.ralrono.adcallbacks.PremiumRewardCallback
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.pdf.binding.CustomAdBaseBinding
import com.dortalor.pdf.binding.CustomNativeBinding
import com.dortalor.pdf.binding.NativeBannerBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.binding.NativeAdMediaBindingBase
import com.dortalor.pdf.binding.NativeNormalBottomBinding
import com.ralrono.screenad.ScreenAdManager
import com.app.callbacks2.AdLoadCallback
import com.app.callbacks2.AdLoadingCallback
import com.app.callbacks2.AdShowCallback
import com.app.callbacks2.InterstitialCallback
import com.app.callbacks2.RewardedAdShowCallback
import com.app.callbacks2.AdInteractionCallback
import com.app.premium.PremiumFlowMarker
import com.dortalor.ads.reward.RewardAdManager
import androidx.databinding.ViewDataBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.collectInActivityLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AdsAction
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.presentation.premium.premium_manager.ScriptIapInAppType
import com.dortalor.pdf.reader.utils.AdsExtKt
import com.dortalor.pdf.reader.widget.bottom_sheet.premium_or_reward.UnlockFeatureDialog
import com.dortalor.pdfreader.xs.system.MainControl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Hilt injects the fields during super.onCreate, which is why onCreate calls super before
 * setupPremiumMonitoring reads premiumFlowInfoManager.
 */
@AndroidEntryPoint
abstract class SampleBaseActivity<VB : ViewBinding> : InjectableActivityBase() {

    /**
     * Single source of the premium flow state: its premiumFlowInfoState is read both by its
     * current value, for one-off decisions, and as a flow, for monitoring, and its methods record
     * feature use and decide the ads action.
     */
    @Inject
    lateinit var premiumFlowInfoManager: PremiumFlowMarker


    /**
     * The overlay added by the latest showLoading, or null once hideLoading has removed it;
     * showInterAdCustom and showBackAppInterAd pass a loading callback only while this is
     * non-null.
     */
    private var loadingView: View? = null
    /**
     * Created on first use with this activity's lifecycle by loadInterAd, showInterAd,
     * showInterAdCustom or showBackAppInterAd, and destroyed and cleared in onDestroy.
     */
    private var ikInterstitialAd: ScreenAdManager? = null
    /**
     * Created lazily by showRewardAd, loadRewardAd or preloadRewardAd; performShowRewardAd does
     * nothing while it is still null.
     */
    var ikRewardAd: RewardAdManager? = null
    /**
     * A no-op callback added to AdsExtKt.shownAdViews in onCreate and removed in onDestroy; it is
     * nullable only so it can be cleared after that removal.
     */
    private var openAddCallback: InterstitialCallback? = object : InterstitialCallback {
        override fun onAdLoadFailed() {}
        override fun onAdShown() {}
        override fun onAdDismiss() {}
    }

    /**
     * Set true when showInterAd or showInterAdCustom start a show and false on dismiss, failure or
     * timeout; while true a further request fails at once with error 111. showBackAppInterAd
     * neither reads nor sets it.
     */
    var isAdShowing: Boolean = false

    /**
     * The subclass's view binding, set in onCreate before setupData runs.
     */
    lateinit var binding: VB

    /**
     * Called once in onCreate; the returned binding's root becomes the content view.
     */
    abstract fun onInflateView(inflater: LayoutInflater): VB
    /**
     * Runs after setContentView, so subclasses can use binding here.
     */
    abstract fun setupData(savedInstanceState: Bundle?)

    // Callback actions after purchase from feature logic
    private var onPurchaseSuccessAction: (() -> Unit)? = null
    /**
     * Both are overwritten by every goToIAPDefault or goToIAPSale call and cleared after each
     * billing result, so only the latest billing request gets its actions run.
     */
    private var onPurchaseFailedAction: (() -> Unit)? = null

    /**
     * Hook called with isUserPremium of each state the collector receives; the default does
     * nothing.
     */
    open fun onPremiumStatusChanged(isPremium: Boolean) {}

    /**
     * Collection is tied to the activity lifecycle by collectInActivityLifecycle, and
     * collectLatest cancels an unfinished handler for an older state when a newer one arrives.
     */
    private fun setupPremiumMonitoring() {
        collectInActivityLifecycle {
            premiumFlowInfoManager.premiumFlowInfoState.collectLatest { state ->
                onPremiumStatusChanged(state.isUserPremium)
            }
        }
    }

    /**
     * Hook called by showInterExit on the turns when no exit interstitial is shown; the default
     * does nothing, so a subclass must finish the screen itself if it wants to.
     */
    open fun actionExit() {

    }

    /**
     * Reads the current state value without suspending; loadInterAd uses it to skip loading for
     * premium users.
     */
    fun shouldHideAds(): Boolean = premiumFlowInfoManager.premiumFlowInfoState.value.isUserPremium

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires. A result with no
     * data or without the extra counts as failure: backing out of the screen with no data gives
     * false.
     */
    private val billingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleBillingResult(result.data?.getBooleanExtra(BUNDLE_KEY_PURCHASE_SUCCESS, false) ?: false)
    }

    /**
     * Same handling as billingLauncher but for the sale screen; both feed the same
     * handleBillingResult and the same stored actions.
     */
    private val billingSaleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleBillingResult(result.data?.getBooleanExtra(BUNDLE_KEY_PURCHASE_SUCCESS, false) ?: false)
    }

    /**
     * Runs the success or the failure action, then clears both so a later result cannot run them
     * again; when no failure action was given, a failed or cancelled purchase runs nothing.
     */
    private fun handleBillingResult(isSuccess: Boolean) {
        if (isSuccess) onPurchaseSuccessAction?.invoke() else onPurchaseFailedAction?.invoke()
        onPurchaseSuccessAction = null
        onPurchaseFailedAction = null
    }

    /**
     * The order matters: super injects fields, premium monitoring then needs
     * premiumFlowInfoManager, and setupData needs binding to be assigned and attached as the
     * content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsExtKt.shownAdViews.add(openAddCallback)
        setupPremiumMonitoring()
        binding = onInflateView(layoutInflater)
        setContentView(binding.root)
        setupData(savedInstanceState)
    }

    /**
     * Releases both ad managers and the overlay and drops references held in fields, then removes
     * this activity from ActivityProvider.
     */
    override fun onDestroy() {
        super.onDestroy()
        ikInterstitialAd?.destroy()
        ikInterstitialAd = null
        ikRewardAd?.destroy()
        ikRewardAd = null
        // hideLoading needs loadingView to remove the overlay, so it runs before the reference is
        // cleared.
        hideLoading()
        loadingView = null
        baseLoadingAdBgLayer = null
        // The removal must happen before openAddCallback is set to null, otherwise the registered
        // object would not be found.
        AdsExtKt.shownAdViews.remove(openAddCallback)
        ActivityProvider.clearActivity(this)
        openAddCallback = null
    }

    /**
     * Offers the user a reward ad or the sale screen to unlock a feature; on the sale path
     * nextAction runs only after a successful purchase, since no failure action is given.
     */
    private fun showUnlockFeatureDialog(feature: AppFeature, screenName: String, nextAction: () -> Unit) {
        val supportFragmentManager = supportFragmentManager
        val dialog = UnlockFeatureDialog().apply {
            onUnlockByReward = {
                // nextAction runs only when the ad closes after the reward was earned; a failed show
                // is counted for the feature (handleStartFeatureWithAdsCondition lets it through after two).
                this@SampleBaseActivity.showRewardAd(screenName, PremiumRewardCallback(nextAction, this@SampleBaseActivity, feature))
            }
            // A failed or cancelled purchase here leaves nextAction unrun and the stored actions
            // cleared.
            onUnlockByPremium = {
                this@SampleBaseActivity.goToIAPSale(nextAction)
            }
        }

        // DialogFragment.show commits normally and would throw once state is saved, so after
        // onSaveInstanceState the dialog is added with commitAllowingStateLoss and container id 0,
        // meaning it is not placed in any view container.
        if (!supportFragmentManager.isStateSaved) {
            dialog.show(supportFragmentManager, UnlockFeatureDialog::class.java.name)
        } else {
            supportFragmentManager.beginTransaction().add(0, dialog, UnlockFeatureDialog::class.java.name).commitAllowingStateLoss()
        }
    }

    /**
     * Decides an AdsAction for the feature and then dispatches it. Example: a non-premium user on
     * the REWARD script with numberOfRewardAdsFailed 2 and currentFeature equal to feature gets
     * PASS_TO_FEATURE_AND_SHOW_INTER_AFTER, so featureAction runs at once, or after an
     * interstitial when showInterstitialInsteadOfReward is true; with 1 failure the unlock dialog
     * appears instead.
     */
    fun handleStartFeatureWithAdsCondition(
        feature: AppFeature,
        featureAction: () -> Unit,
        interAdsScreenName: String,
        rewardAdsScreenName: String,
        showInterstitialInsteadOfReward: Boolean = false
    ) {
        // One snapshot of the state is read here and every later check uses it, even after
        // setCurrentFeature has changed the manager's state.
        val premiumManager = premiumFlowInfoManager
        val state = premiumManager.premiumFlowInfoState.value

        val action = when {
            // Premium users skip every ad; the feature is still recorded as current.
            state.isUserPremium ->{
                premiumManager.setCurrentFeature(feature)
                AdsAction.PASS_TO_FEATURE
            }
            else -> when (ScriptIapInAppType.fromValue(state.configScriptIapInApp.typeScript)) {
                // ----------------------------
                //              IAP
                // ----------------------------
                ScriptIapInAppType.IAP -> {
                    // The manager picks the action; the state passed is the snapshot read before
                    // setCurrentFeature ran.
                    premiumManager.setCurrentFeature(feature)
                    premiumManager.resolveAdsAction(feature, state)
                }

                // ----------------------------
                //            REWARD
                // ----------------------------
                ScriptIapInAppType.REWARD -> {
                    // The count must equal exactly 2, and the feature must match the one stored as
                    // current; a count of 3, or a different feature, goes to the dialog again.
                    if (state.numberOfRewardAdsFailed == 2 && feature == state.currentFeature) {
                        premiumManager.setCurrentFeature(feature)
                        AdsAction.PASS_TO_FEATURE_AND_SHOW_INTER_AFTER
                    } else {
                        AdsAction.SHOW_REWARD_DIALOG
                    }
                }

                else -> AdsAction.SHOW_INTER
            }
        }

        when (action) {
            AdsAction.PASS_TO_FEATURE -> featureAction()
            // Both interstitial actions show an ad only when showInterstitialInsteadOfReward is
            // true; otherwise the feature runs straight away with no ad.
            AdsAction.SHOW_INTER, AdsAction.PASS_TO_FEATURE_AND_SHOW_INTER_AFTER -> {
                if (showInterstitialInsteadOfReward) showInterAdsIntermediate(interAdsScreenName, featureAction)
                else featureAction()
            }
            // The reward path uses rewardAdsScreenName, while interstitials use
            // interAdsScreenName.
            AdsAction.SHOW_REWARD_DIALOG -> showUnlockFeatureDialog(feature, rewardAdsScreenName, featureAction)
            // Opens BillingActivity; featureAction runs only on a successful purchase.
            AdsAction.NAVIGATE_TO_VIP -> goToIAPDefault(featureAction, null)
            // Opens BillingSaleActivity through goToIAPSale; as with the VIP screen, featureAction
            // runs only when the purchase succeeds.
            AdsAction.NAVIGATE_VIA_SUB_INAPP -> goToIAPSale(featureAction, null)

        }
    }

    /**
     * Continues with nextAction on every outcome that ends the ad, dismiss, failure or timeout,
     * but not on shown, so the feature starts only after the ad is gone. Calling showInterAd with
     * no feature means a premium user gets error 112 and nextAction still runs.
     */
    private fun showInterAdsIntermediate(screenName: String, nextAction: () -> Unit) {
        showInterAd(screenName, object : AdShowCallback {
            override fun onAdsShowed() {}

            override fun onAdsDismiss() {
                nextAction()
            }

            override fun onAdsShowFail(error: IKAdError) {
                nextAction()
            }

            override fun onAdsShowTimeout() {
                nextAction()
            }
        })
    }

    /**
     * If a reward ad is ready it is shown under the overlay at once; otherwise the overlay goes up
     * and a load races a 15 s timeout. The flags isTimeoutCalled and isAdLoadFinished make sure
     * only the first of timeout or load result reaches listener.
     */
    private fun showRewardAd(nameScreen: String, listener: RewardedAdShowCallback) {
        if (ikRewardAd == null) ikRewardAd = RewardAdManager(lifecycle)

        lifecycleScope.launch {
            // Suspends in lifecycleScope, so the whole flow is cancelled if the activity is
            // destroyed before it resumes.
            val isAdLoaded = AdsController.isRewardAdReadyAsync()
            if (isAdLoaded) {
                showLoading()
                performShowRewardAd(nameScreen, listener)
            } else {
                showLoading()
                var isTimeoutCalled = false
                var isAdLoadFinished = false

                // Gives up waiting for the reward ad after the timeout
                val timeoutJob = lifecycleScope.launch {
                    // Waits TIME_OUT_FOR_LOAD_REWARD_AD, 15000 ms.
                    delay(TIME_OUT_FOR_LOAD_REWARD_AD)
                    if (!isAdLoadFinished) {
                        isTimeoutCalled = true
                        hideLoading()
                        // A timeout is reported to listener as a show failure with code 229 and
                        // also shown to the user as a toast.
                        val timeoutError = IKAdError(LOAD_ADS_TIMEOUT_ERROR_CODE, LOAD_ADS_TIMEOUT_ERROR_DESCRIPTION)
                        listener.onAdsShowFail(timeoutError)
                        Toast.makeText(this@SampleBaseActivity, getString(R.string.reward_error_notification), Toast.LENGTH_SHORT).show()
                    }
                }
                ikRewardAd?.loadAd(nameScreen, object : AdLoadCallback {
                    override fun onAdLoaded() {
                        // A load that completes after the timeout is ignored, so no ad appears
                        // after the user was told it failed.
                        if (isTimeoutCalled) return
                        isAdLoadFinished = true
                        // Cancelling keeps the timeout from also reporting a failure.
                        timeoutJob.cancel()
                        // The overlay stays up here; performShowRewardAd's callbacks take it down.
                        performShowRewardAd(nameScreen, listener)
                    }

                    // A load failure before the timeout hides the overlay and reports the error
                    // itself; the toast is shown only on timeout.
                    override fun onAdLoadFail(error: IKAdError) {
                        if (isTimeoutCalled) return
                        isAdLoadFinished = true
                        timeoutJob.cancel()
                        hideLoading()
                        listener.onAdsShowFail(error)
                    }
                })
            }
        }
    }

    /**
     * Unlike loadInterAd, this loads even for premium users; the callback may be null.
     */
    fun loadRewardAd(screen: String, callback: AdLoadCallback? = null) {
        if (ikRewardAd == null) ikRewardAd = RewardAdManager(lifecycle)
        ikRewardAd?.loadAd(screen, callback)
    }

    /**
     * Starts a load only when no reward ad is ready, and ignores the load result.
     */
    fun preloadRewardAd(screen: String) {
        if (ikRewardAd == null) ikRewardAd = RewardAdManager(lifecycle)
        lifecycleScope.launch {
            if (!AdsController.isRewardAdReadyAsync()) {
                ikRewardAd?.loadAd(screen, null)
            }
        }
    }

    /**
     * Wraps listener so the overlay is hidden on dismiss, failure or timeout; if ikRewardAd is
     * null the call is skipped and listener hears nothing.
     */
    fun performShowRewardAd(nameScreen: String, listener: RewardedAdShowCallback) {
        ikRewardAd?.showAd(this, nameScreen, object : RewardedAdShowCallback {
            // Shown and rewarded events pass straight through, leaving the overlay in place until
            // the ad ends.
            override fun onAdsShowed() {
                listener.onAdsShowed()
            }

            override fun onAdsRewarded() {
                listener.onAdsRewarded()
            }

            override fun onAdsDismiss() {
                hideLoading()
                listener.onAdsDismiss()
            }

            override fun onAdsShowFail(error: IKAdError) {
                hideLoading()
                listener.onAdsShowFail(error)
            }

            override fun onAdsShowTimeout() {
                hideLoading()
                listener.onAdsShowTimeout()
            }
        })
    }

    /**
     * Premium users never load interstitials; the manager is created on the first load otherwise.
     */
    fun loadInterAd(screen: String, callback: AdLoadCallback? = null) {
        if (shouldHideAds()) return
        if (ikInterstitialAd == null) ikInterstitialAd = ScreenAdManager(lifecycle)
        ikInterstitialAd?.loadAd(screen, callback)
    }

    /**
     * JvmOverloads also gives Java a two-argument form without feature. With no feature isPass is
     * true; with one, canUseFeature decides. Example: a premium user with feature null has isPass
     * true and isPremium true, so the else branch reports error 112 without marking anything.
     */
    @JvmOverloads
    fun showInterAd(screen: String, callback: AdShowCallback, feature: AppFeature? = null) {
        val isPass = feature?.let { premiumFlowInfoManager.canUseFeature(it) } ?: true
        val isPremium = premiumFlowInfoManager.premiumFlowInfoState.value.isUserPremium

        if (isPass && !isPremium) {
            if (ikInterstitialAd == null) ikInterstitialAd = ScreenAdManager(lifecycle)

            // A second request while an interstitial is up fails at once with code 111 and does
            // not touch the showing ad.
            if (isAdShowing) {
                callback.onAdsShowFail(IKAdError(111, "otherAdTrigger"))
                return
            } else {
                // Set before showAd so calls made while the show is starting are rejected too.
                isAdShowing = true
                ikInterstitialAd?.showAd(
                    this,
                    screen,
                    object : AdShowCallback {
                        override fun onAdsShowed() {
                            callback.onAdsShowed()
                        }
                        override fun onAdsDismiss() {
                            isAdShowing = false
                            callback.onAdsDismiss()
                        }
                        override fun onAdsShowFail(error: IKAdError) {
                            isAdShowing = false
                            callback.onAdsShowFail(error)
                        }
                        override fun onAdsShowTimeout() {
                            isAdShowing = false
                            callback.onAdsShowTimeout()
                        }
                    },
                    object : AdLoadingCallback {
                        // The manager drives the overlay through this callback while it loads the
                        // ad.
                        override fun onLoadingAd(isLoading: Boolean) {
                            if (isLoading) showLoading() else hideLoading()
                        }
                    }
                )
            }
        } else {
            // Skipping the ad still marks the feature as used, and the failure with code 112 lets
            // callers continue through their failure handler.
            if (feature != null) premiumFlowInfoManager.markFeatureUsed(feature)
            callback.onAdsShowFail(IKAdError(112, INTER_ADS_PAS_BY_REWARD))
            return
        }
    }

    /**
     * Same rules as showInterAd but calls showAdCustom, and hands over a loading callback only if
     * an overlay already exists when this is called; with no overlay the manager gets null.
     */
    @JvmOverloads
    fun showInterAdCustom(screen: String, callback: AdShowCallback, feature: AppFeature? = null) {
        val isPass = feature?.let { premiumFlowInfoManager.canUseFeature(it) } ?: true
        val isPremium = premiumFlowInfoManager.premiumFlowInfoState.value.isUserPremium

        if (isPass && !isPremium) {
            if (ikInterstitialAd == null) ikInterstitialAd = ScreenAdManager(lifecycle)

            if (isAdShowing) {
                callback.onAdsShowFail(IKAdError(111, "otherAdTrigger"))
                return
            } else {
                isAdShowing = true
                ikInterstitialAd?.showAdCustom(
                    this,
                    screen,
                    object : AdShowCallback {
                        override fun onAdsShowed() {
                            callback.onAdsShowed()
                        }
                        override fun onAdsDismiss() {
                            isAdShowing = false
                            callback.onAdsDismiss()
                        }
                        override fun onAdsShowFail(error: IKAdError) {
                            isAdShowing = false
                            callback.onAdsShowFail(error)
                        }
                        override fun onAdsShowTimeout() {
                            isAdShowing = false
                            callback.onAdsShowTimeout()
                        }
                    },
                    if (loadingView == null) null else object : AdLoadingCallback {
                        override fun onLoadingAd(isLoading: Boolean) {
                            if (isLoading) showLoading() else hideLoading()
                        }
                    }
                )
            }
        } else {
            // As in showInterAd, a skipped ad marks the feature used and reports code 112.
            if (feature != null) premiumFlowInfoManager.markFeatureUsed(feature)
            callback.onAdsShowFail(IKAdError(112, INTER_ADS_PAS_BY_REWARD))
            return
        }
    }

    /**
     * Uses the fixed screen name back_app and passes callback straight through, with no premium,
     * feature or isAdShowing checks.
     */
    fun showBackAppInterAd(callback: AdShowCallback) {
        if (ikInterstitialAd == null) ikInterstitialAd = ScreenAdManager(lifecycle)

        ikInterstitialAd?.showBackAppAd(
            this,
            "back_app",
            callback,
            if (loadingView == null) null else object : AdLoadingCallback {
                override fun onLoadingAd(isLoading: Boolean) {
                    if (isLoading) showLoading() else hideLoading()
                }
            }
        )
    }

    /**
     * Only a non-premium user on the IAP script consults resolveAdsAction, with
     * AppFeature.UNDEFINED; everyone else takes the else branch. nextAction is given as both
     * success and failure action, so it runs whatever the purchase result.
     */
    @JvmOverloads
    fun handleGoToBilling(nextAction: () -> Unit, autoShowIapSaleBackup: Boolean = false) {
        val state = premiumFlowInfoManager.premiumFlowInfoState.value
        val action = when {
            !state.isUserPremium && ScriptIapInAppType.fromValue(state.configScriptIapInApp.typeScript) == ScriptIapInAppType.IAP -> {
                premiumFlowInfoManager.resolveAdsAction(AppFeature.UNDEFINED, state)
            }
            else -> AdsAction.PASS_TO_FEATURE
        }

        when (action) {
            AdsAction.NAVIGATE_VIA_SUB_INAPP -> {
                // The close is recorded before the sale screen is launched, not when it returns.
                premiumFlowInfoManager.onIapSaleClosed(AppFeature.UNDEFINED)
                goToIAPSale(nextAction, nextAction)
            }
            AdsAction.NAVIGATE_TO_VIP -> {
                // Likewise recorded before BillingActivity is launched.
                premiumFlowInfoManager.onIapDefaultClosed(AppFeature.UNDEFINED)
                goToIAPDefault(nextAction, nextAction)
            }
            else -> {

                // With autoShowIapSaleBackup true the sale screen opens even for premium users,
                // since this branch also covers them.
                if (autoShowIapSaleBackup){
                    goToIAPSale(nextAction, nextAction)
                }else{
                    nextAction()
                }
            }
        }
    }

    /**
     * Stores the actions and launches BillingActivity; a later goToIAPDefault or goToIAPSale
     * before the result arrives replaces the stored actions.
     */
    fun goToIAPDefault(onSuccess: () -> Unit, onFailed: (() -> Unit)? = null) {
        onPurchaseSuccessAction = onSuccess
        onPurchaseFailedAction = onFailed
        billingLauncher.launch(Intent(this, BillingActivity::class.java))
    }

    /**
     * Same pattern for BillingSaleActivity; it shares the stored actions with goToIAPDefault.
     */
    private fun goToIAPSale(onSuccess: () -> Unit, onFailed: (() -> Unit)? = null) {
        onPurchaseSuccessAction = onSuccess
        onPurchaseFailedAction = onFailed
        billingSaleLauncher.launch(Intent(this, BillingSaleActivity::class.java))
    }

    /**
     * Alternates on the shared flag DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK. Example: with
     * the flag true, it is cleared, an interstitial is requested and the activity finishes on any
     * outcome; the next exit finds it false, calls actionExit and sets it back to true.
     */
    fun showInterExit() {
        if (DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK) {
            DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK = false
            // The extra value external picks the external ad name; any other value or a missing
            // extra picks the in-app one.
            val sourceFrom = intent.getStringExtra("sourceFrom")
            val nameAds = if (sourceFrom == "external") "read_file_inter_back_external" else "read_file_inter_back_in_app"
            showInterAd(nameAds, object : AdShowCallback {
                override fun onAdsShowed() {}

                override fun onAdsDismiss() {
                    finish()
                }

                override fun onAdsShowFail(error: IKAdError) {
                    finish()
                }

                override fun onAdsShowTimeout() {
                    finish()
                }
            })
        } else {
            // This branch does not finish the activity itself; that is left to actionExit.
            actionExit()
            DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK = true
        }
    }

    /**
     * Waits through checkNativeAdsShown, then shows an already loaded ad or attaches the lifecycle
     * and loads with the caller's callback; if the view is not shown in time it is set to GONE.
     * Load failures are left to callback.
     */
    fun IkmWidgetAdView?.showWidgetAd(screen: String, callback: AdInteractionCallback) {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view,
                onShown = {
                    if (view.context != null) {
                        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                        if (view.isAdLoaded) {
                            view.showLoadedAd(null)
                        } else {
                            view.attachLifecycle(lifecycle)
                            view.loadAd(screen, callback)
                        }
                    }
                },
                onNotShown = { if (view.visibility != View.GONE) view.visibility = View.GONE }
            )
        }
    }

    /**
     * Same as the callback form, except its own callback hides the view when the ad fails to show.
     */
    fun IkmWidgetAdView?.showWidgetAd(screen: String) {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view, onShown = {
                if (view.context != null) {
                    if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                    if (view.isAdLoaded) {
                        view.showLoadedAd(null)
                    } else {
                        view.attachLifecycle(lifecycle)
                        view.loadAd(screen, object : AdInteractionCallback {
                            override fun onAdClick() {}
                            override fun onAdShowed() {}
                            override fun onAdShowFail(error: IKAdError) {
                                if (view.visibility != View.GONE) view.visibility = View.GONE
                            }
                        })
                    }
                }
            }, onNotShown = {
                if (view.visibility != View.GONE) view.visibility = View.GONE
            })
        }
    }

    /**
     * Never starts a load: an unloaded view is still made visible but stays empty.
     */
    fun IkmWidgetAdView?.reCallLoadAdView() {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view, onShown = {
                if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                if (view.isAdLoaded) {
                    view.showLoadedAd(null)
                }
            }, onNotShown = {
                if (view.visibility != View.GONE) view.visibility = View.GONE
            })
        }
    }

    /**
     * Calls showLoadedAd whether or not an ad is loaded, and leaves visibility unchanged when the
     * view is not shown in time.
     */
    fun IkmWidgetAdView?.reLoadWidgetAd() {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view, onShown = {
                if (view.context != null) {
                    if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                    view.showLoadedAd(null)
                }
            }, onNotShown = { })
        }
    }

    /**
     * Loads into the given layout with the shimmer resource; unlike the screen-only forms it does
     * not check view.context first.
     */
    fun IkmWidgetAdView?.showWidgetAd(shimmerRes: Int, adLayout: IkmWidgetAdLayout, screen: String) {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view, onShown = {
                if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                if (view.isAdLoaded) {
                    view.showLoadedAd(null)
                } else {
                    view.attachLifecycle(lifecycle)
                    view.loadAd(shimmerRes, adLayout, screen, object : AdInteractionCallback {
                        override fun onAdClick() {}
                        override fun onAdShowed() {}
                        override fun onAdShowFail(error: IKAdError) {
                            if (view.visibility != View.GONE) view.visibility = View.GONE
                        }
                    })
                }
            }, onNotShown = {
                if (view.visibility != View.GONE) view.visibility = View.GONE
            })
        }
    }

    /**
     * Same as the form above but failures go only to callback, so hiding the view on failure is
     * left to the caller.
     */
    fun IkmWidgetAdView?.showWidgetAd(shimmerRes: Int, adLayout: IkmWidgetAdLayout, screen: String, callback: AdInteractionCallback) {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view, onShown = {
                if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                if (view.isAdLoaded) {
                    view.showLoadedAd(null)
                } else {
                    view.attachLifecycle(lifecycle)
                    view.loadAd(shimmerRes, adLayout, screen, callback)
                }
            }, onNotShown = {
                if (view.visibility != View.GONE) view.visibility = View.GONE
            })
        }
    }

    /**
     * The binding's root must be an IkmWidgetAdLayout, or the view is hidden; the ad's slots are
     * then pointed at the matching views of the known binding types before loading.
     */
    fun IkmWidgetAdView?.showWidgetNativeCustom(screen: String, shimmerRes: Int, vb: ViewDataBinding) {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view, onShown = {
                if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                if (view.isAdLoaded) {
                    view.showLoadedAd(null)
                } else {
                    view.attachLifecycle(lifecycle)
                    // A safe cast, so any other root type gives null and the else branch.
                    val layoutAd = vb.root as? IkmWidgetAdLayout
                    if (layoutAd != null) {
                        // A when statement, so a binding type not listed skips every assignment
                        // and loads with the layout's own slots; banner bindings set no media
                        // view.
                        when (vb) {
                            is CustomAdBaseBinding -> vb.let { adBase ->
                                layoutAd.titleView = adBase.headline
                                layoutAd.bodyView = adBase.body
                                layoutAd.callToActionView = adBase.callToAction
                                layoutAd.iconView = adBase.appIcon
                                layoutAd.mediaView = adBase.media
                            }
                            is NativeNormalBottomBinding -> vb.let { l ->
                                layoutAd.titleView = l.headline
                                layoutAd.bodyView = l.body
                                layoutAd.callToActionView = l.callToAction
                                layoutAd.iconView = l.appIcon
                                layoutAd.mediaView = l.media
                            }
                            is NativeAdMediaBindingBase -> vb.let { l ->
                                layoutAd.titleView = l.headline
                                layoutAd.bodyView = l.body
                                layoutAd.callToActionView = l.callToAction
                                layoutAd.iconView = l.adIcon
                                layoutAd.mediaView = l.mediaView
                            }
                            is NativeBannerBinding -> vb.let { l ->
                                layoutAd.titleView = l.headline
                                layoutAd.bodyView = l.body
                                layoutAd.callToActionView = l.callToAction
                                layoutAd.iconView = l.appIcon
                            }
                            is NativeBannerBottomBinding -> vb.let { l ->
                                layoutAd.titleView = l.titleView
                                layoutAd.bodyView = l.bodyView
                                layoutAd.callToActionView = l.actionButton
                                layoutAd.iconView = l.iconView
                            }
                        }
                        view.loadAd(shimmerRes, layoutAd, screen, object : AdInteractionCallback {
                            override fun onAdClick() {}
                            override fun onAdShowed() {}
                            override fun onAdShowFail(error: IKAdError) {
                                if (view.visibility != View.GONE) view.visibility = View.GONE
                            }
                        })
                    } else {
                        if (view.visibility != View.GONE) view.visibility = View.GONE
                    }
                }
            }, onNotShown = {
                if (view.visibility != View.GONE) view.visibility = View.GONE
            })
        }
    }

    /**
     * With three arguments Kotlin resolves to the overload above, since it prefers the candidate
     * needing no default arguments; onFail must be passed to reach this one. It adds
     * CustomNativeBinding, has no NativeAdMediaBindingBase case, and forwards failures to onFail
     * after hiding.
     */
    fun IkmWidgetAdView?.showWidgetNativeCustom(screen: String, shimmerRes: Int, vb: ViewDataBinding, onFail: ((IKAdError) -> Unit)? = null) {
        this?.let { view ->
            checkNativeAdsShown(lifecycleScope, view, onShown = {
                if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                if (view.isAdLoaded) {
                    view.showLoadedAd(null)
                } else {
                    view.attachLifecycle(lifecycle)
                    val layoutAd = vb.root as? IkmWidgetAdLayout
                    if (layoutAd != null) {
                        when (vb) {
                            is CustomAdBaseBinding -> vb.let { adBase ->
                                layoutAd.titleView = adBase.headline
                                layoutAd.bodyView = adBase.body
                                layoutAd.callToActionView = adBase.callToAction
                                layoutAd.iconView = adBase.appIcon
                                layoutAd.mediaView = adBase.media
                            }
                            is NativeNormalBottomBinding -> vb.let { l ->
                                layoutAd.titleView = l.headline
                                layoutAd.bodyView = l.body
                                layoutAd.callToActionView = l.callToAction
                                layoutAd.iconView = l.appIcon
                                layoutAd.mediaView = l.media
                            }
                            is CustomNativeBinding -> vb.let { l ->
                                layoutAd.titleView = l.headlineView
                                layoutAd.bodyView = l.bodyView
                                layoutAd.callToActionView = l.actionButton
                                layoutAd.mediaView = l.mediaView
                                // For CustomNativeBinding only, the media keeps its bounds
                                // adjusted and is center-cropped.
                                layoutAd.mediaView?.mediaAdjustViewBounds = true
                                layoutAd.mediaView?.mediaScaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            is NativeBannerBinding -> vb.let { l ->
                                layoutAd.titleView = l.headline
                                layoutAd.bodyView = l.body
                                layoutAd.callToActionView = l.callToAction
                                layoutAd.iconView = l.appIcon
                            }
                            is NativeBannerBottomBinding -> vb.let { l ->
                                layoutAd.titleView = l.titleView
                                layoutAd.bodyView = l.bodyView
                                layoutAd.callToActionView = l.actionButton
                                layoutAd.iconView = l.iconView
                            }
                        }
                        view.loadAd(shimmerRes, layoutAd, screen, object : AdInteractionCallback {
                            override fun onAdClick() {}
                            override fun onAdShowed() {}
                            override fun onAdShowFail(error: IKAdError) {
                                if (view.visibility != View.GONE) view.visibility = View.GONE
                                onFail?.invoke(error)
                            }
                        })
                    } else {
                        if (view.visibility != View.GONE) view.visibility = View.GONE
                    }
                }
            }, onNotShown = {
                if (view.visibility != View.GONE) view.visibility = View.GONE
            })
        }
    }

    // Waits up to 30 seconds for the ad view to become visible on screen
    private fun checkNativeAdsShown(scope: CoroutineScope, adView: View, onShown: () -> Unit, onNotShown: () -> Unit) {
        // Polls every 1000 ms for up to 30 s, so about 30 checks. The view must be attached and its
        // parent shown; its own visibility is not awaited, since onShown makes it visible. A
        // timeout yields null, which is treated as not shown.
        scope.launch {
            val isShown = withTimeoutOrNull(30_000) {
                // A parent that is not a View gives null, and null != false is true, so then only
                // attachment to the window is awaited.
                while (!(adView.isAttachedToWindow && (adView.parent as? View)?.isShown != false)) delay(1000)
                true
            } ?: false
            // Runs inside the launched coroutine; if scope is cancelled first, for lifecycleScope
            // when the activity is destroyed, neither callback runs.
            if (isShown) onShown() else onNotShown()
        }
    }

    /**
     * Inflates a new overlay on every call and covers the whole window by adding it to the decor
     * view; loadingView keeps only the latest, so each call should be matched by one hideLoading.
     */
    fun showLoading() {
        val viewLayout = layoutInflater.inflate(R.layout.layout_loading_ads, null, false)
        loadingView = viewLayout
        val content = window.decorView as ViewGroup
        content.addView(viewLayout)
    }

    /**
     * Removes the overlay recorded in loadingView and forgets it; called on every terminal reward
     * outcome, by the loading callbacks and in onDestroy.
     */
    fun hideLoading() {
        val content = window.decorView as ViewGroup
        content.removeView(loadingView)
        loadingView = null
    }

    var baseControl: MainControl? = null
    /**
     * Cleared in onDestroy; no other member here sets or reads it.
     */
    var baseLoadingAdBgLayer: View? = null

    companion object {
        const val LOAD_ADS_TIMEOUT_ERROR_CODE = 229
        const val LOAD_ADS_TIMEOUT_ERROR_DESCRIPTION = "loadAdsTimeoutError"
        /**
         * Reward ad load timeout in milliseconds, 15 s.
         */
        const val TIME_OUT_FOR_LOAD_REWARD_AD = 15000L
        /**
         * Extra that the billing screens' result must set true for a purchase to count as
         * successful.
         */
        const val BUNDLE_KEY_PURCHASE_SUCCESS = "is_purchase_success"
        /**
         * Message sent with error 112 when an interstitial is skipped because the feature is not
         * allowed or the user is premium.
         */
        const val INTER_ADS_PAS_BY_REWARD = "inter_ads_pass_by_reward"
    }
}
