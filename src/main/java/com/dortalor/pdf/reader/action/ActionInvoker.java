/*
 * Puts fifteen one-argument callbacks behind a single Function1, with an integer action code fixed
 * at construction choosing which one runs. The creator stores a receiver in target and two
 * captured values in firstArg and secondArg. invoke casts these to the types its branch expects
 * and combines them with the one argument passed at call time. Codes 0 and 10 do their work
 * inline. Every other branch forwards to a static method on the receiver's class and returns that
 * method's result unchanged.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;

import com.app.protectpdf.DocumentAdapter;
import com.app.protectpdf.DocumentViewHolder;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.global.data.domain.model.BookmarkItem;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.sdk.ik_sdk.widget.i2;
import com.dortalor.sdk.ik_sdk.widget.j2;
import com.dortalor.sdk.ik_sdk.widget.k2;
import com.dortalor.sdk.ik_sdk.widget.l2;
import com.dortalor.sdk.ik_sdk.widget.m2;
import com.dortalor.sdk.ik_sdk.widget.y1;
import com.dortalor.sdk.ik_sdk.widget.y2;

public final class ActionInvoker implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 13 runs the
     * SplitPdfSelectionFragment branch.
     */
    public final int action;
    /**
     * Receiver of the branch's call. Its runtime type must match the class the chosen code casts
     * to, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Captured values handed to the branch; their expected types (String, BookmarkItem,
     * DocumentViewHolder, DocumentItem or Function1) depend on action.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ActionInvoker(int action, Object obj, Object obj2, Object obj3) {
        this.action = action;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                String str = (String) obj;
                PdfReaderFragment pdfReaderFragment = (PdfReaderFragment) this.target;
                // Each checkNotNullParameter throws NullPointerException before the view model is
                // touched, so a null captured value or title leaves the bookmark unchanged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfReaderFragment, "this$0");
                String str2 = (String) this.firstArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$path");
                BookmarkItem bookmarkItem = (BookmarkItem) this.secondArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkItem, "$bookmarkItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "newTitle");
                // The bookmark is identified by the captured path plus its page, and the call-time
                // String becomes the new title.
                pdfReaderFragment.getBookmarkViewModel().renameBookmark(str2, bookmarkItem.page, str);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Codes 1 to 9 share one shape: the target is the receiver, both captured values
                // are Strings, and the call-time argument is the IKAdError passed last.
                return i2.a((i2) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 2:
                return j2.a((j2) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 3:
                return k2.a((k2) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 4:
                return com.dortalor.sdk.ik_sdk.f0.l0.a((com.dortalor.sdk.ik_sdk.f0.l0) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 5:
                return l2.a((l2) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 6:
                return m2.a((m2) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 7:
                return com.dortalor.sdk.ik_sdk.f0.s0.a((com.dortalor.sdk.ik_sdk.f0.s0) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 8:
                return y1.a((y1) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 9:
                return y2.a((y2) this.target, (String) this.firstArg, (String) this.secondArg, (IKAdError) obj);
            case 10:
                // Click on a document row: the call-time argument is the clicked View, which is
                // only null-checked.
                View view = (View) obj;
                DocumentAdapter documentAdapter = (DocumentAdapter) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentAdapter, "this$0");
                DocumentViewHolder documentViewHolder = (DocumentViewHolder) this.firstArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentViewHolder, "this$1");
                DocumentItem documentItem = (DocumentItem) this.secondArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentItem, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // The position is read when the click happens, so it reflects the row's current
                // place; it can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                documentAdapter.itemClickListener.invoke(Integer.valueOf(documentViewHolder.getBindingAdapterPosition()), documentItem);
                return kotlin.Unit.INSTANCE;
            case 11:
                // The two captured Strings go first, then the clicked View.
                return SettingFragment.onSettingItemClick((SettingFragment) this.target, (String) this.firstArg, (String) this.secondArg, (View) obj);
            case 12:
                return SettingFragment2.onSettingItemClick((SettingFragment2) this.target, (String) this.firstArg, (String) this.secondArg, (View) obj);
            case 13:
                // The name typed by the user arrives as the call-time String, and the captured
                // Function1 is handed on with the document item.
                return OptionBottomSheet.onNameEntered((OptionBottomSheet) this.target, (DocumentItem) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (String) obj);
            default:
                // Reached by code 14 and by any code not handled above, with the same argument
                // layout as code 13.
                return SplitPdfSelectionFragment.onNameEntered((SplitPdfSelectionFragment) this.target, (DocumentItem) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (String) obj);
        }
    }
}
