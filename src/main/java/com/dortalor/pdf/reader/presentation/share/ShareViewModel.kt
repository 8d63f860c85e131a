/*
 * Builds the list of share targets once, when the view model is created, and exposes it as a state
 * flow. Only apps from a fixed package list that the package manager can resolve are shown, in
 * list order, followed by a final "more" entry. Share actions go out through a shared flow, and
 * two suspend checks read stored preferences on the IO dispatcher.
 */
package com.dortalor.pdf.reader.presentation.share

import android.content.Context
import androidx.lifecycle.ViewModel
import com.app.concurrency.CoroutineDispatchers
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.app.share.ShareItem
import com.app.util.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class ShareViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val dataStorePrefs: SettingsMarker,
) : ViewModel() {

    private val packageNameList = listOf(
        "com.google.android.gm",
        "com.google.android.apps.docs",
        "com.dropbox.android",
        "com.microsoft.skydrive",
        "com.microsoft.teams",
        "com.snapchat.android",
        "com.skype.raider",
        "org.telegram.messenger",
        "com.kakao.talk",
        "com.whatsapp",
        "com.tencent.mm",
        "com.vkontakte.android",
        "com.zing.zalo",
        "mega.privacy.android.app"
    )

    private val _shareUiState = MutableStateFlow<List<ShareItem>>(emptyList())
    val shareUiState = _shareUiState.asStateFlow()

    /**
     * No replay or buffer is set, so emit suspends until collectors receive the value, and a value
     * emitted while nothing is collecting is lost.
     */
    private val _actionFlow: MutableSharedFlow<String> = MutableSharedFlow()
    val actionFlow: SharedFlow<String> = _actionFlow

    init {
        // Query the installed share apps as soon as the ViewModel is created
        val shareItemList: MutableList<ShareItem> = mutableListOf()
        val packageManager = context.packageManager
        packageNameList.forEach { packageName ->
            try {
                // Packages that are not installed throw here, and the catch below skips them, so
                // the list holds only installed apps.
                val appInfo = packageManager.getApplicationInfo(packageName, 0)
                val appName = packageManager.getApplicationLabel(appInfo).toString()
                val appIcon = packageManager.getApplicationIcon(appInfo)
                shareItemList.add(ShareItem(packageName, appName, appIcon))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Keep at most 7 apps, then append the "more" entry
        val result = if (shareItemList.size > 7) shareItemList.subList(0, 7) else shareItemList
        // The "MORE_APP" sentinel always comes last. With ten apps installed the UI gets eight
        // items; with none, it gets only this entry.
        result.add(ShareItem("MORE_APP", "Unknown", null))
        _shareUiState.value = result
    }

    private suspend fun isNewUserUsFlow(): Boolean = withContext(appCoroutineDispatchers.io) {
        // A stored session count of 0, together with AppUtils.initialized, marks the user as new
        // before the flag is read back.
        if (dataStorePrefs.getPreference(PreferenceKeys.appSessionKey, 0) == 0
            && AppUtils.initialized
        ) {
            dataStorePrefs.putPreference(PreferenceKeys.userUsNewKey, true)
        }
        val isUserUsNew = dataStorePrefs.getPreference(PreferenceKeys.userUsNewKey, false)
        val isEnableConfigUs = dataStorePrefs.getPreference(PreferenceKeys.enableConfigUsKey, true)
        // This returns the stored userUsNewKey value when one exists; the AND of both flags is
        // only the fallback.
        dataStorePrefs.getPreference(
            key = PreferenceKeys.userUsNewKey,
            defaultValue = isUserUsNew && isEnableConfigUs
        )
    }

    suspend fun isEnableTestNativeDay2(): Boolean = withContext(appCoroutineDispatchers.io) {
        val isEnableTestNativeDay2 = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().enableTestNativeDay2
        val appDaySession = dataStorePrefs.getPreference(
            PreferenceKeys.appDaySessionKey,
            1
        )
        // Day sessions default to 1, so the check stays false until day 2. For example, a remote
        // flag of true and a day value of 1 gives false.
        return@withContext isEnableTestNativeDay2 && appDaySession >= 2
    }

    suspend fun sendAction(action: String) {
        _actionFlow.emit(action)
    }

}
