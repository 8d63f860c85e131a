/*
 * Abstract activity base whose inject() takes the MainActReadPDF injector from this activity's
 * Hilt generated component and hands it this instance, so its injected members get filled. Because
 * of the flag, only the first call injects.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActReadPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActReadPDF_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltReadPdfActivity extends MainActivity {
    private boolean injected = false;

    public HiltReadPdfActivity() {
        // This cast throws ClassCastException during construction unless the concrete activity is
        // a MainActReadPDF.
        addOnContextAvailableListener(new InjectListener((MainActReadPDF) this, 28));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActReadPDF_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActReadPDF((MainActReadPDF) UnsafeCasts.unsafeCast(this));
        }
    }
}
