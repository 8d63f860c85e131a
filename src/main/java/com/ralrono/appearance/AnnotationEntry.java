package com.ralrono.appearance;

import com.ralrono.lo.e;
import com.ralrono.pn.b;
import com.ralrono.pn.d;
import com.ralrono.pn.i;
import com.ralrono.pn.j;
import com.ralrono.pn.q;
import com.ralrono.to.n;
import com.ralrono.wn.c;

import java.util.HashMap;
import java.util.Set;

/**
 * The annotation entry.
 */
public final class AnnotationEntry implements c {

    /**
     * The entry type.
     */
    public final int type;

    /**
     * The entry's dictionary.
     */
    public d dictionary;

    /**
     * Instantiates a new annotation entry.
     *
     * @param dictionary
     *            The dictionary.
     * @param type
     *            The type.
     */
    public AnnotationEntry(d dictionary, int type) {
        this.type = type;
        this.dictionary = dictionary;
    }

    /**
     * Only type 7 gets a dictionary here: a new one holding an empty dictionary under j.G3, which
     * getDownAppearance then finds. Every other type leaves the dictionary null.
     */
    public AnnotationEntry(int type) {
        this.type = type;
        switch (type) {
        case 7:
            this.dictionary = new d();
            this.dictionary.J0(j.G3, new d());
            break;
        }
    }


    /**
     * Always type 13, whatever the widget.
     */
    public AnnotationEntry(com.ralrono.vn.c widget, d widgetDict) {
        this.type = 13;
        this.dictionary = widgetDict;
    }

    @Override
    public final b W() {
        // Every type, including unknown ones, returns the same dictionary.
        switch (type) {
        case 0:
            return this.dictionary;
        case 1:
            return this.dictionary;
        case 2:
            return this.dictionary;
        case 3:
            return this.dictionary;
        case 4:
            return this.dictionary;
        case 5:
            return this.dictionary;
        case 6:
            return this.dictionary;
        case 7:
            return this.dictionary;
        case 8:
            return this.dictionary;
        case 9:
            return this.dictionary;
        case 10:
            return this.dictionary;
        case 11:
            return this.dictionary;
        case 12:
        	return this.dictionary;
        default:
            return this.dictionary;
        }
    }

    /**
     * Get the appearance's stream.
     *
     * @return The stream.
     * @throws IllegalStateException if the dictionary is not a stream.
     */
    public n getStream() {
        final d obj = this.dictionary;
        // Only a q-backed dictionary can be read as a stream.
        if (!(obj instanceof q)) {
            throw new IllegalStateException("This entry is not an appearance stream");
        }

        return new n((q) obj);
    }

    /**
     * Reads a one or three component array stored under the given key.
     *
     * @param state
     *            The key.
     * @return The value or <code>null</code> if no such array is present.
     */
    public com.ralrono.lo.a getStateAppearance(j state) {
        final b array = this.dictionary.B0(state);
        if (!(array instanceof com.ralrono.pn.a)) {
            return null;
        }

        final com.ralrono.pn.a dictArray = (com.ralrono.pn.a) array;

        com.ralrono.lo.c colorSpace;
        // A one-element array uses com.ralrono.lo.d.b and a three-element array uses e.b. Any other
        // length, including empty, gives null.
        switch (dictArray.b_3.size()) {
        case 1:
            colorSpace = com.ralrono.lo.d.b;
            break;
        case 3:
            colorSpace = e.b;
            break;
        default:
            return null;
        }

        return new com.ralrono.lo.a(dictArray, colorSpace);
    }

    /**
     * Gets the appearance dictionary, creating it when missing.
     *
     * @return The appearance dictionary.
     */
    public d getAppearanceDictionary() {
        // If the value under j.M0 is not a dictionary, it is replaced by a new one with j.H3 set
        // to "Top", and the new one is stored.
        final b appearance = this.dictionary.u0(j.M0);
        if (appearance instanceof d) {
            return (d) appearance;
        }

        final d ap = new d();
        ap.O0(j.H3, "Top");
        this.dictionary.J0(j.M0, ap);
        return ap;
    }

    /**
     * Gets the array stored under the same key, creating it when missing.
     *
     * @return The wrapped array.
     */
    public com.ralrono.jo.b getAppearanceArray() {
        // Precondition: the value under j.M0 must be an array or absent. Any other type throws
        // ClassCastException on this cast.
        final com.ralrono.pn.a array = (com.ralrono.pn.a) this.dictionary.u0(j.M0);
        if (array == null) {
            final com.ralrono.pn.a nd = new com.ralrono.pn.a();
            // A newly created array starts with the single element i.g.
            nd.m0(i.g);
            this.dictionary.J0(j.M0, nd);
            return new com.ralrono.jo.b(nd, 0);
        }
        return new com.ralrono.jo.b(array, 0);
    }

    public AnnotationEntry getDownAppearance() {
        final b obj = this.dictionary.u0(j.G3);
        if (obj instanceof d) {
            // The returned entry is type 8. A missing or non-dictionary j.G3 gives null.
            return new AnnotationEntry((d) obj, 8);
        }

        return null;
    }

    /**
     * Gets appearance state.
     *
     * @return The appearance state.
     */
    public String getAppearanceState() {
        return this.dictionary.D0(j.f4);
    }

    public com.ralrono.wn.b getAppearanceSubdictionary() {
        // This is the opposite of getStream(): stream entries are rejected here.
        if (this.dictionary instanceof q) {
            throw new IllegalStateException("This entry is not an appearance subdictionary");
        }

        // only the stream entries are collected
        final HashMap<j, n> res = new HashMap<>();
        for (final j k : (Set<j>) this.dictionary.c_3.keySet()) {
            final b obj = this.dictionary.u0(k);
            if (obj instanceof q) {
                res.put(k, new n((q) obj));
            }
        }

        return new com.ralrono.wn.b(res, this.dictionary);
    }

    public float getOpacity() {
        // A name stored under j.S5 counts as fully transparent (0). A missing value gives 1.0.
        final b obj = this.dictionary.u0(j.S5);
        if (obj instanceof j) {
            return 0;
        }

        return this.dictionary.z0(j.S5, 1.0f);
    }

    @Override
    public String toString() {
        switch (type) {
        case 2:
            // Built as "<j.M4 value>-<state>-<j.t5 number>". The number is -1 when it is missing,
            // for example "X-On--1".
            return this.dictionary.D0(j.M4) + "-" + this.getAppearanceState() + "-"
                    + this.dictionary.A0(j.t5, null, -1);
        default:
            return super.toString();
        }

    }
}
