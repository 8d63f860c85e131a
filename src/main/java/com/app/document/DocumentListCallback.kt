/*
 * Runs the document list fragment's deferred actions, chosen by kind, mainly deciding when to
 * offer the rate dialog and the notification permission prompt. Kind 1 checks system permissions,
 * open dialogs and the notification manager's flags before picking at most one prompt. It passes a
 * new instance of this class with kind 2 to 5 as the prompt's onShowed callback. Those kinds set
 * isNotificationEnabled, which every prompt branch requires to be false, so a shown prompt blocks
 * the others on later runs. Kind 6 reruns kind 1 through runIfFragmentActive.
 */
package com.app.document

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.app.util.AppUtils
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.SuggestRateBottomSheet

/**
 * Callbacks of DocumentListFragment, selected by kind:
 * 0 = show the rate dialog when due, 1 = ask for the notification permission if needed,
 * 2..5 = mark the tools / favorite / update / reminder notification prompt as handled,
 * 6 = runIfFragmentActive(kind 1), else = show the SuggestRateBottomSheet.
 */
class DocumentListCallback(
    val fragment: DocumentListFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // In the first session the dialog depends only on shouldShowRate. In later
                // sessions it shows when isRated is not set or an app update is flagged.
                val state = fragment.mainViewModel.uiState.value
                if (state.isFirstSession()) {
                    if (fragment.rateAppManager.shouldShowRate) fragment.showRateDialogWithCheckCondition()
                } else {
                    if (!fragment.rateAppManager.isRated || state.hasUpdateApp) fragment.showRateDialogWithCheckCondition()
                }
            }
            1 -> {
                // A null context skips this return, and the storage check below then treats null
                // as granted, so a detached fragment goes on to the dialog checks.
                val ctx = fragment.context
                // Only ask while notifications are not granted on Android 13+
                if (ctx != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                ) return
                val storageContext = fragment.context
                // On Android 11 and later, all-files access is required, and earlier versions need
                // both the write and the read storage permissions. For example, on Android 10 with
                // only read granted, storageGranted is false and nothing is shown.
                val storageGranted = storageContext == null || if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(storageContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(storageContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                if (!storageGranted) return
                val rate = fragment.childFragmentManager.findFragmentByTag(SuggestRateBottomSheet::class.java.simpleName) as? SuggestRateBottomSheet
                // When no sheet is attached under the tag, a fresh unattached instance is checked
                // instead of null, and an open notification dialog below likewise stops a second
                // prompt.
                if (AppUtils.isDialogShowing(rate ?: SuggestRateBottomSheet())) return
                if (AppUtils.isDialogShowing(fragment.notificationPermissionDialog)) return
                // Only the first matching branch runs, so the tips prompt wins over favorite,
                // update and the reminder. A null flag fails its == true test and counts as unset.
                when {
                    !fragment.notificationPmsManager.isNotificationEnabled && fragment.notificationPmsManager.notificationFromTips == true ->
                        fragment.showNotificationPermissionDialogIfNeeded(R.string.txt_tools_notification_pms, R.string.txt_tools_notification_desc, onShowed = DocumentListCallback(fragment, 2))
                    !fragment.notificationPmsManager.isNotificationEnabled && fragment.notificationPmsManager.notificationFromFavorite == true ->
                        fragment.showNotificationPermissionDialogIfNeeded(R.string.txt_favorite_notification_pms, R.string.txt_favorite_notification_desc, onShowed = DocumentListCallback(fragment, 3))
                    !fragment.notificationPmsManager.isNotificationEnabled && fragment.notificationPmsManager.notificationFromUpdate == true ->
                        fragment.showNotificationPermissionDialogIfNeeded(R.string.txt_update_app_notification_pms, R.string.txt_update_app_notification_desc, onShowed = DocumentListCallback(fragment, 4))
                    // The reminder also needs currentDay equal to 2, and it passes -1 for both
                    // text resources instead of string ids.
                    !fragment.notificationPmsManager.isNotificationEnabled && fragment.notificationPmsManager.neverShowAgainNotification == true && fragment.mainViewModel.uiState.value.currentDay == 2 ->
                        fragment.showNotificationPermissionDialogIfNeeded(-1, -1, onShowed = DocumentListCallback(fragment, 5))
                }
            }
            // Each of kinds 2 to 5 clears its own source flag and sets isNotificationEnabled, so
            // kind 1 shows none of the four prompts while that stays true.
            2 -> {
                val manager = fragment.notificationPmsManager
                manager.isNotificationEnabled = true
                manager.notificationFromTips = false
            }
            3 -> {
                val manager = fragment.notificationPmsManager
                manager.isNotificationEnabled = true
                manager.notificationFromFavorite = false
            }
            4 -> {
                val manager = fragment.notificationPmsManager
                manager.isNotificationEnabled = true
                manager.notificationFromUpdate = false
            }
            5 -> {
                val manager = fragment.notificationPmsManager
                manager.isNotificationEnabled = true
                manager.neverShowAgainNotification = false
            }
            6 -> {
                fragment.runIfFragmentActive(DocumentListCallback(fragment, 1))
            }
            else -> {
                // The sheet is looked up under the same tag that kind 1 checks, so a sheet shown
                // here blocks the notification prompt.
                val bottomSheet = fragment.childFragmentManager
                    .findFragmentByTag(SuggestRateBottomSheet::class.java.simpleName) as? SuggestRateBottomSheet
                    ?: SuggestRateBottomSheet()
                // A sheet already attached is left as it is. show() commits a fragment transaction, which
                // throws after state is saved, so it is skipped then.
                if (!bottomSheet.isAdded && !fragment.childFragmentManager.isStateSaved) {
                    bottomSheet.show(fragment.childFragmentManager, SuggestRateBottomSheet::class.java.simpleName)
                }
            }
        }
    }
}
