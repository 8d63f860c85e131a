/*
 * Holds a text block's position, size, rotation, styling and identifiers, along with lists of tags
 * and segments and an attribute map, and computes the mean weight of its segments.
 */
package com.dortalor.pdf.reader.model;

import java.util.ArrayList;
import java.util.HashMap;

import com.sybelix.geometry.FloatRect;

public final class TextBlock {
    public String title;
    public float x;
    public float y;
    public float width;
    public float height;
    public FloatRect style;
    public String fontName;
    public float rotation;
    public String color;
    public String id;
    public final ArrayList tags = new ArrayList<>();
    public ArrayList segments = new ArrayList<>();
    public HashMap attributes = new HashMap();

    public TextBlock() {
        // Unused list allocations.
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Averages only segments with positive weight: weights 2, 0 and 4 give a sum of 6 over a count
     * of 2, so the result is 3.
     */
    public final float averageWeight(){
        float count = 0f;
        float sum = 0f;
        // The unchecked cast means each element of segments must be a TextSegment, or the loop
        // throws ClassCastException.
        for (TextSegment textSegment : (ArrayList<TextSegment>) segments){
           if (textSegment.weight > 0){
               sum += textSegment.weight;
               count += 1;
           }
        }

        // With no positive weight the count stays 0, so returning 0 here avoids dividing zero by
        // zero.
        if (sum <= 0){
            return 0f;
        }else {
            return sum / count;
        }
    }
}
