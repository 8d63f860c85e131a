/*
 * Chooses how a tool selection goes on. A user flagged by isNewUserUsFlow who has storage access
 * gets showInterAds with an event name picked by day, and onToolsSelected runs as its callback.
 * Everyone else goes through openInterAds with a ToolsSelectAction.
 */
package com.dortalor.pdf.reader.presentation.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.app.home.ToolsSelectAction

internal suspend fun HomeFragment.onToolsSelectedByFlow(
    content: ToolsType,
) {
    val isNewUser = mainViewModel.isNewUserUsFlow()
    if (isNewUser) {
        val context = requireContext()
        // On API 30 (R) and up, access means all-files access; below that, both the write and the
        // read external storage permissions must be granted.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val hasWrite = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
            hasWrite && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (hasPermission) {
            // A currentDay of exactly 1 picks the first-day event; any other value, including 0,
            // picks the next-day event.
            val action = if (mainViewModel.uiState.value.currentDay == 1) {
                "click_function_tool_us"
            } else {
                "click_function_tool_us_next_day"
            }
            showInterAds(action, { onToolsSelected(content) })
            // Returning here keeps the openInterAds call below from firing as well.
            return
        }
    }

    openInterAds("click_function_bottom_sheet_create_file", ToolsSelectAction(this, content, 1))
}
