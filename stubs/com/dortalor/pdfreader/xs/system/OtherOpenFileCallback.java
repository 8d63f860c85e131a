// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): how the control
// tells the hosting screen the outcome of opening a file.
package com.dortalor.pdfreader.xs.system;

public interface OtherOpenFileCallback {
    /** The file could not be read. */
    void onFail();

    /** The file was read and its view handed to the frame. */
    void onSuccess();

    /** The document view has laid out the read content. */
    void onSuccessReadFile();
}
