/*
 * Collects three different flows for the print selection screen, with kind choosing which one this
 * instance handles. Kind 0 filters loaded documents to PDFs, 1 forwards search state, and anything
 * else forwards print events. Each value goes straight to a fragment method, and emit returns Unit
 * without suspending, so the continuation is never used.
 */
package com.ralrono.print;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import com.app.document.SuccessResult;
import com.app.document.UiResult;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment;

import java.util.ArrayList;

public final class PrintEventHandler implements FlowCollector {
    public final int kind;
    public final PrintSelectionFragment fragment;

    public PrintEventHandler(PrintSelectionFragment printSelectionFragment, int i) {
        this.kind = i;
        this.fragment = printSelectionFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    UiResult result = (UiResult) value;
                    // Only success results reach the fragment; every other result type is dropped
                    // here.
                    if (result instanceof SuccessResult) {
                        Iterable items = ((SuccessResult) result).data;
                        // A new list of only the items whose isPdf is true, in source order; an
                        // empty success still sends an empty list.
                        ArrayList list = new ArrayList<>();
                        for (Object item : items) {
                            if (((DocumentItem) item).isPdf()) {
                                list.add(item);
                            }
                        }
                        this.fragment.handleListPdf(list);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    PrintSearchState searchState = (PrintSearchState) value;
                    this.fragment.updateStateSearch(searchState);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PrintEvent printEvent = (PrintEvent) value;
                    this.fragment.collectPrintEvent(printEvent);
                    return Unit.INSTANCE;
                }
        }
    }
}
