/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.dortalor.pdf.reader.setdefault;

public final class EmptyPlaceholderTwo {
}
