/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.splitpdf;

public final class SplitPlaceholder {
}
