/*
 * Rebuilds the in-memory purchase map from one stored string whose records are split by #####,
 * then stores the local version; both updates run under the cache mutex.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.storage.readStringPrefWithDefault
import kotlinx.coroutines.sync.withLock
import java.util.regex.Pattern

internal suspend fun PurchaseCache.loadPurchases() {
        // Get the list from segmented strings
    val ctx = getStorageKey()
    val rawPurchaseList = readStringPrefWithDefault(ctx, "")
        .split(Pattern.quote("#####").toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()

    mutex.withLock {
        // Save the list instance
        rawPurchaseList.forEach { entry ->
            if (!TextUtils.isEmpty(entry)) {
                // For "a>>>>>b>>>>>c", key a maps to PurchaseInfo(b, c, null); trailing empty
                // fields are dropped, so missing ones become null via getOrNull.
                val parts = entry.split(Pattern.quote(">>>>>").toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // An entry made only of separators leaves parts empty, so parts[0] throws and the
                // entry is skipped.
                try {
                    purchases[parts[0]] = PurchaseInfo(
                        parts.getOrNull(1),
                        parts.getOrNull(2),
                        parts.getOrNull(3)
                    )
                } catch (error: Throwable) {
                    // Malformed entries are skipped
                }
            }
        }


        // Get current local billing storage version
        storedVersion = readStringPrefWithDefault(getVersionKey(), "0")
    }
}
