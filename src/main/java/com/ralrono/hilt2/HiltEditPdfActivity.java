/*
 * Abstract activity base whose inject() asks this activity's Hilt generated component for the
 * MainActEditPDF injector and has it fill this instance's injected members. The injected flag
 * makes any call after the first do nothing.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActEditPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActEditPDF_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltEditPdfActivity extends MainActivity {
    private boolean injected = false;

    public HiltEditPdfActivity() {
        // The cast needs the concrete subclass to be a MainActEditPDF, or construction fails with
        // a ClassCastException.
        addOnContextAvailableListener(new InjectListener((MainActEditPDF) this, 23));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActEditPDF_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActEditPDF((MainActEditPDF) UnsafeCasts.unsafeCast(this));
        }
    }
}
