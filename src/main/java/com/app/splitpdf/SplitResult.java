/*
 * Common type for split outcomes and events; SplitSuccess and SplitError implement it.
 */
package com.app.splitpdf;

public interface SplitResult {
}
