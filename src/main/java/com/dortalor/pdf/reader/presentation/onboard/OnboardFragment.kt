/*
 * Runs a three-page onboarding pager that swaps the title and description text for each page,
 * shows or hides a native ad area as pages change, and routes to the storage permission screen or
 * home when finished. setupViews builds the adapter and the text switcher factories and registers
 * the page callback. Each page selection then goes through that callback, which decides ad
 * visibility from remote config and connectivity, creates the ad widget once and reloads it only
 * while readyLoadNewAd is true. The next button advances the pager or, on the last page, calls
 * openNextScreen. onDestroyView tears down the ad widget and unregisters the callback before the
 * base cleanup.
 */
package com.dortalor.pdf.reader.presentation.onboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.app.remoteconfig2.ConfigScriptAds
import com.app.cleanup.ContextCleaner
import com.app.ads2.AdLogger
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.ralrono.vm.PagerDotsAttacher
import com.dortalor.network.monitor.ConnectivityListener
import com.dortalor.pdf.reader.lambdas.IntroPagerAdapter
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.collapseView
import com.dortalor.global.ui.expandViewDefault
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.databinding.FragmentOnboardBinding
import com.dortalor.pdf.binding.NativeAdBindingBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardFragment :
    BaseFragment<FragmentOnboardBinding>(FragmentOnboardBinding::inflate) {
    @Inject
    lateinit var networkMonitor: ConnectivityListener

    /**
     * Set only by the addWidgetAdView callback, the first time a page is selected while online
     * with onboarding ads enabled; while it stays null, no ad load is attempted.
     */
    private var ikmView: IkmWidgetAdView? = null

    override val screenName: String? get() {
        return null
    }

    private var vpAdapter: IntroPagerAdapter? = null
    override val statusBarColor: Int = R.color.neutral5

    override val isLightStatusBar: Boolean = true

    //    ===================================ads====================================
    private var readyLoadNewAd = true
    /**
     * readyLoadNewAd works as a one-load-at-a-time lock. It is cleared just before a load and set
     * again only by the load's callbacks or when the container finishes collapsing, so quick
     * swipes do not stack requests.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setText(position)
            lifecycleScope.launch {
                val applyFullOnboardAds =
                    AdLogger.getRemoteConfigData()["apply_full_onboard_ads"]?.getBoolean()
                        ?: false
                // Past the first page the ad stays only when full onboard ads are enabled
                if (position > 0 && !applyFullOnboardAds) {
                    // The collapse end callback re-arms loading, so returning to page 0 can load a
                    // fresh ad.
                    if (binding.flContainerAds.visibility == View.VISIBLE) {
                        collapseView(binding.flContainerAds, 300L) {
                            readyLoadNewAd = true
                        }
                    }
                    return@launch
                }
                // Re-shows the container on page 0, or on any page when full onboard ads are
                // enabled, after an earlier collapse or offline hide.
                if (binding.flContainerAds.visibility == View.GONE) {
                    val container = binding.flContainerAds
                    if (container.visibility != View.VISIBLE) {
                        container.visibility = View.VISIBLE
                    }
                    expandViewDefault(binding.flContainerAds, 0)
                }
                if (!ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().enableAdsOnboard) {
                    return@launch
                }
                // isOnline is read with first(), a single snapshot per page change rather than a
                // subscription. The widget is created once and reused by later pages.
                if (ikmView == null && networkMonitor.isOnline.first()) {
                    addWidgetAdView(
                        binding.flContainerAds,
                        resources.getDimensionPixelSize(R.dimen.dp_80)
                    ) { adView ->
                        ikmView = adView
                    }
                } else if (!networkMonitor.isOnline.first()) {
                    // Offline: hide the ad area
                    ikmView?.let {
                        if (it.visibility != View.GONE) {
                            it.visibility = View.GONE
                        }
                    }
                    val container = binding.flContainerAds
                    if (container.visibility != View.GONE) {
                        container.visibility = View.GONE
                    }
                }
                // For example, selecting page 0 while offline leaves ikmView null and stops here.
                if (!readyLoadNewAd || ikmView == null) {
                    return@launch
                }
                // The screen name is 1-based: position 0 reports "onboard_1".
                val screen = "onboard_${position + 1}"
                readyLoadNewAd = false
                ikmView?.let {
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                    }
                }
                ikmView?.let { adView ->
                    val nativeBinding =
                        NativeAdBindingBase.inflate(LayoutInflater.from(context))
                    // Both callbacks passed here set readyLoadNewAd back to true, so the next page
                    // change may load again.
                    adView.showWidgetNativeCustom(
                        screen,
                        R.layout.shimmer_loading_banner,
                        nativeBinding,
                        { readyLoadNewAd = true },
                        { readyLoadNewAd = true }
                    )
                }
            }
        }
    }

    /**
     * Onboarding is marked done before any check, so it is recorded even when the user is sent to
     * the permission screen. On Android R and later, all-files access is required; below that,
     * both read and write storage permissions must be granted.
     */
    private fun openNextScreen() = lifecycleScope.launch {
        mainViewModel.setDoneOnboardFlow()
        if (!(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED)
            })
        ) {
            // The origin key tells the permission screen it was opened from onboarding; no home
            // navigation happens on this path.
            navigateTo(
                R.id.requestStoragePermissionFragment,
                bundleOf("open_from_key" to "onboard_screen")
            )
            return@launch
        }

        // Navigation only runs inside the handleGoToBilling callback, so if the activity is not a
        // SampleBaseActivity nothing navigates.
        val destination = if (mainViewModel.isTestingMain2()) {
            R.id.home2Fragment
        } else {
            R.id.homeFragment
        }

        (activity as? SampleBaseActivity<*>)?.handleGoToBilling({
            navigateTo(destination)
        })
    }

    /**
     * Only positions 0 to 2 are handled; any other position leaves the previous text in place, so
     * this must stay in step with INTRO_COUNT.
     */
    private fun setText(position: Int) {
        binding.apply {
            when (position) {
                0 -> {
                    textTitleSwitcher.setText(getString(R.string.title_intro_2))
                    textDescSwitcher.setText(getString(R.string.content_intro_2))
                }

                1 -> {
                    textTitleSwitcher.setText(getString(R.string.title_intro_3))
                    textDescSwitcher.setText(getString(R.string.content_intro_3))
                }

                2 -> {
                    textTitleSwitcher.setText(getString(R.string.title_intro_ai))
                    textDescSwitcher.setText(getString(R.string.content_intro_ai))
                }
            }

        }
    }

    override fun setupViews() {
        vpAdapter = IntroPagerAdapter(
            childFragmentManager,
            lifecycle
        ) {
            // Pages ask to advance through the same path as the next button.
            binding.btnNext.performClick()
        }
        binding.apply {
            // TextSwitcher needs both child views from a factory before setText can animate
            // between them; each child is inflated with no parent.
            textTitleSwitcher.setFactory {
                return@setFactory LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_text_onboard, null, false) as AppCompatTextView
            }

            textDescSwitcher.setFactory {
                return@setFactory LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_desc_onboard, null, false) as AppCompatTextView
            }

            onboardViewPager.apply {
                offscreenPageLimit = 1
                adapter = vpAdapter
                // Dots are attached before the callback is registered; page 0 text and ad setup
                // rely on the callback firing for the initial page.
                PagerDotsAttacher(0).attach(dotsIndicator, onboardViewPager)
                registerOnPageChangeCallback(onPageChangeCallback)
            }
            btnNext.setClickAction(false) { view ->
                onNextClick(this, this@OnboardFragment, view)
            }
        }
    }

    private fun onNextClick(
        binding: FragmentOnboardBinding,
        fragment: OnboardFragment,
        view: View
    ) {
        binding.onboardViewPager.apply {
            // With INTRO_COUNT 3, index 2 is the last page, so a tap there finishes onboarding
            // instead of advancing.
            if (currentItem >= INTRO_COUNT - 1) {
                fragment.openNextScreen()
            } else {
                currentItem = currentItem + 1
            }
        }
    }

    override fun bindViewModel() {

    }

    /**
     * The ad is destroyed before its views and the container are cleared, and the page callback is
     * unregistered so it cannot touch the binding once the view is gone.
     */
    override fun onDestroyView() {
        vpAdapter = null
        ikmView?.destroyAd()
        ikmView?.removeAllViews()
        ikmView = null
        binding.flContainerAds.removeAllViews()
        binding.onboardViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        ContextCleaner.release(context)
        super.onDestroyView()
    }

    companion object {
        /**
         * Must match the number of pages the adapter provides, since onNextClick uses it to detect
         * the last page.
         */
        private const val INTRO_COUNT = 3
    }
}
