/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.app.sheet;

public final class OptionSheetEmptyHolder {
}
