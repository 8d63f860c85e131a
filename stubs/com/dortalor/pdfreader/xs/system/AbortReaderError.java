// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): thrown by a
// reader whose read was stopped.
package com.dortalor.pdfreader.xs.system;

public class AbortReaderError extends Exception {
    public AbortReaderError(String message) {
        super(message);
    }
}
