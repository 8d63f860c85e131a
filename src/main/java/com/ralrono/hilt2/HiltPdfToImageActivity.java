/*
 * Abstract activity base for MainActPDFToImage whose inject() fetches the generated injector from
 * this activity's Hilt component and passes it this instance to fill its injected members. The
 * flag is set before injecting, so later calls return at once.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToImage;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToImage_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPdfToImageActivity extends MainActivity {
    private boolean injected = false;

    public HiltPdfToImageActivity() {
        // Only a concrete MainActPDFToImage subclass can pass this cast; any other subclass throws
        // ClassCastException on construction.
        addOnContextAvailableListener(new InjectListener((MainActPDFToImage) this, 25));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActPDFToImage_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActPDFToImage((MainActPDFToImage) UnsafeCasts.unsafeCast(this));
        }
    }
}
