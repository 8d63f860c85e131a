/*
 * Sorts DocumentItem objects by where a query first appears in each name, ignoring case, so
 * earlier matches come first.
 */
package com.app.document;

import com.dortalor.global.data.domain.model.DocumentItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/** Orders documents by where the query first appears in their names, ignoring case. */
public final class DocumentNameComparator implements Comparator {
    /**
     * Both switch branches run the same comparison, so any mode value gives the same order.
     */
    public final int mode;
    public final String query;

    public DocumentNameComparator(String query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    public DocumentNameComparator(String query) {
        this(query, 0);
    }

    @Override
    public final int compare(Object first, Object second) {
        // The raw Comparator casts both arguments to DocumentItem, so any other element type
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                {
                    String name = ((DocumentItem) first).name;
                    String query = this.query;
                    // For example, query "rep" gives 0 for "Report" and 3 for "My report", so
                    // "Report" sorts first. A name without the query gives -1 and sorts before
                    // every match.
                    return ComparisonsKt.compareValues(StringsKt.indexOf(name, query, 0, true),
                            StringsKt.indexOf(((DocumentItem) second).name, query, 0, true));
                }
            default:
                {
                    String name = ((DocumentItem) first).name;
                    String query = this.query;
                    return ComparisonsKt.compareValues(StringsKt.indexOf(name, query, 0, true),
                            StringsKt.indexOf(((DocumentItem) second).name, query, 0, true));
                }
        }
    }
}
