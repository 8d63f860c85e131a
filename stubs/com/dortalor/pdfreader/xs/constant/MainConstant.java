// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): its file-type
// constants, deciding a document's type from its file name as the engine's callers do.
package com.dortalor.pdfreader.xs.constant;

import java.util.Locale;

public final class MainConstant {
    /** Word processing: doc, docx, dot, dotx, dotm, txt, hwp and any name nothing else claims. */
    public static final byte APPLICATION_TYPE_WP = 0;
    /** Spreadsheets: xls, xlsx, xlt, xltx, xltm, xlsm. */
    public static final byte APPLICATION_TYPE_SS = 1;
    /** Presentations: ppt, pptx, pot, pptm, potx, potm. */
    public static final byte APPLICATION_TYPE_PPT = 2;
    /** PDF. */
    public static final byte APPLICATION_TYPE_PDF = 3;

    private MainConstant() {
    }

    /**
     * The application type of a file, by the suffix of its lower-cased name, matched without the
     * dot as the viewer and the file reader do; a null name is a word document.
     */
    public static int getFileType(String fileName) {
        if (fileName == null) {
            return APPLICATION_TYPE_WP;
        }
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith("doc") || name.endsWith("docx") || name.endsWith("txt")
                || name.endsWith("dot") || name.endsWith("dotx") || name.endsWith("dotm")) {
            return APPLICATION_TYPE_WP;
        }
        if (name.endsWith("xls") || name.endsWith("xlsx") || name.endsWith("xlt")
                || name.endsWith("xltx") || name.endsWith("xltm") || name.endsWith("xlsm")) {
            return APPLICATION_TYPE_SS;
        }
        if (name.endsWith("ppt") || name.endsWith("pptx") || name.endsWith("pot")
                || name.endsWith("pptm") || name.endsWith("potx") || name.endsWith("potm")) {
            return APPLICATION_TYPE_PPT;
        }
        if (name.endsWith("pdf")) {
            return APPLICATION_TYPE_PDF;
        }
        return APPLICATION_TYPE_WP;
    }
}
