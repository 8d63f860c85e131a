// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): its error log and
// the error codes it hands the frame.
package com.dortalor.pdfreader.xs.system;

import android.util.Log;

import java.io.FileNotFoundException;
import java.util.zip.ZipException;

public class ErrorKit {
    /** The file could not be read: damaged, truncated or not of the type its name says. */
    public static final int ERROR_BAD_FILE = 0;
    /** The file does not exist or can't be opened. */
    public static final int ERROR_FILE_NOT_FOUND = 1;
    /** The file is protected by a password. */
    public static final int ERROR_ENCRYPTED = 2;
    /** The read was stopped. */
    public static final int ERROR_ABORTED = 3;

    private static final String TAG = "OfficeEngine";
    private final IControl control;

    public ErrorKit(IControl control) {
        this.control = control;
    }

    /** Logs the throwable when the frame writes logs. */
    public void writerLog(Throwable ex) {
        IMainFrame frame = control.getMainFrame();
        if (frame == null || frame.isWriteLog()) {
            Log.e(TAG, "office engine error", ex);
        }
    }

    /** The code the frame gets for the failure ex. */
    public static int errorCode(Throwable ex) {
        for (Throwable t = ex; t != null; t = t.getCause()) {
            if (t instanceof AbortReaderError) {
                return ERROR_ABORTED;
            }
            if (t instanceof FileNotFoundException) {
                return ERROR_FILE_NOT_FOUND;
            }
            if (t instanceof org.apache.poi.EncryptedDocumentException) {
                return ERROR_ENCRYPTED;
            }
            if (t instanceof ZipException) {
                return ERROR_BAD_FILE;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return ERROR_BAD_FILE;
    }
}
