// Stand-in for Play Asset Delivery's AssetPackStateUpdateListener (asset-delivery is not served).
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
