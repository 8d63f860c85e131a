package com.ralrono.translation;

/**
 * Stateless success result. Every instance compares equal and shares one fixed hash, so INSTANCE
 * can stand for all of them.
 */
public final class DownloadFontAssetsSuccess implements DownloadFontAssetsResult {

    public static final DownloadFontAssetsSuccess INSTANCE = new DownloadFontAssetsSuccess();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DownloadFontAssetsSuccess;
    }

    @Override
    public final int hashCode() {
        return 641129524;
    }

    @Override
    public final String toString() {
        return "DownloadFontAssetsSuccess";
    }
}
