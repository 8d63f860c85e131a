/*
 * Onboarding step where the user picks features from a list. The list is shared through the
 * activity-scoped OnboardViewModel. Each state emission is pushed into the adapter, and taps feed
 * back into selectItem. Next logs the selection, marks onboarding done and, when no onboard flow
 * is set, checks storage access: it routes to the permission request screen if access is missing,
 * or to billing if it is granted. Back clears the selection and then reuses the Next path.
 */
package com.dortalor.pdf.reader.presentation.onboard

import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.lambdas.JobFeatureAdapter
import com.dortalor.pdf.binding.ChooseJobFeatureBinding
import com.app.main.MainUiState
import com.dortalor.pdf.reader.utils.setupWithAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChooseFeatureFragment :
    BaseFragment<ChooseJobFeatureBinding>(ChooseJobFeatureBinding::inflate) {
    /**
     * Scoped to the activity, so selection state outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<OnboardViewModel>()
    /**
     * The unsynchronized lazy is only touched from UI callbacks; each tapped item is cast to
     * JobOrFeature before it is selected.
     */
    val rcvAdapter by lazy(LazyThreadSafetyMode.NONE) { JobFeatureAdapter { viewModel.selectItem(it as JobOrFeature) } }

    override fun bindViewModel() {
        // Each emission resubmits the whole item list.
        collectInViewLifecycle({
            viewModel.uiState.collect { uiState ->
                rcvAdapter.submitList(uiState.itemList)
            }
        })
    }

    override val screenName: String get() {
        return "choose_feature_screen"
    }

    override val statusBarColor: Int? get() {
        return R.color.neutral5
    }

    fun goToNextScreen(state: MainUiState) {
        val uiState = viewModel.uiState.value
        // The list's toString, minus its brackets, gives a comma-joined string, e.g. [scan, merge]
        // becomes "scan, merge"; with no selection it is "".
        val selectedFeatures = uiState.itemList
            .filter { it.isSelect }
            .map { it.nameTracking }
            .toString()
            .replace("[", "")
            .replace("]", "")
        val actionName = uiState.selectedItem?.nameTracking ?: "back_screen"
        // An empty selection string logs as "back_screen".
        val actionDetail = if (selectedFeatures.isEmpty()) "back_screen" else selectedFeatures
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_feedback_features",
            true,
            *arrayOf(
                "action_type" to "action",
                "action_name" to actionName,
                "feature_target" to "yes",
                "action_detail" to actionDetail
            )
        )
        // Onboarding is marked done before the branch, even when onboardFlow is set and no
        // navigation follows here.
        mainViewModel.setDoneOnboardFlow()
        if (state.onboardFlow == null) {
            lifecycleScope.launch {
                // requireActivity throws if the fragment has already been detached when the
                // coroutine runs.
                val requiredActivity = requireActivity()
                // Android 11+ relies on all-files access instead of the legacy storage permissions
                val isStorageDenied = if (Build.VERSION.SDK_INT >= 30) {
                    !Environment.isExternalStorageManager()
                } else {
                    // Below API 30, both write and read must be granted; either one missing counts
                    // as denied.
                    ContextCompat.checkSelfPermission(
                        requiredActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            requiredActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                }
                if (isStorageDenied) {
                    // The "onboard_screen" key tells the permission screen it was opened from
                    // onboarding.
                    navigateTo(
                        R.id.requestStoragePermissionFragment,
                        bundleOf("open_from_key" to "onboard_screen")
                    )
                } else {
                    (activity as? SampleBaseActivity<*>)?.handleGoToBilling({
                    })
                }
            }
        }
    }

    override val isLightStatusBar: Boolean? get() {
        return true
    }

    override fun onBackPressed() {
        // Back pressed reuses the back button's click action: clear selection, then Next.
        binding.backButton.performClick()
    }

    override fun setupViews() {
        // Records in the shared view model that the feature step is the one being chosen.
        viewModel.changeChosenState(ChosenJobOrFeature.Feature)
        // With no animator, resubmitting the list after each selection redraws rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setupWithAdapter(adapter = rcvAdapter)
        binding.nextButton.setClickAction(true) {
            goToNextScreen(mainViewModel.uiState.value)
        }
        binding.backButton.setClickAction(true) {
            // The selection is cleared before Next, so the logged action_detail becomes
            // "back_screen".
            viewModel.clearSelection()
            binding.nextButton.performClick()
        }
    }
}
