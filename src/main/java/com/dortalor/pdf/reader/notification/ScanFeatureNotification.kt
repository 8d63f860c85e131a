/*
 * Posts a high-priority notification promoting document scanning to PDF. doWork first requires
 * minDaySinceFirstOpen whole days since first app open. The first post must also land in the
 * fireTime hour; every later post ignores the hour and only needs enough whole days since the
 * previous one, as set by remote config. After posting, it clears the first-time flag and stores
 * the post time, and the next run reads both to pick its branch. A failed gate returns failure and
 * leaves stored state untouched.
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
class ScanFeatureNotification @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dataStore: SettingsMarker
) :
    CoroutineWorker(appContext, workerParams) {
    /**
     * Compared with truncated elapsed days, so 3 means at least 72 full hours.
     */
    private val minDaySinceFirstOpen = 3
    /**
     * Local hour of day, 0 to 23, required only for the first post.
     */
    private val fireTime = 12
    /**
     * Channels exist only from Android O; on older versions this does nothing and
     * NotificationCompat ignores the builder's channel id.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MediaUtils.noop()
            val notificationChannel = MediaUtils.createSeekChannel()
            MediaUtils.setChannelDescription(notificationChannel)
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * The same value 100217 serves as the channel id, the notify id and the feature_id extra, so a
     * repeat post replaces the previous notification.
     */
    private fun createNotificationContent() {
        val notificationTitle =
            appContext.getString(R.string.scan_paper_documents_into_pdf)
        val content =
            appContext.getString(R.string.turn_paper_documents_into_pdf_in_seconds_try_the_document_scanning_feature_now)
        val builder =
            NotificationCompat.Builder(appContext, "100217")
        builder.setSmallIcon(R.drawable.ic_launcher)

        builder.setContentIntent(createPendingAction(content))
        builder.setContentTitle(notificationTitle)
        builder.setContentText(content)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setAutoCancel(true)

        val notification = builder.build()
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(100217, notification)
        AnalyticsTracker.trackEvent(
            "notification",
            true,
            "action_name" to "show",
            "noti_type" to "scan_feature"
        )
    }
    /**
     * Adding a random Int to the truncated millisecond time, with wrap-around on overflow, gives
     * each call a near-unique request code, so FLAG_UPDATE_CURRENT does not rewrite an older
     * pending intent.
     */
    private fun createPendingAction(notiContent: String): PendingIntent {
        val requestID = System.currentTimeMillis().toInt()
        val nextID = Random.nextInt()
        val requestCode = requestID + nextID
        val intent = Intent(appContext, MainActivity::class.java)
        // Together these flags reuse an existing MainActivity, clearing activities above it,
        // instead of starting another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("feature_id", 100217)
        intent.putExtra("noti_content", notiContent)
        intent.putExtra("is_start_app_from_notification", true)
        intent.setAction(Intent.ACTION_VIEW)
        // From Android S a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE there.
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
        // The hour is read on every run but used only in the first-post branch.
        val getHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        val timeFirstOpenApp = dataStore.getPreference(PreferenceKeys.timeFirstOpenAppKey, 0L)
        // For example, 71 elapsed hours truncates to 2 and fails the 3-day minimum. A missing
        // first-open time defaults to 0 and gives days since the epoch.
        val day = (currentTime - timeFirstOpenApp) / (1000 * 60 * 60 * 24)
        if (day < minDaySinceFirstOpen) {
            return Result.failure()
        }
        // The first notification waits for the fire hour, later ones for the configured day interval
        val firstTimeFireNotificationScan =dataStore.getPreference(PreferenceKeys.firstTimeFireNotificationScanFeatureKey,true)
        if (firstTimeFireNotificationScan.not()) {
            val lastFireScan = dataStore.getPreference(PreferenceKeys.lastFireNotificationScanFeatureKey, 0L)
            val day2FireFeatureLast = (currentTime - lastFireScan) / (1000 * 60 * 60 * 24)
            val config = SetupNotifyConfig.INSTANCE.getRemoteConfig()

            // This comparison is inclusive, so with an interval of 3, a gap of 3 days and 23 hours
            // truncates to 3 and fails; the post needs 4 whole days.
            if (day2FireFeatureLast <= config.dayBetweenScanFeature) {
                return Result.failure()
            }
        } else {
            if (getHour != fireTime) {
                return Result.failure()
            }
        }
        createNotificationChannel()
        createNotificationContent()
        // Clearing the flag moves every later run to the interval branch. Both writes happen only
        // after a successful post, so failed runs keep the first-time branch and the old
        // timestamp.
        dataStore.putPreference(PreferenceKeys.firstTimeFireNotificationScanFeatureKey, false)
        dataStore.putPreference(
            PreferenceKeys.lastFireNotificationScanFeatureKey,
            Calendar.getInstance().timeInMillis
        )
        return Result.success()
    }
}
