package com.app.document;

import com.dortalor.global.data.domain.model.DocumentItem;

import java.util.Comparator;

/** Orders documents by where the query first appears in their names, ignoring case. */
public final class DocumentNameComparator implements Comparator {
    public final int mode;
    public final String query;

    public DocumentNameComparator(String query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    /**
     * Both arguments are cast to DocumentItem, so any other element type throws
     * ClassCastException. The same query text is applied to both names.
     */
    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                {
                    String name = ((DocumentItem) first).name;
                    String query = this.query;
                    return com.ralrono.vu.w.b(com.ralrono.zt.j.G(name, query, 0, true, 2),
                            com.ralrono.zt.j.G(((DocumentItem) second).name, query, 0, true, 2));
                }
            default:
                {
                    String name = ((DocumentItem) first).name;
                    String query = this.query;
                    return com.ralrono.vu.w.b(com.ralrono.zt.j.G(name, query, 0, true, 2),
                            com.ralrono.zt.j.G(((DocumentItem) second).name, query, 0, true, 2));
                }
        }
    }
}
