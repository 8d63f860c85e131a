/*
 * Holds an id and a name as a value: two groups are equal when both fields are equal, and the hash
 * combines them as id hash times 31 plus name hash.
 */
package com.app.util;

import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class AdGroup {
    public final String id;
    public final String name;

    public AdGroup(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdGroup)) {
            return false;
        }
        AdGroup otherGroup = (AdGroup) other;
        if (!Intrinsics.areEqual(this.id, otherGroup.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, otherGroup.name);
    }

    public final int hashCode() {
        // Calls hashCode on both fields, so a null id or name throws here even though equals
        // accepts nulls. Example: id "a" (97) and name "b" (98) give 97*31+98 = 3105.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("AdGroup(id=").append(this.id).append(", name="), this.name, ")");
    }
}
