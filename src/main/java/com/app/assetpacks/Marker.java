/*
 * Empty interface; AssetPackHelper.getAssetPackService casts its result to this type.
 */
package com.app.assetpacks;

public interface Marker {
}
