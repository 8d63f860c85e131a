/*
 * Collector that drains a flow of page view modes; it is shared through INSTANCE because it holds
 * no state.
 */
package com.app.sheet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import com.dortalor.pdf.reader.presentation.pdf_reader.PageViewMode;

public final class PageViewModeCollector implements FlowCollector {
    public static final PageViewModeCollector INSTANCE = new PageViewModeCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each value is cast to PageViewMode, so any other type throws ClassCastException; nothing
        // else happens.
        PageViewMode pageViewMode = (PageViewMode) value;
        return Unit.INSTANCE;
    }
}
