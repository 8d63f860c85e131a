/*
 * Abstract base holding a mutable short version number for subclasses.
 */
package com.sybelix.encryption;

public abstract class PdfHeaderBase {
    public short version;
}
