/*
 * No-argument callback that calls one of three static lambda bodies on P2IDocumentFragment with
 * the stored fragment. Kinds 0 and 1 pick the first two bodies, and any other value picks the
 * last.
 */
package com.ralrono.pdftoimage;

import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment;

import kotlin.jvm.functions.Function0;

public final class P2IDocumentFragmentThunk implements Function0 {
    public final int kind;
    public final P2IDocumentFragment fragment;

    public P2IDocumentFragmentThunk(P2IDocumentFragment p2IDocumentFragment, int i) {
        this.kind = i;
        this.fragment = p2IDocumentFragment;
    }

    @Override
    public final Object invoke() {
        // The chosen body's result is returned unchanged.
        switch (this.kind) {
            case 0:
                return P2IDocumentFragment.pdfFileAdapter_delegate$lambda$2(this.fragment);
            case 1:
                return P2IDocumentFragment.onResume$lambda$3(this.fragment);
            default:
                return P2IDocumentFragment.onViewCreated$lambda$5$lambda$4(this.fragment);
        }
    }
}
