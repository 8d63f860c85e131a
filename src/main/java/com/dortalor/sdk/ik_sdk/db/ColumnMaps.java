package com.dortalor.sdk.ik_sdk.db;

import java.util.HashSet;
import java.util.Map;

/**
 * Schema-building helper of the SDK database's validation: adds a table's last column to its
 * column map and gives the (empty) foreign-key set that goes with it.
 */
public final class ColumnMaps {
    private ColumnMaps() {
    }

    /** Puts the column under its name and returns a new set sized to the given capacity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashSet putAndCreateSet(Map map, String name, Object column, int capacity) {
        map.put(name, column);
        return new HashSet(capacity);
    }
}
