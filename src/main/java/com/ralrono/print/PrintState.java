/*
 * Empty interface implemented by PrintValid, PrintLocked and PrintConvertToPDF.
 */
package com.ralrono.print;

public interface PrintState {
}
