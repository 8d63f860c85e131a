/*
 * Event value carrying a message string that may be null. Equality, hashing and the text form all
 * depend on that message alone.
 */
package com.dortalor.pdf.reader.home;

import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFileFromFileManagerError implements HomeEvent {
    public final String msg;

    public OpenFileFromFileManagerError(String msg) {
        // There is no null check here, so msg may be null.
        this.msg = msg;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenFileFromFileManagerError)) {
            return false;
        }
        OpenFileFromFileManagerError openFileFromFileManagerError = (OpenFileFromFileManagerError) other;
        // areEqual treats two null messages as equal, and a null against a non-null as different.
        if (Intrinsics.areEqual(this.msg, openFileFromFileManagerError.msg)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String message = this.msg;
        // A null message hashes to 0, which fits equals treating two nulls as equal.
        if (message == null) {
            return 0;
        }
        return message.hashCode();
    }

    public final String toString() {
        return StringFormatter.concatWithSuffix(new StringBuilder("OpenFileFromFileManagerError(msg="), this.msg, ")");
    }
}
