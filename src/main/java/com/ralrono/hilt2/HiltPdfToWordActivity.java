/*
 * Abstract activity base whose inject() obtains the MainActPDFToWord injector from this activity's
 * Hilt generated component and lets it fill this instance's injected members. The injected flag
 * limits this to the first call.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToWord;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToWord_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPdfToWordActivity extends MainActivity {
    private boolean injected = false;

    public HiltPdfToWordActivity() {
        // Construction throws ClassCastException unless the concrete class is a MainActPDFToWord,
        // because of this cast.
        addOnContextAvailableListener(new InjectListener((MainActPDFToWord) this, 26));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActPDFToWord_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActPDFToWord((MainActPDFToWord) UnsafeCasts.unsafeCast(this));
        }
    }
}
