/*
 * Posts a high-priority notification promoting password protection for PDFs, at most once per run
 * of this worker. doWork checks three gates in order: the current local hour must equal fireTime,
 * at least minDaySinceFirstOpen whole days must have passed since first app open, and the whole
 * days since the last post must reach the remote-config interval. When every gate passes, it
 * creates the channel, builds and posts the notification with a tap intent into MainActivity, and
 * logs a show event. It then stores the current time, which the next run compares against. A
 * failed gate returns failure without changing stored state.
 */
package com.dortalor.pdf.reader.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralrono.media.MediaUtils
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.app.remoteconfig2.SetupNotifyConfig
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlin.random.Random

@HiltWorker
class PasswordFeatureNotification @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dataStore: SettingsMarker
) :
    CoroutineWorker(appContext, workerParams) {
    /**
     * Compared with the truncated number of elapsed days, so 1 means at least 24 full hours.
     */
    private val minDaySinceFirstOpen = 1
    /**
     * Hour of day, 0 to 23, from Calendar in local time; a run in any other hour fails
     * immediately.
     */
    private val fireTime = 20
    /**
     * Channels exist only from Android O; on older versions this does nothing and
     * NotificationCompat ignores the builder's channel id.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MediaUtils.noop()
            val notificationChannel = MediaUtils.createPlaybackChannel()
            MediaUtils.setChannelDescription(notificationChannel)
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * The same value 100216 is used as the channel id, the notify id and the feature_id extra, so
     * a repeat post replaces the earlier notification rather than adding a second one.
     */
    private fun createNotificationContent() {
        val notificationTitle =
            appContext.getString(R.string.protect_important_documents)
        val content =
            appContext.getString(R.string.you_can_protect_your_pdf_documents_with_a_password_to_keep_your_information_secure_try_it_now)

        val builder =
            NotificationCompat.Builder(appContext, "100216")

        builder.setSmallIcon(R.drawable.ic_launcher)
        builder.setContentIntent(createPendingAction(content))
        builder.setContentTitle(notificationTitle)
        builder.setContentText(content)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true)

        val notification = builder.build()
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(100216, notification)
        AnalyticsTracker.trackEvent(
            "notification",
            true,
            "action_name" to "show",
            "noti_type" to "password_feature"
        )
    }
    /**
     * The request code is the low 32 bits of the current time plus a random Int, wrapping on
     * overflow, so each call almost surely gets a distinct PendingIntent and FLAG_UPDATE_CURRENT
     * does not overwrite the extras of an older one.
     */
    private fun createPendingAction(notiContent: String): PendingIntent {
        val requestID = System.currentTimeMillis().toInt()
        val nextID = Random.nextInt()
        val requestCode = requestID + nextID
        val intent = Intent(appContext, MainActivity::class.java)
        // Together these flags reuse an existing MainActivity, clearing activities above it,
        // instead of starting a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("feature_id", 100216)
        intent.putExtra("noti_content", notiContent)
        intent.putExtra("is_start_app_from_notification", true)
        intent.setAction(Intent.ACTION_VIEW)
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(appContext, requestCode, intent, flags)!!
        } else {
            PendingIntent.getActivity(
                appContext,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        }
    }

    override suspend fun doWork(): Result {
        val currentTime = Calendar.getInstance().timeInMillis
        val getHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (getHour != fireTime) return Result.failure()
        val timeFirstOpenApp = dataStore.getPreference(PreferenceKeys.timeFirstOpenAppKey, 0L)
        // Integer division truncates, so 47 elapsed hours gives 1. With no stored first-open time,
        // the default 0 makes this the number of days since the epoch.
        val day = (currentTime - timeFirstOpenApp) / (1000 * 60 * 60 * 24)
        if (day < minDaySinceFirstOpen) {
            return Result.failure()
        }

        val lastFireProtectPdfFeature =
            dataStore.getPreference(PreferenceKeys.lastFireProtectPdfFeatureKey, 0L)
        // With no previous post, the default 0 likewise gives days since the epoch.
        val day2FireFeatureLast = (currentTime - lastFireProtectPdfFeature) / (1000 * 60 * 60 * 24)
        val config = SetupNotifyConfig.INSTANCE.getRemoteConfig()

        // With an interval of 3, a post made 2 days and 23 hours ago gives 2 and fails, while
        // exactly 3 whole days passes.
        if (day2FireFeatureLast < config.dayBetweenProtectFeature) {
            return Result.failure()
        }
        createNotificationChannel()
        createNotificationContent()
        // The timestamp is written only after posting, so runs that fail a gate never restart the
        // interval.
        dataStore.putPreference(
            PreferenceKeys.lastFireProtectPdfFeatureKey,
            Calendar.getInstance().timeInMillis
        )
        return Result.success()
    }
}
