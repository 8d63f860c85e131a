/*
 * Empty final class with no fields or methods; it only declares a type.
 */
package com.dortalor.pdf.update;

public final class UpdateNoOp {
}
