/*
 * Abstract activity base whose inject() gets the MainActMergePDF injector from this activity's
 * Hilt generated component and uses it to fill this instance's injected members. Because of the
 * flag, injection happens once however often inject() is called.
 */
package com.ralrono.hilt2;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActMergePDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActMergePDF_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMergePdfActivity extends MainActivity {
    private boolean injected = false;

    public HiltMergePdfActivity() {
        // The runtime object has to be a MainActMergePDF, or this cast throws ClassCastException
        // while the activity is being constructed.
        addOnContextAvailableListener(new InjectListener((MainActMergePDF) this, 24));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActMergePDF_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActMergePDF((MainActMergePDF) UnsafeCasts.unsafeCast(this));
        }
    }
}
