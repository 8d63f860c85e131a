// Stand-in for Play Asset Delivery's AssetPackState (asset-delivery is not served): one pack's
// status and sizes.
package com.google.android.play.core.assetpacks;

public final class AssetPackState {
    private final String name;
    private final int status;
    private final long totalBytesToDownload;

    AssetPackState(String name, int status, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public String name() {
        return name;
    }

    /** One of {@link com.google.android.play.core.assetpacks.model.AssetPackStatus}. */
    public int status() {
        return status;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }
}
