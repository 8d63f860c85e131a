/*
 * Declares an empty final class with no fields or methods.
 */
package com.rendarix.ui;

public final class DrawUiEmpty {
}
