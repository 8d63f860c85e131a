package com.ralrono.annotation;

import com.ralrono.cp.f;
import com.ralrono.pn.d;
import com.ralrono.pn.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a tag, its properties dictionary and the objects added to it.
 */
public class Annotation2 {
    /**
     * Null when the subtype given to the constructor was null.
     */
    private final String tag;
    private final d properties;
    /**
     * Mixed element types: nested Annotation2 objects, f text elements and com.ralrono.jo.d elements,
     * in the order they were added.
     */
    private final List<Object> contents;

    /**
     * Instantiates a new object.
     *
     * @param subtype The subtype or tag of the object, may be null
     * @param properties The properties dictionary
     */
    public Annotation2(j subtype, d properties) {
        this.tag = subtype == null ? null : subtype.b_3;
        this.properties = properties;
        this.contents = new ArrayList<>();
    }

    /**
     * Creates a new {@link Annotation2} for the given subtype and properties.
     * One special subtype yields a {@link com.ralrono.co.a}, every other one a plain {@link Annotation2}.
     *
     * @param subtype The subtype, expressed as a {@link j}
     * @param properties The properties, expressed as a {@link d}
     * @return the created object
     */
    public static Annotation2 create(j subtype, d properties) {
        // Only j.u gets the com.ralrono.co.a form. Any other subtype, including null, gets a plain
        // Annotation2 whose tag is taken from the subtype.
        if (j.u.equals(subtype)) {
            return new com.ralrono.co.a(properties);
        } else {
            return new Annotation2(subtype, properties);
        }
    }


    /**
     * Adds a nested object to the contents.
     *
     * @param annotation the nested object
     */
    public void addAnnotation(Annotation2 annotation) {
        // All add methods go through getContents(), so they change the same live list that
        // getContents() returns.
        getContents().add(annotation);
    }

    /**
     * Adds a text element to the contents.
     *
     * @param resource the text element
     */
    public void addResource(f resource) {
        getContents().add(resource);
    }

    /**
     * Adds an element to the contents.
     *
     * @param path the element
     */
    public void addElement(com.ralrono.jo.d path) {
        getContents().add(path);
    }

    /**
     * Get the subtype.
     *
     * @return the subtype, or null when there are no properties
     */
    public String getSubtype() {
        // Read from the properties under j.i, not from the tag, so this can differ from getTag().
        return getProperties() == null ? null : getProperties().E0(j.i);
    }

    /**
     * Gets title.
     *
     * @return the title, or null when there are no properties
     */
    public String getTitle() {
        return getProperties() == null ? null : getProperties().E0(j.o);
    }

    /**
     * Getter for contents
     * @return contents list
     */
    public List<Object> getContents() {
        return contents;
    }

    /**
     * Gets the popup name.
     *
     * @return the popup name, or null when there are no properties
     */
    public String getPopupName() {
        return getProperties() == null ? null : getProperties().E0(j.E1);
    }

    /**
     * Gets the modification date.
     *
     * @return the modification date as String value, or null when there are no properties
     */
    public String getModifiedDate() {
        return getProperties() == null ? null : getProperties().D0(j.Y2);
    }

    /**
     * Gets the flags.
     *
     * @return the flags, or -1 when there are no properties
     */
    public int getFlags() {
        // -1 both when there are no properties and when the key is missing, so the two cases look
        // the same.
        return getProperties() != null ? getProperties().A0(j.x3, null, -1) : -1;
    }

    public d getProperties() {
        return properties;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "tag=" + tag +
            ", properties=" + properties +
            ", contents=" + contents;
    }
}
