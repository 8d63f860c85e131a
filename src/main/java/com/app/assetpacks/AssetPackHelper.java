/*
 * Holds shared object pools and two static helpers: a little-endian 16-bit reader over a byte
 * array, and a lookup that pulls the asset pack service out of the context's component registry.
 */
package com.app.assetpacks;

import android.content.Context;

import com.app.playcore.LazyProvider;
import com.app.pool.BytePool;
import com.app.pool.TypedPool;

public abstract class AssetPackHelper {
   public static final TypedPool intArrayPool = new TypedPool(3);
   public static final BytePool bytePool = new BytePool(4);
   public static final TypedPool longPool = new TypedPool(6);

   /**
    * Combines bytes start and start+1 as little-endian unsigned, e.g. {0x34, 0x12} gives 0x1234 =
    * 4660; the result is 0..65535 and start+1 must be inside the array.
    */
   public static int readUnsignedShortLe(int start, byte[] sIdBytes) {
      int low = sIdBytes[start] & 255;
      int high = sIdBytes[start + 1];
      return low | (high & 255) << 8;
   }

   /**
    * Static synchronized, so callers serialize on the class lock; serviceProvider must be a
    * LazyProvider yielding a Marker or the casts throw.
    */
   public static synchronized Marker getAssetPackService(Context context) {
      return (Marker) ((LazyProvider) ComponentRegistry.get(context).serviceProvider).get();
   }
}
