/*
 * Rating bottom sheet with a star bar that starts at 5. Each user change to the stars restyles the
 * icon, the texts and the button through updateRatingViews. Tapping the button marks the app as
 * rated in the activity-scoped MainViewModel. A rating of 1 to 4 then opens FeedbackActivity and
 * closes the sheet. A rating of 5 starts the Play in-app review, and when that finishes the sheet
 * closes, onRated runs and a toast is shown.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.rate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.play.core.review.ReviewManagerFactory
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.rate.RatingBottomSheetBase
import com.app.rate.RatingLauncher
import com.dortalor.pdf.reader.databinding.BottomSheetRatingBinding
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RatingBottomSheet : RatingBottomSheetBase<BottomSheetRatingBinding>(BottomSheetRatingBinding::inflate) {

    /**
     * The model comes from activityViewModels, so this is the host activity's MainViewModel,
     * shared with that activity's other fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Only requestReview calls this, after the review flow finishes, so ratings of 1 to 4 never
     * trigger it.
     */
    var onRated: () -> Unit = {}

    override fun isDraggable(): Boolean {
        return false
    }

    override fun isExpanded(): Boolean {
        return false
    }

    // Does not call super, so no state is saved for this sheet.
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle(
            {
                AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "dialog", "action_name" to "dialog_rate",
                )
            },
        )

        binding.btnRate.setClickAction(true) {
            AnalyticsTracker.trackEvent("rating", true, "action_name" to "rating", "value" to "rate")
            handleRating((binding.rateContainer.rating))
        }

        // The rating is set before the listener below is attached, so this preset does not pass
        // through updateRatingViews and the views keep their layout defaults.
        binding.rateContainer.rating = 5f
        binding.apply {
            rateContainer.setOnRatingChangeListener { _, rating, isChange -> updateRatingViews(this, rating, isChange) }
        }
    }

    /**
     * setRated runs before the rating is checked, so any tap marks the app as rated. A fractional
     * value such as 4.5 matches no branch and only sets that flag.
     */
    private fun handleRating(rating: Float) {
        mainViewModel.setRated()
        when (rating) {
            1f, 2f, 3f, 4f -> {
                val intent = Intent(requireContext(), FeedbackActivity::class.java)
                startActivity(intent)
                dismiss()
            }

            5f -> {
                // The sheet stays open for a rating of 5 and is closed later by the review
                // callback.
                runIfFragmentActive {
                    requestReview()
                }
            }
        }
    }

    private fun updateRatingViews(binding: BottomSheetRatingBinding, rating: Float, isChange: Boolean) {
        // Updates with isChange false leave every view untouched.
        if (isChange) {
            val title = binding.desc
            val desc = binding.subDesc
            val icon = binding.icon
            val btnRate = binding.btnRate
            when (rating) {
                // At 0 the title text is left as it is, because the title is hidden further down.
                0f -> {
                    icon.setImageResource(R.drawable.ic_heart_face)
                    desc.text = getString(R.string.subdesc_rating_0)
                    btnRate.text = getString(R.string.rate)
                }

                1f -> {
                    icon.setImageResource(R.drawable.ic_sad_face_2)
                    title.text = getString(R.string.oh_we_sorry)
                    desc.text = getString(R.string.please_feedback)
                    btnRate.text = getString(R.string.feedback)
                }

                2f -> {
                    icon.setImageResource(R.drawable.ic_sad_face_1)
                    title.text = getString(R.string.oh_we_sorry)
                    desc.text = getString(R.string.please_feedback)
                    btnRate.text = getString(R.string.feedback)
                }

                3f -> {
                    icon.setImageResource(R.drawable.ic_smiling_face)
                    title.text = getString(R.string.oh_we_sorry)
                    desc.text = getString(R.string.please_feedback)
                    btnRate.text = getString(R.string.feedback)
                }

                4f -> {
                    icon.setImageResource(R.drawable.ic_heart_face)
                    title.text = getString(R.string.we_like_you_too)
                    desc.text = getString(R.string.thank_for_feedback)
                    btnRate.text = getString(R.string.feedback)
                }

                5f -> {
                    icon.setImageResource(R.drawable.ic_happy_face_2)
                    title.text = getString(R.string.we_like_you_too)
                    desc.text = getString(R.string.your_support_motivation)
                    btnRate.text = getString(R.string.rate_on_gg_play)
                }
            }

            // Arrow and guideline only show while no rating is picked; the title only once one is.
            val arrow = binding.arrow
            if (rating == 0f) {
                if (arrow.visibility != View.VISIBLE) arrow.visibility = View.VISIBLE
            } else if (arrow.visibility != View.GONE) {
                arrow.visibility = View.GONE
            }
            val guideline = binding.guideline
            if (rating == 0f) {
                if (guideline.visibility != View.VISIBLE) guideline.visibility = View.VISIBLE
            } else if (guideline.visibility != View.GONE) {
                guideline.visibility = View.GONE
            }
            if (rating != 0f) {
                if (title.visibility != View.VISIBLE) title.visibility = View.VISIBLE
            } else if (title.visibility != View.GONE) {
                title.visibility = View.GONE
            }
            // The button is disabled at 0, so handleRating never receives 0 from a tap.
            btnRate.isEnabled = rating != 0f
        }
    }

    // Starts the in-app review flow and closes the sheet when it reports back.
    private fun requestReview() {
        val activity = requireActivity()
        // The Boolean is ignored, so a finished review and a failed request both close the sheet
        // and show the toast. isAdded guards the case where the sheet is already detached, since
        // requireContext would throw there. dismissAllowingStateLoss allows closing after the
        // state has been saved.
        val onReviewFinished: (Boolean) -> Unit = { _ ->
            if (this.isAdded) {
                dismissAllowingStateLoss()
                onRated.invoke()
                Toast.makeText(requireContext(), "Thank you for rating the app.", Toast.LENGTH_LONG).show()
            }
        }
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The Play review API does not report whether a review was actually shown, so
                    // completion is treated as finished in every case.
                    manager.launchReviewFlow(activity, task.result)
                        .addOnCompleteListener { onReviewFinished(true) }
                } else {
                    // A request that fails still reaches this branch through the completion
                    // listener, and the failure listener below only prints the error.
                    onReviewFinished(false)
                }
            }
            .addOnFailureListener { it.printStackTrace() }
    }

    companion object {
        /** A new sheet each call, shown under the tag "RatingBottomSheet". */
        fun show(fragmentManager: FragmentManager, onRated: () -> Unit) = RatingLauncher.show(fragmentManager, onRated)
    }
}
