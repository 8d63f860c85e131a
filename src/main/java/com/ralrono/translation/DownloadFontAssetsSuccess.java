/*
 * Stateless success result of a font asset download, shared through the single INSTANCE.
 */
package com.ralrono.translation;

public final class DownloadFontAssetsSuccess implements DownloadFontAssetsResult {

    public static final DownloadFontAssetsSuccess INSTANCE = new DownloadFontAssetsSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DownloadFontAssetsSuccess;
    }

    @Override
    public final int hashCode() {
        // A fixed value, which stays consistent with equals because every instance of this class
        // compares equal.
        return 641129524;
    }

    @Override
    public final String toString() {
        return "DownloadFontAssetsSuccess";
    }
}
