/*
 * Failure result of a font asset download that carries a message; two failures are equal when
 * their messages are equal.
 */
package com.ralrono.translation;

import com.app.text.StringFormatter;

public final class DownloadFontAssetsFail implements DownloadFontAssetsResult {

    public final String message;

    public DownloadFontAssetsFail(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadFontAssetsFail)) {
            return false;
        }
        // Equality looks only at the message, so failures from different causes with the same text
        // compare equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((DownloadFontAssetsFail) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendValue(new StringBuilder("DownloadFontAssetsFail(message="), this.message, ")");
    }
}
