/*
 * Single-method function type that maps one untyped object to another.
 */
package com.app.transport;

public interface Transformer {
    Object apply(Object input);
}
