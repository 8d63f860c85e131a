/*
 * Single-argument callback that routes to one of five static lambda bodies on P2IDocumentFragment,
 * chosen by the kind fixed at construction. It passes the stored fragment plus the argument, cast
 * to the type that body expects.
 */
package com.ralrono.pdftoimage;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment;
import kotlin.jvm.functions.Function1;

public final class P2IDocumentFragmentAction implements Function1 {
    public final int kind;
    public final P2IDocumentFragment fragment;

    /**
     * Only kinds 0 to 3 have their own branch; every other value falls to the permission-refresh
     * body.
     */
    public P2IDocumentFragmentAction(P2IDocumentFragment p2IDocumentFragment, int i) {
        this.kind = i;
        this.fragment = p2IDocumentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the chosen kind fails with ClassCastException at its
        // cast.
        switch (this.kind) {
            case 0:
                return P2IDocumentFragment.onViewCreated$lambda$14(this.fragment, (DocumentItem) obj);
            case 1:
                return P2IDocumentFragment.onViewCreated$lambda$16(this.fragment, (IkmWidgetAdView) obj);
            case 2:
                return P2IDocumentFragment.onViewCreated$lambda$7$lambda$6(this.fragment, (View) obj);
            case 3:
                return P2IDocumentFragment.onViewCreated$lambda$9$lambda$8(this.fragment, (View) obj);
            default:
                return P2IDocumentFragment.refreshOnAllowPermission$lambda$3$lambda$2(this.fragment, (View) obj);
        }
    }
}
