package com.tallator.callbacks

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.convert.ConvertType
import com.dortalor.pdf.reader.presentation.merge.StateAction

/**
 * Snapshot of the convert picker; a change builds a new instance through copy.
 */
data class ConvertFileUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val stateAction: StateAction,
    @JvmField val items: List<DocumentItem>,
    @JvmField val itemsSearch: List<DocumentItem>,
    @JvmField val itemLockList: List<DocumentItem>,
    @JvmField val error: Throwable?,
    @JvmField val startMergeTime: Long,
    @JvmField val convertType: ConvertType,
) {
    /** The first selected item of the list, or null. */
    fun firstUnlockedItem(): DocumentItem? = items.firstOrNull { it.isSelected }

    companion object {
        @JvmField
        val EMPTY = ConvertFileUiState(
            false, StateAction.CONTINUE, emptyList(), emptyList(), emptyList(), null, 0L, ConvertType.WORD_TO_PDF
        )
    }
}
