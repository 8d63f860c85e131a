/*
 * Immutable pair of a SortBy field and a direction, with value equality and a string form that
 * fromString reads back. copy$default builds a changed copy and uses a mask to keep chosen parts
 * of the existing one.
 */
package com.dortalor.pdf.reader.sort;

import com.dortalor.pdf.reader.widget.bottom_sheet.sort.SortBy;
import kotlin.jvm.internal.Intrinsics;

public final class SortType {
    public final boolean ascending;
    public final SortBy type;

    public SortType(SortBy sortBy, boolean ascending) {
        // A null type throws here, so every SortType holds a non-null type and hashCode can call
        // type.hashCode() directly.
        Intrinsics.checkNotNullParameter(sortBy, "type");
        this.type = sortBy;
        this.ascending = ascending;
    }

    // Bit 1 of the mask keeps the current type, bit 2 keeps the current direction.
    public static SortType copy$default(SortType sortType, SortBy sortBy, boolean ascending, int mask) {
        // Example: copy$default(SortType(NAME, true), SortBy.SIZE, false, 2) keeps ascending true
        // and gives SortType(SIZE, true); a mask of 3 returns a copy equal to the input.
        if ((mask & 1) != 0) {
            sortBy = sortType.type;
        }
        if ((mask & 2) != 0) {
            ascending = sortType.ascending;
        }
        return new SortType(sortBy, ascending);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortType)) {
            return false;
        }
        SortType sortType = (SortType) obj;
        if (this.type == sortType.type && this.ascending == sortType.ascending) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because it uses only the two fields that equals compares.
        return Boolean.hashCode(this.ascending) + (this.type.hashCode() * 31);
    }

    /** Reads a sort type back from its toString form; anything else gives date, descending. */
    public static SortType fromString(String value) {
        SortBy sortBy = SortBy.DATE;
        // The trailing comma in the pattern stops a name from matching as a prefix of a longer
        // one. If several names match, the last in values() order wins. A round trip with toString
        // holds when each SortBy prints as its name.
        for (SortBy by : SortBy.values()) {
            if (value != null && value.contains("type=" + by.name() + ",")) {
                sortBy = by;
            }
        }
        // Example: "SortType(type=NAME, ascending=true)" gives SortType(NAME, true), while null
        // gives SortType(DATE, false).
        return new SortType(sortBy, value != null && value.contains("ascending=true"));
    }

    @Override
    public final String toString() {
        return "SortType(type=" + this.type + ", ascending=" + this.ascending + ")";
    }
}
