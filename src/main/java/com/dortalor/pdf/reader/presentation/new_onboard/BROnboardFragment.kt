/*
 * Shows a two-column grid of features to pick from during onboarding, rendering the view model's
 * uiState into the adapter and the Next button each time it emits. setupViews places a native ad
 * widget in the ad container and preloads an interstitial under the same placement that both Next
 * and Skip show before navigating. After that interstitial's callback runs, a storage-permission
 * check sends the user either to the permission screen or to home, and home2Fragment replaces
 * homeFragment when mainViewModel.isTestingMain2() is true.
 */
package com.dortalor.pdf.reader.presentation.new_onboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.dortalor.network.monitor.ConnectivityListener
import com.app.onboard.FeatureOptionState
import com.app.onboard.GridSpacingDecoration
import com.app.onboard.InjectableFragment
import com.dortalor.pdf.reader.lambdas.JobFeatureAdapter
import com.app.widget.setupAdapter
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.FragmentBrOnboardBinding
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BROnboardFragment :
    InjectableFragment<FragmentBrOnboardBinding>(FragmentBrOnboardBinding::inflate) {

    companion object {
        private const val INTRO_COUNT = 3
    }

    override val screenName: String
        get() = "onboard_br_screen"

    @Inject
    lateinit var networkMonitor: ConnectivityListener

    override val statusBarColor: Int = R.color.neutral5
    override val isLightStatusBar: Boolean = true
    
    val viewModel by viewModels<BrOnboardViewModel>()
    
    private val rcvAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createRcvAdapter()
    }

    /**
     * Created once per fragment instance rather than per view, so after a view is recreated the
     * same widget may still sit in the old container.
     */
    private val widgetAdView by lazy(LazyThreadSafetyMode.NONE) {
        createWidgetAdView()
    }

    private fun initAds() {
        initNativeAdsIfAvailable()

        binding.flContainerAds.let { (it.parent as? FrameLayout)?.removeView(it) }
        // addView rejects a child that already has a parent, so the reused widget is detached
        // first; this only happens when that parent is a FrameLayout.
        widgetAdView.let { (it.parent as? FrameLayout)?.removeView(it) }
        binding.flContainerAds.addView(widgetAdView)

        lifecycleScope.launch {
            val adUnitId = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().layoutAdsOnboardBr
            // Show the native ad only while the fragment is still attached to its activity
            if (isAdded && isDetached.not() && parentFragmentManager.isDestroyed.not() && activity != null) {
                // The ad unit id comes from the remote config field layoutAdsOnboardBr, and the
                // placement name stays fixed.
                widgetAdView.showWidgetNativeConfig("onboard_br_native", adUnitId)
            }
        }
    }

    private fun initNativeAdsIfAvailable() {
        // Loads the interstitial early so it is ready when Next or Skip calls showInterAdsCustom
        // with the same placement name.
        loadInterAd("inter_close_onboard_br")
    }

    private fun createRcvAdapter() = JobFeatureAdapter {
        // The cast throws ClassCastException if the adapter ever reports an item that is not a
        // JobOrFeature.
        selectFeatureItem(it as JobOrFeature)
    }

    private fun selectFeatureItem(item: JobOrFeature) {
        viewModel.selectItem(item)
    }

    override fun bindViewModel() {
        collectInViewLifecycle {
            // Every emission re-renders the whole screen, so the list and the button never drift
            // out of sync with the state.
            viewModel.uiState.collect {
                handleUiState(it)
            }
        }
    }

    fun handleUiState(state: FeatureOptionState) {
        rcvAdapter.submitList(state.items)

        // The button stays enabled only while at least one item is selected; an empty list leaves
        // it disabled and dimmed to 0.15 alpha.
        binding.btnNext.isEnabled = state.items.any { it.isSelect }
        binding.btnNext.alpha = if (binding.btnNext.isEnabled) 1f else 0.15f
    }

    override fun setupViews() {
        initAds()

        binding.rcv.apply {
            // With no item animator, a toggled selection redraws without change animations when
            // submitList replaces items.
            itemAnimator = null
            setupAdapter(rcvAdapter)
            layoutManager = GridLayoutManager(requireContext(), 2)

            // Apply offsets
            val spacingPx = resources.getDimensionPixelSize(R.dimen.dp_16)

            addItemDecoration(
                GridSpacingDecoration(spacingPx)
            )
        }

        binding.btnNext.setClickAction(true) { onStartButtonClick(it) }
        binding.btnSkip.setClickAction(true) { onSkipButtonClick(it) }
    }

    private fun onStartButtonClick(view: View) {
        showInterAdsCustom("inter_close_onboard_br") {
            proceedWithSelectedFeature()
        }
    }

    private fun proceedWithSelectedFeature() {
        // This reads the current state snapshot. If nothing is selected, nothing is tracked and no
        // navigation happens.
        val selectedFeature = viewModel.uiState.value.items.firstOrNull { it.isSelect }
        selectedFeature?.let { feature ->
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                "ft_onboarding",
                true,
                "action_type" to "action",
                "action_name" to "click_start",
                "feature_target" to "yes",
                "select_feature" to feature.nameTracking,
                "status" to null,
            )

            // Kiểm tra quyền storage sau khi onboard br xong
            val activity = requireActivity()
            // From API 30, all-files access is checked through isExternalStorageManager; below
            // that, both read and write runtime permissions must be granted. navigateAfterSkip
            // repeats this same check, so the two copies must be changed together.
            val hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ (API 30+)
                Environment.isExternalStorageManager()
            } else {
                // Android 10 trở xuống (API < 30)
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            // The feature goes into the bundle under the key "JobOrFeature", the class's simple
            // name, which the destination has to use to read it back.
            if (!hasStoragePermission) {
                // Nếu chưa có quyền storage, vào request permission screen
                navigateTo(
                    R.id.brRequestStoragePermissionFragment,
                    bundleOf(JobOrFeature::class.java.simpleName to feature)
                )
            } else {
                // Unlike the skip path, the home screen also receives the chosen feature here.
                navigateTo(
                    if (mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment,
                    bundleOf(JobOrFeature::class.java.simpleName to feature)
                )
            }
        }
    }

    private fun onSkipButtonClick(view: View) {
        // The skip event sends "no" as feature_target and an empty select_feature, which separates
        // it from the click_start event.
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_onboarding",
            true,
            "action_type" to "action",
            "action_name" to "skip",
            "feature_target" to "no",
            "select_feature" to "",
            "status" to null,
        )

        // Đi vào một luồng riêng để xử lý skip
        skipScreen()
    }
    /**
     * Thin wrapper that hands the callback to showInterAds; the default callback does nothing.
     */
    private fun showInterAdsCustom(screen: String, onAdsDismissListener: () -> Unit = {
    }) {
        showInterAds(
            screen,
            { onAdsDismissListener() }
        )
    }

    /**
     * Skip goes through the same interstitial as Next, and navigation waits until the ad callback
     * runs.
     */
    private fun skipScreen() {
        showInterAdsCustom("inter_close_onboard_br") {
            // 2. Đi vào onboard storage permission, xong mới vào home
            navigateAfterSkip()
        }
    }

    private fun navigateAfterSkip() {
        // Kiểm tra quyền storage sau khi skip
        val activity = requireActivity()
        val hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            Environment.isExternalStorageManager()
        } else {
            // Android 10 trở xuống (API < 30)
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (!hasStoragePermission) {
            // Nếu chưa có quyền storage, vào request permission screen
            val selectedFeature = viewModel.uiState.value.items.firstOrNull { it.isSelect }
            navigateTo(
                R.id.brRequestStoragePermissionFragment,
                bundleOf(JobOrFeature::class.java.simpleName to selectedFeature)
            )
        } else {
            // Nếu đã có quyền storage, vào thẳng home
            navigateTo(if (mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment)
        }
    }

    private fun createWidgetAdView(): IkmWidgetAdView {
        // The widget is built on first access from setupViews, while a context is available, and
        // it gets the ad background color.
        return IkmWidgetAdView(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.bg_ad))
        }
    }

    override fun onDestroyView() {
        // Releases the widget's ad before the view hierarchy is torn down.
        widgetAdView.destroyAd()

        super.onDestroyView()
    }
}
