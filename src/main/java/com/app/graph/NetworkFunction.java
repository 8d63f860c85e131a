/*
 * Adapts three operations to Guava's one-argument Function. Kinds 0 and 1 pass the target Network
 * and the input to the static ImmutableNetwork helpers b and a; any other kind escapes the input
 * string with the target Escaper.
 */
package com.app.graph;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkFunction implements Function {
    // 0 and 1 map values of a network, any other value escapes a string
    public final int kind;
    /**
     * Its type must match kind, either a Network or an Escaper; a mismatch fails with
     * ClassCastException when apply runs.
     */
    public final Object target;

    public NetworkFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ImmutableNetwork.b((Network) this.target, input);
            case 1:
                return ImmutableNetwork.a((Network) this.target, input);
            default:
                return ((Escaper) this.target).escape((String) input);
        }
    }
}
