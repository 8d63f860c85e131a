/*
 * Abstract activity base whose inject() gets the MainActScanPDF injector from this activity's Hilt
 * generated component and has it fill this instance's injected members. The injected flag stops a
 * second injection if inject() runs again.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActScanPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActScanPDF_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltScanPdfActivity extends MainActivity {
    private boolean injected = false;

    public HiltScanPdfActivity() {
        // The cast requires a MainActScanPDF instance; any other subclass fails here with
        // ClassCastException.
        addOnContextAvailableListener(new InjectListener((MainActScanPDF) this, 29));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActScanPDF_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActScanPDF((MainActScanPDF) UnsafeCasts.unsafeCast(this));
        }
    }
}
