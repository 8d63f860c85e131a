/*
 * Value type naming an encoding, compared by its name string. The constructor rejects null, so
 * equals and hashCode can use name without checks. hashCode mixes the name's hash with the same
 * 1000003 multiplier the other value types here use.
 */
package com.app.transport;

import com.app.text.StringFormatter;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;
        Encoding other = (Encoding) o;
        return this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return StringFormatter.concat(new StringBuilder("Encoding{name=\""), name, "\"}");
    }

}
