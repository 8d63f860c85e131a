/*
 * Holds one annotation's bounds, which it inherits from RectF, along with its type and text. It
 * also keeps the page, index, added and pre-remove flags and page handle that callers set and
 * read. Two annotations count as equal when their page and index match, whatever their bounds.
 */
package com.dortalor.android.control;

import android.graphics.RectF;

public class Annotation extends RectF
{
    /**
     * Annotation Type
     */
    public final AnnotationType type;
    /**
     * A string describing the annotation
     */
    public final String text;

    private int index;
    private int page;
    private int isAdded = 0;
    private int isPreRemove = 0;
    private long pageHandler = 0;

    public Annotation(float l, float t, float r, float b, int type, byte[] text)
    {
        super(l, t, r, b);
        // -1 maps to TYPE_UNKNOWN. Any other value indexes values() by ordinal, and the ordinal
        // equals code for codes 0 to 28.
        this.type = type == -1 ? AnnotationType.TYPE_UNKNOWN :
                AnnotationType.values()[type];
        // The bytes are decoded with the platform default charset.
        this.text = new String(text);
    }

    /**
     * The bounds stay at RectF's all-zero default, the type is fixed to ink and the text is empty.
     */
    public Annotation(int page, int index) {
        this.page = page;
        this.index = index;
        this.type = AnnotationType.TYPE_INK;
        this.text = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Annotation)) {
            return false;
        }
        return this.index == ((Annotation)obj).index && this.page == ((Annotation)obj).page;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because it uses the same two fields. For example, page 2 and index 5
        // give 31*2+5 = 67.
        return 31 * page + index;
    }

    public int getIndex() {
        return index;
    }

    public int getPage() {
        return page;
    }

    public int getIsPreRemove() {
        return isPreRemove;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setAddedAnnot(int isAdded) {
        this.isAdded = isAdded;
    }

    public void setDeletedAnnot(int isDeleted) {
        this.isPreRemove = isDeleted;
    }

    public void setPageHandler(long pageHandler) {
        this.pageHandler = pageHandler;
    }

    public long getPageHandler() {
        return pageHandler;
    }
}
