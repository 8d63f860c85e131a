/*
 * Sends a tool selection either straight to onToolsSelected or through an interstitial ad first.
 * The ad is shown only to users the view model reports as new US users who also have storage
 * access. The ad callback receives the tool and its origin, so the selection can carry on after
 * the ad. Users without storage access go straight to the tool, as do all other users.
 */
package com.dortalor.pdf.reader.presentation.home_2

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.dortalor.pdf.reader.home.ToolsAdCallback
import com.dortalor.pdf.reader.presentation.home.ToolsType

suspend fun Home2Fragment.onToolsSelectedByFlow(
    item: ToolsType,
    from: String
) {
    val isNewUserUs = mainViewModel.isNewUserUsFlow()
    if (isNewUserUs) {
        val context = requireContext()
        // All-files access from Android 11 on, legacy storage permissions below
        val permission = if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        }
        if (!permission) {
            onToolsSelected(item, from)
            return
        }
        // Day one and later days use separate ad screen names, so a currentDay of 2 gives the
        // next-day name.
        val screen = if ((mainViewModel.uiState.value).currentDay == 1) {
            "click_function_tool_us"
        } else {
            "click_function_tool_us_next_day"
        }
        showInterAds(screen, ToolsAdCallback(this, item, from))
    } else {
        onToolsSelected(item, from)
    }
}
