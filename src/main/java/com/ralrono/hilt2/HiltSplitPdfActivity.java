/*
 * Abstract activity base that registers an InjectDispatcher of kind 0. When the context becomes
 * available, the dispatcher calls inject(). That call fetches the MainActSplitPDF injector from
 * the Hilt generated component and fills this instance's members, and it does so only once.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActSplitPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActSplitPDF_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSplitPdfActivity extends MainActivity {
    private boolean injected = false;

    public HiltSplitPdfActivity() {
        // Kind 0 makes the dispatcher cast to MainActSplitPDF, so the concrete class must be a
        // MainActSplitPDF.
        addOnContextAvailableListener(new InjectDispatcher((MainActSplitPDF) this, 0));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActSplitPDF_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActSplitPDF((MainActSplitPDF) UnsafeCasts.unsafeCast(this));
        }
    }
}
