/*
 * Adapts six ViewModel provider hooks of ConvertFileProcessFragment to Function0. Kinds 0 to 2
 * return the store, creation extras and factory for one ViewModel, and kinds 3 to 5 return the
 * same three for a second, shared one.
 */
package com.app.convert;

import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks of {@link ConvertFileProcessFragment}; {@code kind} selects the handler.
 */
@SuppressWarnings("rawtypes")
public final class ConvertFileProcessCallback implements Function0 {

    public final int kind;
    public final ConvertFileProcessFragment fragment;

    public ConvertFileProcessCallback(ConvertFileProcessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return ConvertFileProcessFragment.viewModelStoreProducer(this.fragment);
            case 1: return ConvertFileProcessFragment.creationExtrasProducer(this.fragment);
            case 2: return ConvertFileProcessFragment.viewModelFactoryProducer(this.fragment);
            case 3: return ConvertFileProcessFragment.sharedViewModelStoreProducer(this.fragment);
            case 4: return ConvertFileProcessFragment.sharedCreationExtrasProducer(this.fragment);
            // Kind 5 and every kind outside 0 to 4 land here, so an unknown kind yields the shared
            // factory.
            default: return ConvertFileProcessFragment.sharedViewModelFactoryProducer(this.fragment);
        }
    }
}
