/*
 * Shows the onboarding list of jobs, lets the user pick one and then moves on to the feature
 * screen. The view model is shared with the activity. Its uiState list feeds the adapter, and each
 * tap on an item goes back to the view model through selectItem.
 */
package com.dortalor.pdf.reader.presentation.onboard

import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dortalor.pdf.reader.lambdas.JobFeatureAdapter
import com.app.recycler.submitListCascade
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.binding.ChooseJobFeatureBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import kotlin.LazyThreadSafetyMode

class ChooseJobFragment : BaseFragment<ChooseJobFeatureBinding>(ChooseJobFeatureBinding::inflate) {
    /**
     * Scoped to the activity, so the other onboarding fragments of that activity get this same
     * instance and its selection.
     */
    private val viewModel: OnboardViewModel by activityViewModels()

    /**
     * Built on first use with no locking, so it must only be touched from the main thread.
     */
    private val jobAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Each tapped item is cast to JobOrFeature; any other item type would throw here.
        JobFeatureAdapter { job ->
            viewModel.selectItem(job as JobOrFeature)
        }
    }

    override val screenName: String? get() = "choose_job_screen"
    override fun bindViewModel() {
        collectInViewLifecycle({
            // Each emission replaces the whole adapter list with state.itemList.
            viewModel.uiState.collect { state ->
                jobAdapter.submitList(state.itemList)
            }
        })
    }

    override fun onBackPressed() {
        // Routes the system back press through the back button, so both go up the navigation stack
        // the same way.
        binding.backButton.performClick()
    }

    override fun setupViews() {
        binding.recyclerView.apply {
            // Turns off item animations, so resubmitted lists after a selection rebind without
            // them.
            itemAnimator = null
            submitListCascade(jobAdapter)
        }
        binding.apply {
            nextButton.setClickAction(true) {
                // The feature list keeps the job picked here (changeChosenState).
                navigateTo(R.id.chooseFeatureFragment)
            }

            backButton.setClickAction(true) {
                findNavController().navigateUp()
            }
        }
    }
}
