// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the model a reader
// makes of a file, which holds its text only: the paragraphs of a word document, the cells of
// each sheet, the texts of each slide or page.
package com.dortalor.pdfreader.xs.fc;

import java.util.ArrayList;
import java.util.List;

public class DocumentModel {
    /** One of MainConstant.APPLICATION_TYPE_*. */
    public final int applicationType;
    /** The one body of a word document, or its sheets, slides or pages in order. */
    public final List<Part> parts = new ArrayList<>();

    public DocumentModel(int applicationType) {
        this.applicationType = applicationType;
    }

    public Part addPart(String title) {
        Part part = new Part(title);
        parts.add(part);
        return part;
    }

    /** A body, sheet, slide or page: a title, its texts and, for a sheet, its rows of cells. */
    public static class Part {
        public final String title;
        public final List<String> texts = new ArrayList<>();
        public final List<List<String>> rows = new ArrayList<>();

        public Part(String title) {
            this.title = title;
        }

        /** Whether text occurs (ignoring case) in this part's texts or cells. */
        public boolean contains(String text) {
            String needle = text.toLowerCase();
            for (String t : texts) {
                if (t.toLowerCase().contains(needle)) {
                    return true;
                }
            }
            for (List<String> row : rows) {
                for (String cell : row) {
                    if (cell.toLowerCase().contains(needle)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
