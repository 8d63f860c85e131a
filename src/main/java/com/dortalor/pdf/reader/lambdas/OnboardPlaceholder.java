/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.dortalor.pdf.reader.lambdas;

public final class OnboardPlaceholder {
}
