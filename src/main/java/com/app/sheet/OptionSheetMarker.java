package com.app.sheet;

import com.dortalor.global.data.domain.model.DocumentItem;

/**
 * What the reader of a non-PDF file does for the options sheet: go to a page, rename or delete the
 * open document.
 */
public interface OptionSheetMarker {
    void onGoToPage();

    void onRenameDocument(DocumentItem documentItem);

    void onDeleteDocument(DocumentItem documentItem);
}
