/*
 * Abstract activity base for MainActProtectPDF whose inject() looks up the generated injector
 * through this activity's Hilt component and has it fill this instance's injected members. The
 * flag makes every call after the first a no-op.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActProtectPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActProtectPDF_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltProtectPdfActivity extends MainActivity {
    private boolean injected = false;

    public HiltProtectPdfActivity() {
        // The subclass being built has to be a MainActProtectPDF; any other type makes this cast
        // throw ClassCastException in the constructor.
        addOnContextAvailableListener(new InjectListener((MainActProtectPDF) this, 27));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActProtectPDF_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActProtectPDF((MainActProtectPDF) UnsafeCasts.unsafeCast(this));
        }
    }
}
