/*
 * Marker interface with no methods, implemented by SaveSuccess.
 */
package com.rendarix.ui;

public interface SaveResult {
}
