/*
 * Storage-permission screen for a single optional feature. The feature comes from the arguments;
 * the screen logs that it was shown and swaps in a description that matches the feature. The allow
 * button calls requestStoragePms and the later button goes through SkipStoragePermissionListener.
 * When onAllowPermission runs, it logs success and opens MainActivity with the feature marked as
 * allowed. Back navigation sends the user to billing in session 1 and to a home screen otherwise.
 */
package com.dortalor.pdf.reader.presentation.new_onboard

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.binding.StoragePermissionBinding
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.app.main.MainUiState
import com.dortalor.pdf.reader.presentation.main.MainActivity.Companion.startMainActivity
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.dortalor.global.ui.setClickAction
import kotlinx.coroutines.launch

class BRRequestStoragePermissionFragment :
    BaseFragment<StoragePermissionBinding>(StoragePermissionBinding::inflate) {

    /**
     * Read once, on first access, from the "JobOrFeature" argument; it is null when the argument
     * is missing, and every later use then carries null.
     */
    private val selectedFeature: JobOrFeature? by lazy {
        arguments?.getParcelable("JobOrFeature")
    }

    override fun bindViewModel() {
    }

    override val screenName: String get() {
        return "permission_br_screen"
    }

    override fun onAllowPermission() {
        val key = arguments?.getString("open_from_key")
        // The tag depends only on the "open_from_key" argument: "onboard_screen" gives the
        // FROM_ONBOARD variant, while any other value, or no argument at all, gives
        // BACK_HOME_GRANT_PERMISSION.
        val keyCheck = if (key == "onboard_screen") {
            "BACK_HOME_GRANT_PERMISSION_FROM_ONBOARD"
        } else {
            "BACK_HOME_GRANT_PERMISSION"
        }
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_onboarding",
            true,
            *arrayOf(
                "action_type" to "action",
                "action_name" to "success_storage_permission",
                "feature_target" to "yes",
                "status" to null
            )
        )
        // The copy sets isAllowPermission = true on the feature; with no feature, null is passed.
        MainActivity.startMainActivity(
            context = activity,
            fromClassName = keyCheck,
            feature = selectedFeature?.copy(isAllowPermission = true)
        )
    }

    override fun onBackPressed() {
        // Uses whatever main UI state is current at the moment back is pressed.
        goToNextScreen(mainViewModel.uiState.value)
    }

    fun goToNextScreen(state: MainUiState) {
        // Skips all navigation when the fragment is not attached to an activity.
        if (isAdded) {
            lifecycleScope.launch {
                // Session 1 goes to billing through the host activity; if the activity is not a
                // SampleBaseActivity, the safe cast yields null and nothing happens.
                if (mainViewModel.uiState.value.appSession == 1) {
                    (activity as? SampleBaseActivity<*>)?.handleGoToBilling({
                    })
                } else {
                    // The home variant follows the main view model's isTestingMain2 check, and the
                    // same feature bundle is passed either way.
                    val destination = if (mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment
                    navigateTo(destination, bundleOf("JobOrFeature" to selectedFeature))
                }
            }
        }
    }

    override fun setupViews() {
        // Logged every time setupViews runs, so recreating the view logs it again.
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "permission",
            true,
            *arrayOf(
                "from" to "permission_br_screen",
                "action_name" to "popup",
                "permission_name" to "storage"
            )
        )
        binding.allowButton.setClickAction(true) { requestStoragePms() }
        val skipListener = SkipStoragePermissionListener(this)
        binding.laterButton.setClickAction(true) { skipListener.invoke(it) }
        // A null feature, or an option not listed here, gives null, so the layout text stays.
        val description = when (selectedFeature?.menuOptionIndex) {
            MenuOptionIndex.READ_FILE_ONLY -> getString(R.string.permission_read_file_desc)
            MenuOptionIndex.SCAN_TO_PDF -> getString(R.string.permission_scanner_desc)
            MenuOptionIndex.PDF_TO_WORD -> getString(R.string.permission_pdf_to_word_desc)
            MenuOptionIndex.WORD_TO_PDF -> getString(R.string.permission_word_to_pdf_desc)
            MenuOptionIndex.PDF_TO_IMAGE -> getString(R.string.permission_pdf_to_image_desc)
            MenuOptionIndex.IMAGE_TO_PDF -> getString(R.string.permission_image_to_pdf_desc)
            MenuOptionIndex.AI_SUMMARY -> getString(R.string.permission_ai_summary_desc)
            MenuOptionIndex.AI_TRANSLATE -> getString(R.string.permission_ai_translate_desc)
            MenuOptionIndex.SPLIT_PDF -> getString(R.string.permission_split_desc)
            MenuOptionIndex.MERGE_PDF -> getString(R.string.permission_merge_desc)
            MenuOptionIndex.ANNOTATE -> getString(R.string.permission_annotate_desc)
            MenuOptionIndex.LOCK_PDF -> getString(R.string.permission_lock_file_desc)
            else -> null
        }
        // Keep the layout's default text when no feature-specific description applies
        if (description != null) {
            binding.description.text = description
        }
    }
}
