/*
 * A HomeAction carrying an error message, with value equality on that message, so two instances
 * with equal text compare equal and hash alike.
 */
package com.app.home;

import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFileFromFileManagerError implements HomeAction {

    public final String message;

    public OpenFileFromFileManagerError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenFileFromFileManagerError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((OpenFileFromFileManagerError) object).message);
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // A null message hashes to 0, consistent with Intrinsics.areEqual treating two nulls as
        // equal.
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concatWithSuffix(new StringBuilder("OpenFileFromFileManagerError(msg="), this.message, ")");
    }
}
