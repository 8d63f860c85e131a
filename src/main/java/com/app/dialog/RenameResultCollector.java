/*
 * Consumes a rename outcome and updates the RenameDialog that started it. On success it hands the
 * renamed DocumentItem to the view model that matches source, logs a success event and dismisses
 * the dialog. On failure it logs a fail event and shows a toast while the dialog stays open. Both
 * paths compute the same storage-access flag for the analytics call, and emit always returns Unit.
 */
package com.app.dialog;

import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.ralrono.pdf.DocumentUtilsKt;
import com.app.util.AnalyticsEvents;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;

import kotlin.Result;

public final class RenameResultCollector implements com.ralrono.fu.g {
    /**
     * Compared with "DOCUMENT_LIST" and "READ_DOCUMENT"; any other value, or null, skips the
     * view-model update but still logs and dismisses.
     */
    public final String source;
    public final RenameDialog renameDialog;
    public final DocumentItem item;
    /**
     * Used only for the failure event's extension, since no renamed item exists then; size and
     * page count come from item in both branches.
     */
    public final DocumentItem originalItem;

    public RenameResultCollector(String str, RenameDialog renameDialog, DocumentItem documentItem, DocumentItem documentItem2) {
        this.source = str;
        this.renameDialog = renameDialog;
        this.item = documentItem;
        this.originalItem = documentItem2;
    }

    @Override
    public final Object emit(Object obj, com.ralrono.yq.b continuation) {
        Object obj2 = ((Result) obj).a;
        Throwable exceptionOrNull = Result.a(obj2);
        boolean z = false;
        RenameDialog dialog = this.renameDialog;
        DocumentItem loggedItem = this.item;
        // A null exceptionOrNull marks success, and only then is obj2 cast to DocumentItem.
        if (exceptionOrNull == null) {
            DocumentItem documentItem = (DocumentItem) obj2;
            String str = this.source;
            if (kotlin.jvm.internal.Intrinsics.areEqual(str, "DOCUMENT_LIST")) {
                dialog.getDocumentViewModel().renameDocument(documentItem);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, "READ_DOCUMENT")) {
                // The reader path first replaces the view model's current item, then renames, then
                // calls the optional onRenamed callback with the new item.
                dialog.getPdfReaderViewModel().updateDocumentItem(documentItem);
                dialog.getPdfReaderViewModel().renameDocument(documentItem);
                kotlin.jvm.functions.Function1 onRenamed = dialog.getOnRenamed();
                if (onRenamed != null) {
                    kotlin.Unit invoke = (kotlin.Unit) onRenamed.invoke(documentItem);
                }
            }
            // The success event records the renamed item's extension, so a changed extension is
            // logged with its new value.
            String str2 = documentItem.extension;
            FragmentActivity requireActivity = dialog.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // API 30 and up use all-files access; below that, both storage permission checks must
            // return 0, otherwise the flag stays false.
            if (Build.VERSION.SDK_INT >= 30) {
                z = Environment.isExternalStorageManager();
            } else if (com.ralrono.u1.h.a(requireActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && com.ralrono.u1.h.a(requireActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                z = true;
            }
            AnalyticsEvents.logReadFile(str2, "view_option", "rename", z, "success", DocumentUtilsKt.formatFileSizeKb(loggedItem), DocumentUtilsKt.getPageCount(loggedItem));
            dialog.dismiss();
        } else {
            String str3 = this.originalItem.extension;
            FragmentActivity requireActivity2 = dialog.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
            if (Build.VERSION.SDK_INT >= 30) {
                z = Environment.isExternalStorageManager();
            } else if (com.ralrono.u1.h.a(requireActivity2, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && com.ralrono.u1.h.a(requireActivity2, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                z = true;
            }
            AnalyticsEvents.logReadFile(str3, "view_option", "rename", z, "fail", DocumentUtilsKt.formatFileSizeKb(loggedItem), DocumentUtilsKt.getPageCount(loggedItem));
            // areEqual accepts a null message, which falls to the generic error toast.
            if (kotlin.jvm.internal.Intrinsics.areEqual(exceptionOrNull.getMessage(), "SAME_NAME_EXIST")) {
                String string2 = dialog.getString(R.string.file_same_name_exist);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                dialog.showToast(string2);
            } else {
                String string4 = dialog.getString(R.string.some_error_occurred);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                dialog.showToast(string4);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
