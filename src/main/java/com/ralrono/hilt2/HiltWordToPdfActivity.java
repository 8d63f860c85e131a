/*
 * Abstract activity base that registers an InjectDispatcher of kind 1. When the context becomes
 * available, the dispatcher calls inject(), which takes the MainActWordToPDF injector from the
 * Hilt generated component and fills this instance's members on the first call only.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActWordToPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActWordToPDF_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltWordToPdfActivity extends MainActivity {
    private boolean injected = false;

    public HiltWordToPdfActivity() {
        // Kind 1 has to match this type, because the dispatcher casts the stored activity to
        // MainActWordToPDF before calling inject().
        addOnContextAvailableListener(new InjectDispatcher((MainActWordToPDF) this, 1));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActWordToPDF_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActWordToPDF((MainActWordToPDF) UnsafeCasts.unsafeCast(this));
        }
    }
}
