/*
 * Collector for three value streams feeding AddTextDocumentFragment, chosen by kind. Kind 0 takes
 * document-list results, 1 takes a search UI state, and any other kind takes document events. Each
 * value is handed to the fragment and Unit is returned.
 */
package com.ralrono.fragmenthandlers;

import com.app.document.SuccessResult;
import com.app.document.UiResult;
import com.ralrono.pdftoimage.DocumentState;
import com.ralrono.pdftoimage.P2IDocumentUiState;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.add_text.document.AddTextDocumentFragment;
import com.ralrono.fu.g;
import kotlin.Unit;
import com.ralrono.yq.b;

import java.util.ArrayList;

public final class AddTextFlowCollector implements g {

    public final AddTextDocumentFragment fragment;
    public final int kind;

    public AddTextFlowCollector(AddTextDocumentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, b continuation) {
        switch (kind) {
            case 0: {
                UiResult result = (UiResult) value;
                // Only success results reach the fragment; other UiResult values are dropped. The
                // list keeps, in source order, the items whose isPdf() is true: data [pdf, txt,
                // pdf] yields two items. Empty data still calls handleListPdf, with an empty list.
                if (result instanceof SuccessResult) {
                    Iterable data = ((SuccessResult) result).data;
                    ArrayList list = new ArrayList();
                    for (Object next : data) {
                        DocumentItem item = (DocumentItem) next;
                        if (item.isPdf()) {
                            list.add(next);
                        }
                    }
                    fragment.handleListPdf(list);
                }
                return Unit.INSTANCE;
            }
            case 1:
                fragment.updateStateSearch((P2IDocumentUiState) value);
                return Unit.INSTANCE;
            default:
                fragment.collectEvent((DocumentState) value);
                return Unit.INSTANCE;
        }
    }
}
