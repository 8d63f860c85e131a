/*
 * Shows a language picker whose list comes from an activity-scoped view model, lets the user
 * confirm a choice, applies it as the app locale, and then either returns to the caller or moves
 * on to onboarding, home or a storage permission screen. setupViews first creates the ad widget
 * through initAction. It then opens a view-lifecycle coroutine that reads the remote UI config to
 * style the list and pick the done button and native ad layout, and finally collects the list
 * state for as long as the view lives. The OPEN_FROM_SETTING argument switches between the
 * settings path, which shows the back button and pops on exit, and the first-run path, which asks
 * for notification permission and navigates forward.
 */
package com.dortalor.pdf.reader.presentation.language

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.remoteconfig2.LanguageUiConfig
import com.garmedor.ui.LanguageAdapter
import com.garmedor.ui.LanguageUiState
import com.app.locale.setLocale
import com.app.main.MainUiState
import com.app.recycler.applyItemOffset
import com.app.recycler.setupRecyclerView
import com.app.util.AnalyticsEvents
import com.app.view.pulse
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.garmedor.ui.LanguageFragmentBase
import com.dortalor.pdf.binding.LanguageFragmentBinding
import com.dortalor.pdf.binding.NativeAdBaseBinding
import com.dortalor.pdf.binding.NativeAdAltBaseBinding
import com.dortalor.pdf.binding.NativeAdBindingBase
import com.dortalor.pdf.binding.NativeAdMediaBindingBase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageFragment: LanguageFragmentBase(LanguageFragmentBinding::inflate) {

    /**
     * Assigned inside the coroutine in setupViews, and handleUiState must not run before that
     * assignment. This holds because collection of languageUiState starts only after the adapter
     * is built.
     */
    private lateinit var languageRcvAdapter: LanguageAdapter
    /**
     * Created in initAction and placed into flContainerAds. onDestroyView destroys and clears it,
     * so each new view gets a fresh widget.
     */
    var widgetAdView: IkmWidgetAdView? = null
    /**
     * Scoped to the host activity, so the selection and oldLanguageCode outlive this fragment's
     * view.
     */
    val viewModel: LanguageViewModel by activityViewModels()

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * activity result API requires. The callback only reports grant or denial to analytics.
     */
    private val requestPmsPostNotificationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                "permission",
                true,
                "action_name" to "grant_permission",
                "permission_name" to "notification",
            )
        } else {
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                "permission",
                true,
                "action_name" to "deny_permission",
                "permission_name" to "notification",
            )
        }
    }

    /**
     * Replaces the adapter's list with the current selection state, and every emission from
     * languageUiState arrives here.
     */
    fun handleUiState(languageUiState: LanguageUiState) {
        languageRcvAdapter.submitList(languageUiState.languageSupportList)
    }

    override fun bindViewModel() {}

    override val screenName: String get() {
        return "language_screen"
    }

    override fun setupViews() {
        // Syncs the view model with the system language before the list is built.
        viewModel.initLanguageWithSystemLanguage()

        with(binding.btnBack) {
            // The back button is visible only when the screen is reached from settings, and
            // visibility is written only when it differs.
            if (isOpenFromSetting()) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }

        // Must run before the ad container code below, because it creates the widgetAdView that is
        // added to flContainerAds.
        initAction()
        // The notification prompt is requested only on the first-run path, on API 33 or higher,
        // and only when the permission is not already granted.
        if (!isOpenFromSetting() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestNotificationPms()
        }

        with(binding){
            (flContainerAds.parent as? FrameLayout)?.removeView(flContainerAds)
            // Detaches the widget from any earlier FrameLayout parent, since a view that still has
            // a parent cannot be added again.
            widgetAdView?.let { (it.parent as? FrameLayout)?.removeView(it) }
            flContainerAds.addView(widgetAdView)

            viewLifecycleOwner.lifecycleScope.launch {
                // When useNewStyle is true, the root is white and items use rounded_background2;
                // when false, the root uses background1 and items use rounded_background.
                val useNewStyle = LanguageUiConfig.INSTANCE.getRemoteConfig().useNewStyle
                root.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), if (useNewStyle) R.color.white else R.color.background1)
                )

                val resId = if (useNewStyle) R.drawable.item_language_rounded_background2 else R.drawable.item_language_rounded_background
                languageRcvAdapter =
                    LanguageAdapter(resId) { viewModel.handleClickLanguageItem(it) }
                rcvLanguage.setupRecyclerView(
                    adapter = languageRcvAdapter
                )
                rcvLanguage.applyItemOffset(
                    bottom = resources.getDimensionPixelOffset(R.dimen.dp_12)
                )
                // For example, btnDoneType 1 shows the text button and hides the tick, 2 does the
                // reverse, and any other value leaves both as laid out.
                when (LanguageUiConfig.INSTANCE.getRemoteConfig().btnDoneType) {
                    1 -> {
                        if (btnTextDone.visibility != View.VISIBLE) btnTextDone.visibility = View.VISIBLE
                        if (btnTickDone.visibility != View.GONE) btnTickDone.visibility = View.GONE
                    }
                    2 -> {
                        if (btnTextDone.visibility != View.GONE) btnTextDone.visibility = View.GONE
                        if (btnTickDone.visibility != View.VISIBLE) btnTickDone.visibility = View.VISIBLE
                    }
                }

                // Inflate native ad layout để truyền vào IkmWidgetAdView
                val nativeBinding: ViewDataBinding = when (LanguageUiConfig.INSTANCE.getRemoteConfig().adWidgetType) {
                    // adWidgetType values 1, 2 and 4 each pick their own layout; any other value,
                    // such as 3, falls to NativeAdBindingBase.
                    1 -> NativeAdBaseBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    2 -> NativeAdAltBaseBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    4 -> NativeAdMediaBindingBase.inflate(
                        LayoutInflater.from(context)
                    )
                    else -> NativeAdBindingBase.inflate(
                        LayoutInflater.from(context)
                    )
                }

                // Loads the ad under this placement key and shows the shimmer layout while it
                // loads.
                widgetAdView.showWidgetNativeCustom(
                    "language_native_bottom",
                    R.layout.shimmer_loading_native_banner,
                    nativeBinding,
                )

                // Suspends for as long as the view's lifecycleScope is active, so any code placed after this
                // line in the coroutine never runs.
                viewModel.languageUiState.collect { state -> handleUiState(state) }
            }
        }
    }

    override val statusBarColor: Int? get() {
        return R.color.background1
    }

    private fun initAction() {
        // A new widget is created on each call, with the bg_ad colour as its background.
        widgetAdView = IkmWidgetAdView(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.bg_ad))
        }

        binding.btnBack.setClickAction(true) { onBackPressed() }
        binding.btnTextDone.pulse()
        // The tick button forwards to the text button's click, so both share one confirm path.
        binding.btnTickDone.setClickAction(true) { binding.btnTextDone.performClick() }
        binding.btnTextDone.setClickAction(true) {
            // The selection is saved first, and then the selected code is read from the current
            // state value.
            viewModel.saveLanguage()
            // When no item is selected, "df" is used, which the next step maps to
            // Locale.getDefault().
            val languageCode =
                viewModel.languageUiState.value.languageSupportList.firstOrNull { it.selected }?.languageCode
                    ?: "df"

            val locale =
                if (languageCode == "df") {
                    Locale.getDefault()
                } else {
                    Locale(languageCode)
                }

            // The locale is applied and the activity recreated only when the code differs from
            // oldLanguageCode. For example, an old "en" with a selected "en" skips recreation.
            if (languageCode != viewModel.languageUiState.value.oldLanguageCode) {
                setLocale(requireContext(), locale)
                requireActivity().recreate()
            }

            // Navigation runs right after the recreate request, on both paths.
            if (isOpenFromSetting()) {
                popBackStack()
            } else {
                goToNextScreen(mainViewModel.uiState.value)
            }
        }
    }

    override fun onDestroyView() {
        binding.apply {
            // The ad is removed and destroyed while the binding is still reachable, which is why
            // this happens before super.onDestroyView.
            binding.flContainerAds.removeAllViews()
            widgetAdView?.destroyAd()
            widgetAdView?.removeAllViews()
            widgetAdView = null
            // Clearing the adapter drops the RecyclerView's hold on it.
            rcvLanguage.adapter = null
        }
        super.onDestroyView()
    }

    override val isLightStatusBar: Boolean? get() {
        return true
    }

    fun goToNextScreen(state: MainUiState) {
        // Navigates only when onboardFlow is null, and appSession 1 leads to onboarding.
        if (state.onboardFlow == null) {
            if (state.appSession == 1) {
                navigateTo(R.id.onboardFragment)
            } else {
                val context = requireContext()
                // On API 30 and above this checks all-files access; below that, both the read and
                // write storage permissions must be granted.
                val isStorageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                if (isStorageGranted) {
                    // isTestingMain2 chooses which home screen is opened.
                    navigateTo(if (mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment)
                } else {
                    navigateTo(R.id.requestStoragePermissionFragment)
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPms() {
        AnalyticsEvents.logNotificationPermission(screenName)

        // Uses the fragment's lifecycleScope and waits 500 ms before showing the system dialog.
        // The request is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500)
            requestPmsPostNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Leaves the screen the same way the done button does, but without saving or changing the
     * locale.
     */
    override fun onBackPressed() {
        if (isOpenFromSetting()) {
            popBackStack()
        } else {
            goToNextScreen(mainViewModel.uiState.value)
        }
    }

    private fun isOpenFromSetting(): Boolean {
        // Missing arguments or a missing key both count as false.
        return arguments?.getBoolean(OPEN_FROM_SETTING, false) ?: false

    }

    companion object {
        /**
         * Argument key read by isOpenFromSetting.
         */
        const val OPEN_FROM_SETTING = "OPEN_FROM_SETTING"
    }

}
