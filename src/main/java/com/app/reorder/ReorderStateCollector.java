/*
 * Flow collector that passes each emitted value to the fragment. Kind 0 expects ImageToPdfUiState
 * values for updateUiState, and any other kind expects ConvertResult values for
 * handleConvertEvent.
 */
package com.app.reorder;

import com.app.gallery.ConvertResult;
import com.app.imagetopdf.ImageToPdfUiState;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReorderStateCollector implements FlowCollector {
    public final int kind;
    public final ReOrderPageFragment fragment;

    public ReorderStateCollector(ReOrderPageFragment reOrderPageFragment, int i) {
        this.kind = i;
        this.fragment = reOrderPageFragment;
    }

    @Override
    public final Object emit(Object ret, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.fragment.updateUiState((ImageToPdfUiState) ret);
                return Unit.INSTANCE;
            default:
                this.fragment.handleConvertEvent((ConvertResult) ret);
                return Unit.INSTANCE;
        }
    }
}
