/*
 * Flow collector that feeds P2IDocumentFragment from one of three flows chosen by kind. Kind 0
 * takes a UiResult and passes only its PDF documents to handleListPdf, and kind 1 forwards a
 * P2IDocumentUiState to updateStateSearch. Any other kind forwards a DocumentState event to
 * collectEvent. Each branch finishes without suspending and returns NoValue.
 */
package com.ralrono.pdftoimage;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import com.app.lang.NoValue;
import com.app.document.SuccessResult;
import com.app.document.UiResult;

import java.util.ArrayList;

public final class P2IDocumentFragmentCollector implements FlowCollector {
    public final int kind;
    public final P2IDocumentFragment fragment;

    public P2IDocumentFragmentCollector(P2IDocumentFragment p2IDocumentFragment, int i) {
        this.kind = i;
        this.fragment = p2IDocumentFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                UiResult result = (UiResult) obj;
                // Non-success results make no call to the fragment at all.
                if (result instanceof SuccessResult) {
                    // Keep only the PDF documents of a successful result
                    Iterable items = ((SuccessResult) result).data;
                    // Filtering keeps the source order; an empty or all-non-PDF result still calls
                    // handleListPdf, with an empty list.
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        if (((DocumentItem) item).isPdf()) {
                            list.add(item);
                        }
                    }
                    this.fragment.handleListPdf(list);
                }
                return NoValue.INSTANCE;
            }
            case 1: {
                P2IDocumentUiState state = (P2IDocumentUiState) obj;
                this.fragment.updateStateSearch(state);
                return NoValue.INSTANCE;
            }
            default: {
                DocumentState event = (DocumentState) obj;
                this.fragment.collectEvent(event);
                return NoValue.INSTANCE;
            }
        }
    }
}
