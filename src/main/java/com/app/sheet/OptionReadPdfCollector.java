/*
 * Applies values emitted by flows to the read-PDF options sheet, with caseIndex saying which flow
 * this collector serves. Index 0 takes a DocumentItem, stores it on the sheet, and refreshes the
 * password row, the file icon and the file details. Index 1 takes a Boolean for the mode switch.
 * Any other index takes a SADState and shows or hides the set-default-app row by the file type of
 * the stored item. Each branch returns Unit.INSTANCE without suspending.
 */
package com.app.sheet;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.dortalor.pdf.binding.OptionReadPdfBinding;
import com.app.format.DateFormatter;
import kotlinx.coroutines.flow.FlowCollector;
import com.app.format.SizeFormatter;
import com.app.util.FileTypes;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SADState;

public final class OptionReadPdfCollector implements FlowCollector {
    public final int caseIndex;
    public final OptionReadPdfBottomSheet sheet;

    public OptionReadPdfCollector(OptionReadPdfBottomSheet optionReadPdfBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = optionReadPdfBottomSheet;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                DocumentItem documentItem = (DocumentItem) obj;
                OptionReadPdfBottomSheet sheet = this.sheet;
                // Stored before the three isDocumentLocked calls below, which pick the password
                // label, its start drawable and the file icon.
                sheet.setDocumentItem(documentItem);
                int i = R.string.remove_password;
                int i2 = R.string.set_password;
                // A locked document offers to remove the password; an unlocked one offers to set
                // it.
                String string = sheet.getString(sheet.isDocumentLocked() ? i : i2);
                int i3 = sheet.isDocumentLocked() ? R.drawable.ic_unlock_bottom_sheet : R.drawable.ic_set_password;
                OptionReadPdfBinding optionReadPdfBinding = (OptionReadPdfBinding) sheet.getBinding();
                optionReadPdfBinding.tvPassword.setText(string);
                int i4 = sheet.isDocumentLocked() ? R.drawable.ic_lock_pdf_2 : R.drawable.ic_pdf;
                OptionReadPdfBinding optionReadPdfBinding2 = (OptionReadPdfBinding) sheet.getBinding();
                // Only the left drawable is set; the zeros leave top, right and bottom empty.
                optionReadPdfBinding2.tvPassword.setCompoundDrawablesWithIntrinsicBounds(i3, 0, 0, 0);
                // With a null item the label and icons still change, but name, size, date and
                // favorite keep their previous values.
                if (documentItem != null) {
                    optionReadPdfBinding2.tvFileName.setText(documentItem.name);
                    optionReadPdfBinding2.tvFileSize.setText(SizeFormatter.formatSize(documentItem.size));
                    optionReadPdfBinding2.tvDate.setText(DateFormatter.formatDate(documentItem.dateModified));
                    optionReadPdfBinding2.ivFavorite.setSelected(documentItem.isFavorite);
                }
                optionReadPdfBinding2.ivFileIcon.setImageResource(i4);
                return Unit.INSTANCE;
            case 1:
                // The emitted value must be a non-null Boolean; null fails on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((OptionReadPdfBinding) this.sheet.getBinding()).switchMode.setChecked(booleanValue);
                return Unit.INSTANCE;
            default:
                SADState state = (SADState) obj;
                OptionReadPdfBottomSheet sheet2 = this.sheet;
                // With no stored item or no path, both file-type checks fail and the row is
                // hidden.
                DocumentItem documentItem2 = sheet2.getDocumentItem();
                String path;
                if (documentItem2 != null && (path = documentItem2.path) != null && FileTypes.isPdfFile(path)) {
                    View flSetDefaultApp = ((OptionReadPdfBinding) sheet2.getBinding()).flSetDefaultApp;
                    // For a PDF the row shows unless the state is HAS_SET_PDF, so
                    // HAS_SET_EXPANSION with a PDF still shows it. Visibility 0 is VISIBLE and 8
                    // is GONE, and each is written only when it differs.
                    if (state != SADState.HAS_SET_PDF) {
                        if (flSetDefaultApp.getVisibility() != 0) {
                            flSetDefaultApp.setVisibility(0);
                        }
                    } else if (flSetDefaultApp.getVisibility() != 8) {
                        flSetDefaultApp.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                } else {
                    DocumentItem documentItem3 = sheet2.getDocumentItem();
                    String path2;
                    // Reached only when the path is not a PDF; for an EPUB the row is hidden only
                    // on HAS_SET_EXPANSION.
                    if (documentItem3 != null && (path2 = documentItem3.path) != null && FileTypes.isEpubFile(path2)) {
                        View flSetDefaultApp = ((OptionReadPdfBinding) sheet2.getBinding()).flSetDefaultApp;
                        if (state != SADState.HAS_SET_EXPANSION) {
                            if (flSetDefaultApp.getVisibility() != 0) {
                                flSetDefaultApp.setVisibility(0);
                            }
                        } else if (flSetDefaultApp.getVisibility() != 8) {
                            flSetDefaultApp.setVisibility(8);
                        }
                        return Unit.INSTANCE;
                    }
                    // Any other file type hides the row whatever the state.
                    View flSetDefaultApp = ((OptionReadPdfBinding) sheet2.getBinding()).flSetDefaultApp;
                    if (flSetDefaultApp.getVisibility() != 8) {
                        flSetDefaultApp.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
