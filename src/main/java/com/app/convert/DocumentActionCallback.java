/*
 * Answers password prompts for one document. Kinds 0 and 2 hand the entered password to the
 * conversion or recent/favorite screen handler. Kind 1 and every other kind open the file
 * themselves and return whether the password unlocks it.
 */
package com.app.convert;

import com.dortalor.android.viewer.IKPdfCore;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentActionCallback implements Function1 {

    public final int kind;
    public final DocumentItem document;

    public DocumentActionCallback(DocumentItem document, int kind) {
        this.kind = kind;
        this.document = document;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            // The Function1 argument is cast to String, so the caller must pass the typed password
            // text.
            case 0: return ConvertFileProcessFragment.onPasswordEntered(this.document, (String) p1);
            case 1: {
                // Opens the document and checks the entered password.
                String password = (String) p1;
                DocumentItem document = this.document;
                // Both checks throw before the file is opened if the document or the password is
                // null.
                Intrinsics.checkNotNullParameter(document, "$document");
                Intrinsics.checkNotNullParameter(password, "it");
                IKPdfCore pdfCore = new IKPdfCore(document.path, null);
                boolean result = pdfCore.authenticatePassword(password);
                // The core is released right after the check so the opened file is not held once
                // the answer is known; the boolean comes back boxed as the invoke result.
                pdfCore.release();
                return result;
            }
            case 2: return RecentFavoriteFragment.onPasswordEntered(this.document, (String) p1);
            // Runs the same check as kind 1 for any kind other than 0, 1 or 2.
            default: {
                String password = (String) p1;
                DocumentItem document = this.document;
                Intrinsics.checkNotNullParameter(document, "$document");
                Intrinsics.checkNotNullParameter(password, "it");
                IKPdfCore pdfCore = new IKPdfCore(document.path, null);
                boolean result = pdfCore.authenticatePassword(password);
                pdfCore.release();
                return result;
            }
        }
    }
}
