/*
 * Event for a failed open of a file supplied from outside, carrying a nullable message. Equality
 * uses msg alone, and a null msg hashes to 0, so the hash agrees with equals.
 */
package com.app.main;

import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFileExternalError implements MainEvent {

    public final String msg;

    public OpenFileExternalError(String msg) {
        this.msg = msg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenFileExternalError)) {
            return false;
        }
        // Two events that both have a null msg are equal.
        return Intrinsics.areEqual(this.msg, ((OpenFileExternalError) other).msg);
    }

    @Override
    public final int hashCode() {
        String message = this.msg;
        if (message == null) {
            return 0;
        }
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendField(new StringBuilder("OpenFileExternalError(msg="), this.msg, ")");
    }
}
