// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): what its readers
// share; each reads its file once, with Apache POI, hwplib or PDFBox, into a DocumentModel.
package com.dortalor.pdfreader.xs.fc;

import com.dortalor.pdfreader.xs.system.AbortReaderError;
import com.dortalor.pdfreader.xs.system.IControl;
import com.dortalor.pdfreader.xs.system.IReader;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class AbstractReader implements IReader {
    protected final IControl control;
    protected final String filePath;
    private volatile boolean aborted;
    private DocumentModel model;

    protected AbstractReader(IControl control, String filePath) {
        this.control = control;
        this.filePath = filePath;
    }

    @Override
    public Object getModel() throws Exception {
        if (model == null) {
            File file = new File(filePath);
            if (!file.isFile()) {
                throw new FileNotFoundException(filePath);
            }
            checkAbort();
            try {
                model = read(file);
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                // An Error from a library (a broken record, a stack overflow) is a failed read too.
                throw new Exception(t);
            }
            checkAbort();
        }
        return model;
    }

    /** Reads file into a model; throws when it can't. */
    protected abstract DocumentModel read(File file) throws Exception;

    /** Throws once abortReader has been called. */
    protected void checkAbort() throws AbortReaderError {
        if (aborted) {
            throw new AbortReaderError("read of " + filePath + " aborted");
        }
    }

    /** Whether abortReader has been called. */
    public boolean isAborted() {
        return aborted;
    }

    @Override
    public void abortReader() {
        aborted = true;
    }

    @Override
    public void dispose() {
    }

    /** A paragraph's text without the line break, cell and field marks Word keeps in it. */
    protected static String cleanParagraph(String text) {
        if (text == null) {
            return "";
        }
        String t = text.replace('\u000b', '\n').replace('\u0007', '\t');
        int end = t.length();
        while (end > 0 && (t.charAt(end - 1) == '\r' || t.charAt(end - 1) == '\n')) {
            end--;
        }
        return t.substring(0, end).replace('\r', '\n');
    }
}
