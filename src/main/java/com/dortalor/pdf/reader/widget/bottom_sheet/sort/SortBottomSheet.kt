/*
 * Presents a sort-options bottom sheet backed by the activity-scoped DocumentViewModel. Each of
 * the six controls gets a SortSheetClickHandler that receives this sheet and an index, so click
 * handling lives in that handler rather than here. The check states are set only by the view
 * model's sort-type flow, collected for the view's lifecycle, so they follow the current sort
 * after any change. An analytics event marking the sort dialog as active is also sent through
 * collectInViewLifecycle.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.sort

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.dortalor.pdf.reader.sort.SortSheetClickHandler
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetSortBinding
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

class SortBottomSheet : BaseBottomSheetDialog<BottomSheetSortBinding>(BottomSheetSortBinding::inflate) {

    /**
     * Scoped to the host activity by activityViewModels, so this sheet reads and shares the same
     * sort state as the activity's other views.
     */
    val viewModel: DocumentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle({
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                "action_type" to "dialog",
                "action_name" to "dialog_sort",
            )
        })
        // The second argument selects which option the handler applies
        setClickAction(
            binding.sortDate,
            true,
            SortSheetClickHandler(this, 0)
        )
        // Handler indices run date 0, name 1, size 2, which is not the order the sort type's
        // ordinal uses below.
        setClickAction(
            binding.sortName,
            true,
            SortSheetClickHandler(this, 1)
        )
        setClickAction(
            binding.sortSize,
            true,
            SortSheetClickHandler(this, 2)
        )
        setClickAction(
            binding.sortAsc,
            true,
            SortSheetClickHandler(this, 3)
        )
        setClickAction(
            binding.sortDesc,
            true,
            SortSheetClickHandler(this, 4)
        )
        setClickAction(
            binding.btnApply,
            true,
            SortSheetClickHandler(this, 5)
        )

        collectInViewLifecycle({
            viewModel.getSortTypeFlow().collect { value ->
                binding.sortAsc.setCheck(value.ascending)
                // Ascending and descending are set as exact opposites, so one of the two is always
                // checked.
                binding.sortDesc.setCheck(!value.ascending)
                // Ordinal 0 is date, 1 is size and 2 is name; exactly one of the three is checked.
                when (value.type.ordinal) {
                    0 -> {
                        binding.sortDate.setCheck(true)
                        binding.sortSize.setCheck(false)
                        binding.sortName.setCheck(false)
                    }

                    1 -> {
                        binding.sortDate.setCheck(false)
                        binding.sortSize.setCheck(true)
                        binding.sortName.setCheck(false)
                    }

                    // Any ordinal above 2 falls to the else branch, which throws inside the
                    // collector.
                    2 -> {
                        binding.sortDate.setCheck(false)
                        binding.sortSize.setCheck(false)
                        binding.sortName.setCheck(true)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        })
    }

}
