/*
 * Replaces the saved backup ad. It first stamps AdCache.backupCache with the current time, then
 * deletes every backup row and inserts this one.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.CoroutineScope

internal class SaveBackupAd(private val backupAd: IKSdkBackupAdDto) {
    suspend fun invoke(scope: CoroutineScope): Result<Unit?> {
        runCatching { AdCache.backupCache = System.currentTimeMillis() to backupAd }
        runCatching { AdConfigService.dao()?.deleteAllBackup() }
        return runCatching { AdConfigService.dao()?.insertBackup(backupAd) }
    }
}
