/*
 * Immutable pair of display strings, language and version, with value equality over both fields.
 */
package com.zalratec.setting;

import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringFormatter;

public final class SettingUiState {
    public final String language;
    public final String version;

    public SettingUiState(String language, String version) {
        // Both strings are checked for null, which lets hashCode call hashCode() on them directly.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(version, "version");
        this.language = language;
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingUiState)) {
            return false;
        }
        SettingUiState state = (SettingUiState) other;
        if (!Intrinsics.areEqual(this.language, state.language)) {
            return false;
        }
        return Intrinsics.areEqual(this.version, state.version);
    }

    @Override
    public final int hashCode() {
        // Language is weighted by 31 before version is added, so swapping the two strings usually
        // gives a different hash. For example, a language hash of 2 and a version hash of 5 give
        // 2*31+5 = 67.
        return this.version.hashCode() + (this.language.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingUiState(language=");
        sb.append(this.language);
        sb.append(", version=");
        return StringFormatter.appendWithSuffix(sb, this.version, ")");
    }
}
