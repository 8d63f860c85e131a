/*
 * Stores a loaded native ad in BackupAdLatestStore as the latest ad, and possibly as the backup
 * ad, only when the config's "enable" value is exactly true. The backup slot is filled only while
 * empty, needs "enable_backup" true, and takes only the "ik_native_backup_latest" script. The
 * latest slot is filled when empty or replaced by a better ad. The ad it replaces is destroyed
 * unless it is on display.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.app.ads2.AdLogger
import kotlinx.coroutines.CoroutineScope

/** Keeps a loaded native ad as the latest backup ad when the remote config enables it. */
internal class SaveBackupAdLatest(
    private val ad: IKSdkBaseLoadedAd?,
    private val scriptName: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val iKSdkBase: IKSdkBaseLoadedAd? = ad
        val map = BackupAdLatestStore.readConfig()
        // Comparing with true means a missing map, a missing key or a non-Boolean value all stop
        // here.
        if (map?.get("enable") != true) {
            return
        }

        if (iKSdkBase == null) return

        if (BackupAdLatestStore.backupAd == null) {
            val remoteVal = BackupAdLatestStore.readConfig()
            val enableBackKey = remoteVal?.get("enable_backup") == true
            if (enableBackKey) {
                Logger.logDebug("NativeBackUpLatest") {
                    adLatest(scriptName)
                }

                when (scriptName) {
                    "ik_native_backup_latest" -> {
                        BackupAdLatestStore.backupAd = iKSdkBase
                    }
                    else -> {
                        AdLogger.preloadNativeBackupAdLatest(null)
                    }
                }
            }
        }
        // When a latest ad exists, replacement works like this. Old without icon and new with
        // icon: the new ad wins at any priority. Both with icons, or neither: priorities 3 then 5
        // replace, equal ones never do. Old with icon and new without: never replaced.
        val iKSdkBase2 = BackupAdLatestStore.latestAd
        if (iKSdkBase2 == null) {
            // An empty slot takes the new ad and returns early, skipping the log below.
            BackupAdLatestStore.latestAd = iKSdkBase
            return
        } else {
            // Replace the stored ad if the new one has an icon and the old one not, or if it has a higher priority
            if ((!BackupAdLatestStore.hasAdIcon(iKSdkBase2) && BackupAdLatestStore.hasAdIcon(iKSdkBase)) ||
                ((!BackupAdLatestStore.hasAdIcon(iKSdkBase2) || BackupAdLatestStore.hasAdIcon(iKSdkBase)) &&
                        iKSdkBase.adPriority > iKSdkBase2.adPriority)
            ) {
                // An old ad still shown in a view leaves the store without being destroyed.
                if (!iKSdkBase2.isDisplayAdView) {
                    iKSdkBase2.destroyAd()
                }
                BackupAdLatestStore.latestAd = iKSdkBase
            }
        }
        // This logs the incoming ad even when it was not kept.
        Logger.logDebug("NativeBackUpLatest") {
            resultedWith(iKSdkBase)
        }
    }

    private companion object {
        fun adLatest(str: String): String = "backupAd preloadNativeBackupAdLatest $str"

        fun resultedWith(iKSdkBaseLoadedAd: IKSdkBaseLoadedAd): String {
            return buildString {
                append("addBackupAdLatest ")
                append(iKSdkBaseLoadedAd.adFormat)
                append(" - ")
                append(iKSdkBaseLoadedAd.adNetwork)
                append(" - ")
                append(iKSdkBaseLoadedAd.unitId)
            }
        }
    }
}
