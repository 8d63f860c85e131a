// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): a file reader,
// which turns a file into the document model the control shows.
package com.dortalor.pdfreader.xs.system;

public interface IReader {
    /** Reads the file; throws when it can't be read (damaged, encrypted, aborted). */
    Object getModel() throws Exception;

    /** Asks a read in progress to stop; getModel then throws. */
    void abortReader();

    void dispose();
}
