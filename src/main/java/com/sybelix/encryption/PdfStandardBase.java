/*
 * Abstract type adding nothing beyond the inherited version field.
 */
package com.sybelix.encryption;

public abstract class PdfStandardBase extends PdfHeaderBase {
}
