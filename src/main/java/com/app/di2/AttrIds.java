package com.app.di2;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/** Styleable attribute id arrays. */
public abstract class AttrIds {
    /**
     * Each array is in ascending order, which obtainStyledAttributes expects. An entry's position
     * is the index used to read its value back, so reordering changes which value each index
     * returns.
     */
    public static final int[] textStyleAttrs = {
            2130968694,
            2130968695,
            2130968696,
            2130968697,
            2130969029,
            2130969030,
            2130969031
    };

    public static final int[] waveAttrs = {
            2130969974,
            2130969975,
            2130969976,
            2130969977,
            2130969978,
            2130969979,
            2130969980,
            2130969981,
            2130969982,
            2130969983,
            2130969984,
            2130969985,
            2130969986
    };

    /**
     * A single entry, so its value is read at index 0.
     */
    public static final int[] topBarAttrs = {
            2130970339
    };

    public static final int[] loadingAttrs = {
            2130969348,
            2130969853
    };

    public static final int[] shadowContentAttrs = {
            2130968780,
            2130968781,
            2130969130,
            2130969264,
            2130970051
    };

    public static final int[] shadowAttrs = {
            2130969725,
            2130969817,
            2130969854,
            2130969855
    };

    public static final int[] viewSizeAttrs = {
            2130969957,
            2130969958
    };

    public static final int[] progressAttrs = {
            2130970221,
            2130970265
    };

    /**
     * CommonCircleView's fill colour, read at index 0; the colour item layouts set it from code.
     */
    public static final int[] commonCircleView = {
            android.R.attr.color
    };

    /**
     * SortRadioButton's icon (index 0) and title (index 1).
     */
    public static final int[] sortRadioButton = {
            android.R.attr.icon,
            android.R.attr.title
    };

    /**
     * TextContent's content (index 0) and title (index 1).
     */
    public static final int[] textContentStyleable = {
            android.R.attr.text,
            android.R.attr.title
    };

    /**
     * CursorView's axis (index 0, vertical unless false) and thumb image (index 1).
     */
    public static final int[] cursorViewAttrs = R.styleable.CursorView;

    /**
     * InfiniteRecyclerView's offset, start delay, auto-scroll delay and scroll speed (indexes 0 to 3).
     */
    public static final int[] styleIdsF = R.styleable.InfiniteRecyclerView;
}
