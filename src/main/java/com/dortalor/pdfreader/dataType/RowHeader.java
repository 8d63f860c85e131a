/*
 * A cell restricted to a string value, for a table row header.
 */
package com.dortalor.pdfreader.dataType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowHeader extends Cell {
    public RowHeader(@NonNull String id, @Nullable String data) {
        super(id, data);
    }
}
