/*
 * Declares an empty final class with no fields or methods.
 */
package com.dortalor.pdf.reader.action;

public final class ActionFactory {
}
