package com.app.sheet;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface OptionSheetMarker {
}
