/*
 * Bridges reader-view events to optional callbacks held by a PdfReaderController. Each override
 * reads the matching callback field from the controller at the moment the event fires and calls it
 * only when it is non-null. Hit events are spread over eight callback slots through HitSwitchMap.
 * Page moves are reported only while a core is loaded, and the base view's own handling runs after
 * the callback.
 */
package com.ralrono.pdfview;

import android.content.Context;

import com.dortalor.android.control.Hit;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.android.libpdf.PDFAnnotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HitReaderView extends ReaderView {
    /**
     * Shared controller: callbacks are read on every event and never cached, so replacing or
     * clearing a callback on it takes effect from the next event.
     */
    public final PdfReaderController state;

    public HitReaderView(Context context, PdfReaderController ref) {
        super(context);
        this.state = ref;
    }

    @Override
    public final void onEditChanged(boolean editing) {
        // Forwards the boxed editing flag unchanged; with no callback set the event is dropped.
        Function1<? super Boolean, Unit> editCallback = this.state.onEdit;
        if (editCallback != null) {
            editCallback.invoke(Boolean.valueOf(editing));
        }
    }

    @Override
    public final void onHit(Hit hit, PDFAnnotation annotation) {
        PdfReaderController ref = this.state;

        // A null hit becomes -1, which matches no case, so nothing fires; a non-null hit's ordinal
        // is translated through HitSwitchMap to a case number, and any value outside 1 to 8 is
        // likewise ignored.
        switch (hit == null ? -1 : HitSwitchMap.$SwitchMap$com$dortalor$android$control$Hit[hit.ordinal()]) {
            case 1:
                Function1<? super PDFAnnotation, Unit> documentChangeCallback = ref.onDocumentChange;
                if (documentChangeCallback != null) {
                    // The annotation is passed on exactly as received by onHit.
                    documentChangeCallback.invoke(annotation);
                }
                break;
            case 2:
                Function1<? super PDFAnnotation, Unit> scrollCallback = ref.onScroll;
                if (scrollCallback != null) {
                    scrollCallback.invoke(annotation);
                }
                break;
            case 3:
                Function1<? super Boolean, Unit> closeCallback = ref.onClose;
                if (closeCallback != null) {
                    // The close callback always receives true; nothing from the hit or the
                    // annotation reaches it.
                    closeCallback.invoke(true);
                    break;
                }
                break;
            case 4:
                Function1<? super PDFAnnotation, Unit> searchResultCallback = ref.onSearchResult;
                if (searchResultCallback != null) {
                    searchResultCallback.invoke(annotation);
                    break;
                }
                break;
            case 5:
                if (ref.renderer != null) {
                    ref.renderer.invoke(annotation);
                    break;
                }
                break;
            case 6:
                // Cases 6 to 8 call no-argument callbacks, so the annotation is not passed to
                // them.
                Function0<Unit> zoomCallback = ref.onZoom;
                if (zoomCallback != null) {
                    zoomCallback.invoke();
                    break;
                }
                break;
            case 7:
                Function0<Unit> slideCallback = ref.onSlide;
                if (slideCallback != null) {
                    slideCallback.invoke();
                    break;
                }
                break;
            case 8:
                Function0<Unit> selectCallback = ref.onSelect;
                if (selectCallback != null) {
                    selectCallback.invoke();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onMoveToPage(int pageIndex) {
        PdfReaderController ref = this.state;
        // With no core loaded the page move is ignored entirely: neither the page callback nor the
        // base view's handling runs.
        if (ref.core == null) {
            return;
        }
        Function1<? super Integer, Unit> pageChangeCallback = ref.onPageChange;
        if (pageChangeCallback != null) {
            // The callback runs before super.onMoveToPage, so it runs ahead of the base view's own
            // page-move handling.
            pageChangeCallback.invoke(pageIndex);
        }
        super.onMoveToPage(pageIndex);
    }

    @Override
    public final void notifyPageListener() {
        // Replaces the base notifyPageListener without calling it; the only effect is the
        // controller's pageListener, if set.
        Function0<Unit> pageListener = this.state.pageListener;
        if (pageListener != null) {
            pageListener.invoke();
        }
    }
}
