/*
 * Abstract base for the search activity. Its constructor registers a context-available listener,
 * and inject() takes the SearchActivity injector from Hilt's generated component and applies it at
 * most once.
 */
package com.ralrono.search;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.search.SearchActivity;
import com.dortalor.pdf.reader.presentation.search.SearchActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchActivityBase extends BaseActivity<com.dortalor.pdf.binding.SeparatorBaseBinding> {
    private boolean injected = false;

    public SearchActivityBase() {
        // The cast requires every instance to be a SearchActivity. The listener is registered
        // before the activity has a context, and ComponentActivity runs such listeners once one is
        // available.
        addOnContextAvailableListener(new InjectListener((SearchActivity) this, 16));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Set first so that a second call skips injection.
            this.injected = true;
            ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .unsafeCast(this)).generatedComponent())
                    .injectSearchActivity((SearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
