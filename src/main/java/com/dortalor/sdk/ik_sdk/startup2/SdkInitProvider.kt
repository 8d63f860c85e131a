package com.dortalor.sdk.ik_sdk.startup2

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup.TopicTracker
import com.dortalor.sdk.ik_sdk.storage.BillPrefs
import com.dortalor.sdk.ik_sdk.storage.DataPrefs
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Starts the ad SDK when the app's process starts, before the Application: it keeps the app's
 * context, opens the SDK's stores, loads the remote config defaults and fetches the remote
 * config, and registers the device for push (topics and token).
 */
class SdkInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val app = context?.applicationContext ?: return false
        ActivityProvider.init(app)
        DataPrefs.INSTANCE.init(app)
        BillPrefs.INSTANCE.init(app)
        AdConfigService.init(app)
        RemoteConfigManager2.applyDefaults()
        RemoteConfigManager2.getRemoteData(app)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch { TopicTracker(app)(this) }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) AnalyticsTracker.updateToken(task.result)
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
