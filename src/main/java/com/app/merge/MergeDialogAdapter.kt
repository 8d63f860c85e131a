package com.app.merge

import com.dortalor.pdf.reader.presentation.merge.DialogEnterPasswordMerge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors that forward merge UI states and events to the dialog.
 */
class MergeDialogAdapter(
    private val dialog: DialogEnterPasswordMerge
) {
    /**
     * Each collector forwards every value its flow emits to the bound dialog handler, in emission
     * order.
     */
    val uiStateCollector: FlowCollector<SelectMergeUiState> = FlowCollector(dialog::handleUiState)
    val resultCollector: FlowCollector<MergeResult> = FlowCollector(dialog::handleEvent)
}
