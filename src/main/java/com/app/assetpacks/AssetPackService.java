/*
 * Pack operations addressed by a pack-name string, plus a parameterless cancelAll and a progress
 * call carrying a long.
 */
package com.app.assetpacks;

import java.util.ArrayList;

public interface AssetPackService {
   ArrayList getPackNames(String packName);

   void cancelAll();

   void removePack(String packName);

   void requestPack(String packName);

   void cancelDownload(String packName);

   void notifyProgress(String packName, long progress);

   void removePackFiles(String packName);
}
