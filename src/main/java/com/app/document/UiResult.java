/*
 * Marker type that ErrorResult and SuccessResult implement; it declares no methods.
 */
package com.app.document;

public interface UiResult {
}
