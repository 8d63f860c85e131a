package com.dortalor.pdf.reader.home;

import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash depend only on msg.
 */
public final class OpenFileFromFileManagerError implements HomeEvent {
    public final String msg;

    public OpenFileFromFileManagerError(String str) {
        this.msg = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenFileFromFileManagerError)) {
            return false;
        }
        OpenFileFromFileManagerError openFileFromFileManagerError = (OpenFileFromFileManagerError) obj;
        if (Intrinsics.areEqual(this.msg, openFileFromFileManagerError.msg)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String str = this.msg;
        // msg may be null; a null message hashes to 0.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return StringFormatter.concatWithSuffix(new StringBuilder("OpenFileFromFileManagerError(msg="), this.msg, ")");
    }
}
