package com.app.main;

import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event reporting a failed open of an external file. msg may be null; a null msg hashes to 0, and
 * equality compares msg through f.a.
 */
public final class OpenFileExternalError implements MainEvent {

    public final String msg;

    public OpenFileExternalError(String str) {
        this.msg = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenFileExternalError)) {
            return false;
        }
        return Intrinsics.areEqual(this.msg, ((OpenFileExternalError) obj).msg);
    }

    @Override
    public final int hashCode() {
        String str = this.msg;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendField(new StringBuilder("OpenFileExternalError(msg="), this.msg, ")");
    }
}
