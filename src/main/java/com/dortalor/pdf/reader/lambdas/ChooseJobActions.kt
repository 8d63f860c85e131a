/*
 * Routes events on the onboarding job-choice screen by caseIndex. Case 0 logs the selected job's
 * tracking name to analytics and opens the feature-choice screen when no target feature is set.
 * Case 1 clears the selection and then triggers the Next button. Every other case selects the
 * clicked item in the onboarding view model.
 */
package com.dortalor.pdf.reader.lambdas

import android.view.View
import com.dortalor.pdf.binding.ChooseJobFeatureBinding
import com.app.main.MainUiState
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.onboard.ChooseJobFragment
import com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

class ChooseJobActions(val fragment: ChooseJobFragment,
    val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as View
                val state = fragment.mainViewModel.uiState.value as MainUiState
                val onboardState = (fragment.onboardViewModelLazy.value as OnboardViewModel).uiState.value as OnboardUiState
                val selected = onboardState.items.firstOrNull { it.isSelected }
                // Falls back to "back_screen" when nothing is selected
                val actionName = selected?.trackingName ?: "back_screen"
                AnalyticsTracker.trackEvent("ft_feedback_role", true,
                    "action_type" to "action",
                    "action_name" to actionName,
                    "feature_target" to "no")
                // With a target feature already set, the event is still logged but no navigation
                // happens here.
                if (state.targetFeature == null) {
                    fragment.navigateTo(R.id.chooseFeatureFragment)
                }
            }
            // The selection is cleared before the click, so whatever runs behind btnNext sees no
            // selected item.
            1 -> {
                p1 as View
                (fragment.onboardViewModelLazy.value as OnboardViewModel).clearSelection()
                (fragment.binding as ChooseJobFeatureBinding).btnNext.performClick()
            }
            else -> {
                val item = p1 as JobOrFeature
                (fragment.onboardViewModelLazy.value as OnboardViewModel).selectItem(item)
            }
        }
    }
}
