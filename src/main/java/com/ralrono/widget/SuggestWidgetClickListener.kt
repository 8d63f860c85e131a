/*
 * Turns the bottom sheet's add and cancel handlers into one View click function. Arity 0 calls
 * onAddClicked and any other value calls onCancelClicked. Each handler gets the source string, the
 * widget name holder, the sheet, the binding and the clicked view.
 */
package com.ralrono.widget

import android.view.View
import com.dortalor.pdf.binding.BottomSheetBinding
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet
import kotlin.jvm.internal.Ref

/**
 * widgetAppName is a Ref.ObjectRef, so every holder of that reference sees the same mutable name.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class SuggestWidgetClickListener(
    private val from: String,
    private val widgetAppName: Ref.ObjectRef<String>,
    private val bottomSheet: SuggestAddWidgetBottomSheet,
    private val binding: BottomSheetBinding,
    private val arity: Int,
) : Function1<View, Any?> {
    override fun invoke(p1: View): Any? {
        return when (arity) {
            0 -> SuggestAddWidgetBottomSheet.onAddClicked(from, widgetAppName, bottomSheet, binding, p1)
            else -> SuggestAddWidgetBottomSheet.onCancelClicked(from, widgetAppName, bottomSheet, binding, p1)
        }
    }
}
