/*
 * Holds settings copied from a SnapshotBuilder, namely an int array of ids and four flags. equals
 * and hashCode compare them by value.
 */
package com.ralrono.options;

import com.app.config.SnapshotBuilder;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class SettingsSnapshot {
    public final int[] ids;
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;

    static {
        SnapshotBuilder builder = new SnapshotBuilder();
        new SettingsSnapshot(builder);
    }

    public SettingsSnapshot(SnapshotBuilder builder) {
        // The builder's array is assigned as is, not copied, so the builder and the snapshot share
        // it.
        this.ids = (int[]) builder.ids;
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
        this.fourth = builder.fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingsSnapshot)) {
            return false;
        }
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        // The Objects.equal(null, null) terms are always true, so equality rests on the contents
        // of ids and the four flags. Two snapshots holding separate arrays {1, 2} and the same
        // flags are equal.
        return Objects.equal(null, null) && Arrays.equals(this.ids, settingsSnapshot.ids) && Objects.equal(null, null) && this.first == settingsSnapshot.first && this.second == settingsSnapshot.second && this.third == settingsSnapshot.third && this.fourth == settingsSnapshot.fourth;
    }

    @Override
    public final int hashCode() {
        // Only the contents of ids and the flags vary, and the other arguments are fixed, so equal
        // snapshots hash alike.
        return Objects.hashCode(null, 1, Boolean.TRUE, Boolean.TRUE, -1, Arrays.hashCode(this.ids), null, Boolean.valueOf(this.first), Boolean.valueOf(this.second), Boolean.valueOf(this.third), Boolean.valueOf(this.fourth));
    }
}
