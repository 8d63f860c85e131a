/*
 * Adapts a ValueMapper to java.util.function.Predicate. test forwards the mapper and the tested
 * object to one of two ActivityProvider filters, chosen by mode.
 */
package com.tallator.callbacks2;

import com.dortalor.sdk.ik_sdk.startup.ActivityProvider;
import com.tallator.lambda.ValueMapper;

import java.util.function.Predicate;

public final class PredicateWrapper implements Predicate {

    /** Selects which filter the test delegates to. */
    public final int mode;

    public final ValueMapper mapper;

    public PredicateWrapper(int mode, ValueMapper mapper) {
        this.mode = mode;
        this.mapper = mapper;
    }


    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                // The mapper is downcast to the type each filter takes. Mode 0 needs a
                // StringPrefixMapper and any other mode needs an SdkConfigMapper; the wrong type
                // throws ClassCastException.
                return ActivityProvider.matchesPrefixFilter((StringPrefixMapper) this.mapper, obj);
            default:
                return ActivityProvider.matchesConfigFilter((SdkConfigMapper) this.mapper, obj);
        }
    }
}
