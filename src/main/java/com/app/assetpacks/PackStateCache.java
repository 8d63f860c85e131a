/*
 * Looks up the app's own versionCode from PackageManager and caches it, using -1 as the
 * not-yet-read sentinel.
 */
package com.app.assetpacks;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.playcore.Logger;

public final class PackStateCache {
   public static final Logger logger = new Logger("PackageStateCache");
   /**
    * -1 means not loaded, and it stays -1 if the lookup fails.
    */
   public int cachedVersion = -1;
   public final Context context;

   public PackStateCache(Context context) {
      this.context = context;
   }

   /**
    * Synchronized so one thread does the lookup; if the package is not found, -1 is returned and
    * the next call retries.
    */
   public final synchronized int getVersionCode() {
      if (this.cachedVersion == -1) {
         try {
            String packageName = this.context.getPackageName();
            this.cachedVersion = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
         } catch (PackageManager.NameNotFoundException e) {
            logger.error("The current version of the app could not be retrieved");
         }
      }

      return this.cachedVersion;
   }
}
