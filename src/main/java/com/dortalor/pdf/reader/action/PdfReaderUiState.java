/*
 * Holds one immutable snapshot of the PDF reader screen's state, with equality by value. A changed
 * snapshot is made with copy, which takes a value for every field plus a bit mask saying which
 * fields to keep from an existing snapshot. The constructor and copy reject nulls in the same
 * seven fields, so documentItem and pdfAnnotation are the only nullable references. equals,
 * hashCode and toString each cover all fourteen fields, so a new field must be added to all three,
 * to the constructor and to copy.
 */
package com.dortalor.pdf.reader.action;

import com.app.builder.BuilderUtil;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import com.app.helpers.ShapeHelper;
import com.dortalor.android.control.PdfCoreMode;
import com.dortalor.android.libpdf.PDFAnnotationData;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.pdf_reader.PageViewMode;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderEditTab;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderUiMode;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SADState;

import java.util.AbstractList;
import java.util.List;

/**
 * UI State cho PDF Reader screen.
 * Chứa tất cả trạng thái cần thiết để hiển thị UI.
 *
 * @param uiMode UI mode hiện tại
 * @param editTab Edit tab hiện tại
 * @param documentItem Document item đang được hiển thị
 * @param pageViewMode Page view mode hiện tại
 * @param isColorInverted Color invert state
 * @param isFullscreen Fullscreen state
 * @param isScrollerMoving Scroller đang di chuyển hay không
 * @param documentAction Document action hiện tại
 * @param currentPage Trang hiện tại
 * @param previewPageList List các trang xem trước
 * @param autoScrollUiState Trạng thái auto-scroll
 * @param pdfAnnotation Annotation PDF hiện tại (nếu có)
 * @param sadState Trạng thái set app default
 * @param isConverting Trạng thái conversion
 */
public final class PdfReaderUiState {
    public final PdfReaderUiMode uiMode;
    public final PdfReaderEditTab editTab;
    public final DocumentItem documentItem;
    public final PageViewMode pageViewMode;
    public final boolean isColorInverted;
    public final boolean isFullscreen;
    public final boolean isScrollerMoving;
    public final PdfCoreMode documentAction;
    /**
     * Stored as given, with no range check.
     */
    public final int currentPage;
    /**
     * A raw List stored as passed; copy accepts an AbstractList as the replacement value.
     */
    public final List previewPageList;
    public final AutoScrollUiState autoScrollUiState;
    /**
     * Null when no annotation is part of the state; equals and hashCode both handle null.
     */
    public final PDFAnnotationData pdfAnnotation;
    public final SADState sadState;

    /**
     * Trạng thái conversion đang diễn ra hay không
     */
    public final boolean isConverting;

    public PdfReaderUiState(PdfReaderUiMode uiMode, PdfReaderEditTab editTab, DocumentItem documentItem, PageViewMode pageViewMode, boolean isColorInverted, boolean isFullscreen, boolean isScrollerMoving, PdfCoreMode documentAction, int currentPage, List previewPageList, AutoScrollUiState autoScrollUiState, PDFAnnotationData pdfAnnotation, SADState sadState, boolean isConverting) {
        // The checks run before any assignment, so a rejected argument leaves no partly built
        // object.
        Intrinsics.checkNotNullParameter(uiMode, "uiMode");
        Intrinsics.checkNotNullParameter(editTab, "editTab");
        Intrinsics.checkNotNullParameter(pageViewMode, "pageViewMode");
        Intrinsics.checkNotNullParameter(documentAction, "documentAction");
        Intrinsics.checkNotNullParameter(previewPageList, "previewPageList");
        Intrinsics.checkNotNullParameter(autoScrollUiState, "autoScrollUiState");
        Intrinsics.checkNotNullParameter(sadState, "sadState");
        this.uiMode = uiMode;
        this.editTab = editTab;
        this.documentItem = documentItem;
        this.pageViewMode = pageViewMode;
        this.isColorInverted = isColorInverted;
        this.isFullscreen = isFullscreen;
        this.isScrollerMoving = isScrollerMoving;
        this.documentAction = documentAction;
        this.currentPage = currentPage;
        this.previewPageList = previewPageList;
        this.autoScrollUiState = autoScrollUiState;
        this.pdfAnnotation = pdfAnnotation;
        this.sadState = sadState;
        this.isConverting = isConverting;
    }

    // Mỗi bit của mask được bật thì giữ lại giá trị cũ của state cho trường tương ứng
    public static PdfReaderUiState copy(PdfReaderUiState state, PdfReaderUiMode newUiMode, PdfReaderEditTab newEditTab, DocumentItem newDocumentItem, PageViewMode newPageViewMode, boolean newColorInverted, boolean newFullscreen, boolean newScrollerMoving, PdfCoreMode newDocumentAction, int newCurrentPage, AbstractList newPreviewPageList, AutoScrollUiState newAutoScrollUiState, PDFAnnotationData newPdfAnnotation, SADState newSadState, boolean newConverting, int mask) {
        // Bit n, value 1 << n, guards the n-th field in declaration order, from uiMode at 1 to
        // isConverting at 8192. For example mask 16127, all fourteen bits except 256, builds a
        // state that differs from state only in currentPage.
        PdfReaderUiMode uiMode = (mask & 1) != 0 ? state.uiMode : newUiMode;
        PdfReaderEditTab editTab = (mask & 2) != 0 ? state.editTab : newEditTab;
        DocumentItem documentItem = (mask & 4) != 0 ? state.documentItem : newDocumentItem;
        PageViewMode pageViewMode = (mask & 8) != 0 ? state.pageViewMode : newPageViewMode;
        boolean colorInverted = (mask & 16) != 0 ? state.isColorInverted : newColorInverted;
        boolean fullscreen = (mask & 32) != 0 ? state.isFullscreen : newFullscreen;
        boolean scrollerMoving = (mask & 64) != 0 ? state.isScrollerMoving : newScrollerMoving;
        PdfCoreMode documentAction = (mask & 128) != 0 ? state.documentAction : newDocumentAction;
        int currentPage = (mask & 256) != 0 ? state.currentPage : newCurrentPage;
        List previewPageList = (mask & 512) != 0 ? state.previewPageList : newPreviewPageList;
        AutoScrollUiState autoScrollUiState = (mask & 1024) != 0 ? state.autoScrollUiState : newAutoScrollUiState;
        PDFAnnotationData pdfAnnotation = (mask & 2048) != 0 ? state.pdfAnnotation : newPdfAnnotation;
        SADState sadState = (mask & 4096) != 0 ? state.sadState : newSadState;
        boolean converting = (mask & 8192) != 0 ? state.isConverting : newConverting;
        // getClass() throws NullPointerException for a null state, even when the mask is 0 and no
        // field of state was read above.
        state.getClass();
        // The checks repeat after merging, so a null passed for a field whose bit is set is
        // accepted, because the kept value replaces it.
        Intrinsics.checkNotNullParameter(uiMode, "uiMode");
        Intrinsics.checkNotNullParameter(editTab, "editTab");
        Intrinsics.checkNotNullParameter(pageViewMode, "pageViewMode");
        Intrinsics.checkNotNullParameter(documentAction, "documentAction");
        Intrinsics.checkNotNullParameter(previewPageList, "previewPageList");
        Intrinsics.checkNotNullParameter(autoScrollUiState, "autoScrollUiState");
        Intrinsics.checkNotNullParameter(sadState, "sadState");
        // A new object is built each time; state itself is never modified.
        return new PdfReaderUiState(uiMode, editTab, documentItem, pageViewMode, colorInverted, fullscreen, scrollerMoving, documentAction, currentPage, previewPageList, autoScrollUiState, pdfAnnotation, sadState, converting);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof is an exact type test here.
        if (!(obj instanceof PdfReaderUiState)) {
            return false;
        }
        PdfReaderUiState pdfReaderUiState = (PdfReaderUiState) obj;
        // uiMode, editTab, pageViewMode, documentAction and sadState compare by reference;
        // documentItem, previewPageList, autoScrollUiState and pdfAnnotation go through
        // Intrinsics.areEqual, which is null-safe and treats two nulls as equal.
        return this.uiMode == pdfReaderUiState.uiMode && this.editTab == pdfReaderUiState.editTab && Intrinsics.areEqual(this.documentItem, pdfReaderUiState.documentItem) && this.pageViewMode == pdfReaderUiState.pageViewMode && this.isColorInverted == pdfReaderUiState.isColorInverted && this.isFullscreen == pdfReaderUiState.isFullscreen && this.isScrollerMoving == pdfReaderUiState.isScrollerMoving && this.documentAction == pdfReaderUiState.documentAction && this.currentPage == pdfReaderUiState.currentPage && Intrinsics.areEqual(this.previewPageList, pdfReaderUiState.previewPageList) && Intrinsics.areEqual(this.autoScrollUiState, pdfReaderUiState.autoScrollUiState) && Intrinsics.areEqual(this.pdfAnnotation, pdfReaderUiState.pdfAnnotation) && this.sadState == pdfReaderUiState.sadState && this.isConverting == pdfReaderUiState.isConverting;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the usual multiply-by-31 step; helper calls
        // mix in the three booleans, currentPage and previewPageList.
        int n2 = ((this.uiMode.hashCode() * 31) + this.editTab.hashCode()) * 31;
        DocumentItem documentItem = this.documentItem;
        // A null documentItem or pdfAnnotation adds 0, in line with equals, where two nulls
        // compare equal.
        int withDocument = (n2 + (documentItem == null ? 0 : documentItem.hashCode())) * 31;
        int withFlags = HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean((this.pageViewMode.hashCode() + withDocument) * 31, 31, this.isColorInverted), 31, this.isFullscreen), 31, this.isScrollerMoving);
        int withAction = (this.documentAction.hashCode() + withFlags) * 31;
        int withPages = BuilderUtil.hashObject(ShapeHelper.hashInt(this.currentPage, withAction, 31), 31, this.previewPageList);
        int hashCode = (this.autoScrollUiState.hashCode() + withPages) * 31;
        PDFAnnotationData pdfAnnotationData = this.pdfAnnotation;
        // isConverting is added last, with no further multiplication.
        return Boolean.hashCode(this.isConverting) + ((this.sadState.hashCode() + ((hashCode + (pdfAnnotationData != null ? pdfAnnotationData.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // isColorInverted is printed under the label colorInversion; the other labels match the
        // field names.
        return "PdfReaderUiState(uiMode=" + this.uiMode + ", editTab=" + this.editTab + ", documentItem=" + this.documentItem + ", pageViewMode=" + this.pageViewMode + ", colorInversion=" + this.isColorInverted + ", isFullscreen=" + this.isFullscreen + ", isScrollerMoving=" + this.isScrollerMoving + ", documentAction=" + this.documentAction + ", currentPage=" + this.currentPage + ", previewPageList=" + this.previewPageList + ", autoScrollUiState=" + this.autoScrollUiState + ", pdfAnnotation=" + this.pdfAnnotation + ", sadState=" + this.sadState + ", isConverting=" + this.isConverting + ")";
    }
}
