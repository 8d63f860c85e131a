/*
 * Guava Function whose apply casts its argument and forwards it to one of three library calls
 * picked by kind; a mismatched argument type throws ClassCastException.
 */
package com.ralrono.functions2;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

public final class FunctionDispatcher implements Function {
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return TreeBasedTable.a((Map) obj);
            case 1:
                return MediaType.a((String) obj);
            // Every kind other than 0 and 1 builds an immutable multiset copy of the collection.
            default:
                return ImmutableMultiset.copyOf((Collection) obj);
        }
    }
}
