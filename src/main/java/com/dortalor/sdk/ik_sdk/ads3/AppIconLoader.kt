/*
 * Returns the host app's own icon from the activity's package manager, or null when that manager
 * is null.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.graphics.drawable.Drawable

import com.dortalor.android.sdk.activity.IkmASideLock

internal class AppIconLoader(private val lock: IkmASideLock) {
    fun load(): Drawable? {
        return lock.packageManager?.getApplicationIcon(lock.packageName)
    }
}
