/*
 * Wraps a d dictionary as a c, and chooses the wrapper class from the value stored under j.G5.
 */
package com.ralrono.annotation;

import com.ralrono.pn.b;
import com.ralrono.pn.d;
import com.ralrono.pn.j;
import com.ralrono.wn.c;

public class DictionaryObject implements c {
    
    /**
     * Backing dictionary returned by W; the one-argument constructor keeps the given reference
     * rather than building a new dictionary.
     */
    protected final d dictionary;
    
    
    public DictionaryObject() {
        dictionary = new d();
    }
    
    public DictionaryObject(final d dict) {
        this.dictionary = dict;
    }
    
    
    /**
     * Returns com.ralrono.oo.a when the j.G5 value equals j.S3, com.ralrono.oo.b when it equals
     * j.U3, and a plain DictionaryObject for any other value; a null dict throws
     * NullPointerException at the first lookup.
     */
    public static DictionaryObject wrap(final d dict) {
        final b subtype = dict.B0(j.G5);
        if (j.S3.equals(subtype)) {
            final com.ralrono.oo.a widgetSet = new com.ralrono.oo.a(dict);
            final b typeObj = dict.B0(j.G5);
            if (!typeObj.equals(j.S3)) {
                throw new IllegalArgumentException("Provided dictionary is not of type '" + j.S3 + "'");
            }
            return widgetSet;
        }
        
        if (j.U3.equals(subtype)) {
            final com.ralrono.oo.b widget = new com.ralrono.oo.b(dict);
            final b typeObj = dict.B0(j.G5);
            if (!typeObj.equals(j.U3)) {
                throw new IllegalArgumentException("Provided dictionary is not of type '" + j.U3 + "'");
            }
            return widget;
        }
        
        return new DictionaryObject(dict);
    }
    
    @Override
    public d W() {
        return dictionary;
    }
    
}
