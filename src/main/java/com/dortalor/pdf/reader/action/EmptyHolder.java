/*
 * Declares no fields or methods; only the implicit public no-argument constructor exists.
 */
package com.dortalor.pdf.reader.action;

public final class EmptyHolder {
}
