/*
 * Declares no methods, so it serves only as a type that implementers carry.
 */
package com.app.callbacks2;

public interface MarkerCallback {
}
