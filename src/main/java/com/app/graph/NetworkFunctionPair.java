/*
 * Adapts a two-argument graph helper to Guava's one-argument Function by fixing a graph and a key
 * at construction. apply passes both of them, plus the input, to ImmutableNetwork.c for kind 0 or
 * to ImmutableValueGraph.a for any other kind.
 */
package com.app.graph;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class NetworkFunctionPair implements Function {
    // 0 reads from a network, any other value reads from a value graph
    public final int kind;
    /**
     * Despite its name, this holds a ValueGraph whenever kind is not 0; the cast in apply depends
     * on that pairing.
     */
    public final Object network;
    public final Object key;

    public NetworkFunctionPair(int kind, Object network, Object key) {
        this.kind = kind;
        this.network = network;
        this.key = key;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ImmutableNetwork.c((Network) this.network, this.key, input);
            default:
                return ImmutableValueGraph.a((ValueGraph) this.network, this.key, input);
        }
    }
}
