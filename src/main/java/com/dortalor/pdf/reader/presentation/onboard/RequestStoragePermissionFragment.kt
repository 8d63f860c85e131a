/*
 * Shows the storage permission prompt and then routes the user home. setupViews logs a permission
 * popup event and wires Allow to request the permission, with the ads flag switched off first. It
 * wires Later to DenyStoragePermissionListener and may load a native ad below. Once permission is
 * granted, onAllowPermission chooses the way home. Back runs goToNextScreen, which goes through
 * billing first when the open_from_key argument is "onboard_screen".
 */
package com.dortalor.pdf.reader.presentation.onboard

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.app.ads2.AdLogger
import android.view.LayoutInflater
import com.app.ads2.AdConfig2
import com.dortalor.pdf.binding.NativeAdBindingBase
import com.app.main.MainUiState
import com.dortalor.pdf.reader.presentation.main.MainActivity.Companion.startMainActivity
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.binding.StoragePermissionBinding
import com.dortalor.pdf.reader.presentation.main.MainActivity
import kotlinx.coroutines.launch

class RequestStoragePermissionFragment :
    BaseFragment<StoragePermissionBinding>(StoragePermissionBinding::inflate) {

    override fun bindViewModel() {}

    override fun setupViews() {
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "permission",
            true,
            "from" to screenName,
            "action_name" to "popup",
            "permission_name" to "storage",
        )

        val denyListener = DenyStoragePermissionListener(this)
        binding.allowButton.setClickAction(true) {
            AdConfig2.adEnabled = false
            requestStoragePms()
        }
        binding.laterButton.setClickAction(true) { denyListener.invoke(it) }

        lifecycleScope.launch {
            val remoteConfigData = AdLogger.getRemoteConfigData()
            // The ad loads only when the flag is exactly true, so a missing key or false skips it.
            if (remoteConfigData["enable_permission_ads"]?.getBoolean() == true) {
                addWidgetAdView(binding.adContainer) { adView ->
                    val adBinding = NativeAdBindingBase.inflate(LayoutInflater.from(context))
                    // The shimmer layout shows while the native ad loads.
                    adView.showWidgetNativeCustom("permission_native", R.layout.shimmer_loading_banner, adBinding)
                }
            }
        }
    }

    override val screenName = "permission_screen"

    override fun onBackPressed() {
        goToNextScreen(mainViewModel.uiState.value)
    }

    // When opened from onboarding, billing is shown before reaching home.
    fun goToNextScreen(state: MainUiState) {
        lifecycleScope.launch {
            // isTestingMain2 decides between the two home destinations, and the same choice is
            // repeated in onAllowPermission.
            val homeId = if (mainViewModel.isTestingMain2()) {
                com.dortalor.pdf.pdfreader.pdfviewer.editor.R.id.home2Fragment
            } else {
                com.dortalor.pdf.pdfreader.pdfviewer.editor.R.id.homeFragment
            }
            val openFromKey = arguments?.getString("open_from_key")
            if (openFromKey == "onboard_screen") {
                val baseActivity = activity
                // If the host activity is not a SampleBaseActivity, no navigation happens at all.
                if (baseActivity is SampleBaseActivity<*>) {
                    // Home is passed as the callback, so navigation waits until the billing step
                    // finishes.
                    baseActivity.handleGoToBilling({ navigateTo(homeId) })
                }
            } else {
                navigateTo(homeId)
            }
        }
    }

    override fun onAllowPermission() {
        val openFromKey = arguments?.getString("open_from_key")
        // The extra key tells MainActivity whether the grant came from the onboarding flow.
        val key = if (openFromKey == "onboard_screen") {
            "BACK_HOME_GRANT_PERMISSION_FROM_ONBOARD"
        } else {
            "BACK_HOME_GRANT_PERMISSION"
        }
        // On API 30 and above, MainActivity is started again with the key. Older versions stay in
        // the current activity and navigate to home directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MainActivity.startMainActivity(requireContext(), key)
        } else {
            val homeId = if (mainViewModel.isTestingMain2()) {
                R.id.home2Fragment
            } else {
                R.id.homeFragment
            }
            navigateTo(homeId)
        }
    }
}
