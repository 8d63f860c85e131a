/*
 * Holds one segment's label, index, item list and weight, with no behavior.
 */
package com.dortalor.pdf.reader.model;

import java.util.ArrayList;

public final class TextSegment {
    public String label;
    public int index;
    public ArrayList items;
    public float weight;
}
