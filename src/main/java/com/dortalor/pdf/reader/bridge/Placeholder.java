/*
 * An empty final class with no fields or methods; it holds no state.
 */
package com.dortalor.pdf.reader.bridge;

public final class Placeholder {
}
