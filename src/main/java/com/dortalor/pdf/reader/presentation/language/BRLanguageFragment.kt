/*
 * Shows a language picker that first selects the system language and then lists the view model's
 * languages in a RecyclerView. Each state the view model emits replaces the adapter's list.
 * Tapping an item updates the selection in the view model and reloads the native ad widget. Done
 * saves the choice, applies the new locale if the code changed, logs the event and then leaves the
 * screen. If the screen was opened from settings it pops back; otherwise it shows an interstitial
 * and then navigates to a home screen. On Android 13 and later the screen also asks for
 * notification permission.
 */
package com.dortalor.pdf.reader.presentation.language

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.binding.LanguageFragmentBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.language.model.LangItem
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.app.util.AnalyticsEvents
import com.garmedor.ui.BRLanguageFragmentBase
import com.garmedor.ui.LanguageAdapter
import com.garmedor.ui.LanguageUiState
import com.app.view.pulse
import com.app.locale.DateFormatter
import com.app.recycler.addSpacing
import com.app.recycler.setupRecycler
import com.app.main.MainUiState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class BRLanguageFragment : BRLanguageFragmentBase(LanguageFragmentBinding::inflate) {

    private val viewModel by activityViewModels<LanguageViewModel>()

    private val languageRcvAdapter: LanguageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LanguageAdapter(0) { language ->
            viewModel.handleClickLanguageItem(language)
            widgetAdView.reCallLoadAdView()
        }
    }

    override val statusBarColor: Int? get() = R.color.background1

    override val screenName: String get() = "language_br_screen"
    override val isLightStatusBar: Boolean? get() = true

    /**
     * Created lazily with requireContext(), so it must first be used after the fragment is
     * attached. It outlives the view, which is why setupViews detaches it from any previous
     * parent.
     */
    private val widgetAdView: IkmWidgetAdView by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.bg_ad))
        }
    }

    /**
     * This is registered as a property initializer so registration happens before the fragment
     * starts, as the Activity Result API requires. Both outcomes log the same event and differ
     * only in action_name.
     */
    private val requestPmsPostNotificationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                AnalyticsTracker.trackEvent(
                    "permission",
                    true,
                    "action_name" to "grant_permission",
                    "permission_name" to "notification"
                )
            } else {
                AnalyticsTracker.trackEvent(
                    "permission",
                    true,
                    "action_name" to "deny_permission",
                    "permission_name" to "notification"
                )
            }
        }

    companion object {
        const val OPEN_FROM_SETTING = "OPEN_FROM_SETTING"
    }

    /**
     * Returns false when there are no arguments or the flag is absent.
     */
    private fun isOpenFromSetting() = arguments?.getBoolean(OPEN_FROM_SETTING, false) ?: false

    override fun bindViewModel() {
        collectInViewLifecycle({ viewModel.languageUiState.collect { handleUiState(it) } })
    }

    fun handleUiState(languageUiState: LanguageUiState) {
        languageRcvAdapter.submitList(languageUiState.languageSupportList)
    }

    private fun initAction() {
        // The back button is visible only when the screen was opened from settings. It logs
        // skip_language and then follows the same exit path as the system back press.
        binding.btnBack.setClickAction(true) {
            AnalyticsTracker.trackEvent(
                "ft_onboarding",
                true,
                "action_type" to "action",
                "action_name" to "skip_language",
                "feature_target" to "no",
                "language" to "",
                "status" to null
            )
            onBackPressed()
        }

        binding.btnTextDone.pulse()
        binding.btnTextDone.setClickAction(true) {
            viewModel.saveLanguage()
            // The code is read after saveLanguage. If no item is selected it falls back to "df",
            // which maps to the device default locale on the next line.
            val code = viewModel.languageUiState.value.languageSupportList.find { it.selected }?.languageCode ?: "df"
            val langItem = LangItem.SYSTEM

            val locale = if (code == "df") Locale.getDefault() else Locale(code)
            // The locale is applied only when the code differs from oldLanguageCode. For example,
            // choosing "fr" when oldLanguageCode is already "fr" skips setLocale.
            if (code != viewModel.languageUiState.value.oldLanguageCode) {
                DateFormatter.setLocale(requireContext(), locale)
            }


            AnalyticsTracker.trackEvent(
                "ft_onboarding",
                true,
                "action_type" to "action",
                "action_name" to "select_language",
                "feature_target" to "yes",
                "language" to code,
                "status" to null
            )
            if (isOpenFromSetting()) {
                popBackStack()
            } else {
                goToNextScreen(mainViewModel.uiState.value)
            }
        }
    }

    private fun initNativeAdsIfAvailable() {
        // Requests the interstitial under the same key that goToNextScreen shows when the screen
        // is left.
        loadInterAd("inter_close_onboard_br")
    }

    override fun onBackPressed() {
        if (isOpenFromSetting()) {
            popBackStack()
        } else {
            goToNextScreen(mainViewModel.uiState.value)
        }
    }

    private fun requestNotificationPms() {
        // The && acts as an early return. Below Android 13 (API 33), POST_NOTIFICATIONS is not a
        // runtime permission, so nothing is logged or requested.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && return
        AnalyticsEvents.logNotificationPermission(screenName)
        lifecycleScope.launch {
            // The launch runs in the fragment's lifecycleScope, so if the fragment is destroyed
            // during the 500 ms wait the request is cancelled.
            delay(500)
            requestPmsPostNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun setupViews() {
        viewModel.initLanguageWithSystemLanguage()
        initNativeAdsIfAvailable()
        binding.btnBack.isVisible = isOpenFromSetting()
        binding.title.text = getString(R.string.choose_your_language)
        setupRecyclerView()
        initAction()
        requestNotificationPms()

        // Detach the container and the ad view from any FrameLayout parent before attaching the ad view
        val flContainerAds = binding.flContainerAds
        (flContainerAds.parent as? FrameLayout)?.removeView(flContainerAds)
        (widgetAdView.parent as? FrameLayout)?.removeView(widgetAdView)
        // Without the removals above, a widget still attached to an earlier view's container would
        // make addView throw.
        binding.flContainerAds.addView(widgetAdView)
        // A new binding is inflated on each setup and handed to the widget. The shimmer layout is
        // shown while the native ad loads.
        val nativeBannerBottom = NativeBannerBottomBinding.inflate(LayoutInflater.from(context))
        widgetAdView.showWidgetNativeCustom(
            "language_native_bottom",
            R.layout.shimmer_loading_native_banner_large,
            nativeBannerBottom
        )

    }

    /**
     * The adapter is detached before super so the destroyed RecyclerView releases it. The lazy
     * adapter survives and is passed to setupRecycler again on the next setup.
     */
    override fun onDestroyView() {
        widgetAdView.destroyAd()
        binding.rcvLanguage.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.rcvLanguage.setupRecycler(languageRcvAdapter, useGrid = false)
        binding.rcvLanguage.addSpacing(
            top = resources.getDimensionPixelOffset(R.dimen.dp_12)
        )
    }

    fun goToNextScreen(state: MainUiState) {
        // Navigation waits for the interstitial callback. It goes to home2Fragment when
        // isTestingMain2 is true and to homeFragment otherwise.
        showNextAds("inter_close_onboard_br") {
            val navId = if (mainViewModel.isTestingMain2()) {
                R.id.home2Fragment
            } else {
                R.id.homeFragment
            }
            navigateTo(navId)
        }
    }

    /**
     * Wraps showInterAds. The listener defaults to a no-op, so callers can show the ad without a
     * follow-up action.
     */
    private fun showNextAds(key: String, onAdsDismissListener: () -> Unit = {}) {
        showInterAds(key, { onAdsDismissListener() })
    }

}
