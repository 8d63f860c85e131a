/*
 * Holds a one-element int array of styleable attribute ids for lookups.
 */
package com.app.ads2;

/**
 * Styleable attribute ids.
 */
public abstract class AttrIds {

    public static final int[] styleableIds = new int[]{
            2130969319
    };
}
