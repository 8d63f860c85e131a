/*
 * Gathers app-wide helpers in one singleton: returning to the main screen, finding the user's
 * country, checking storage and media permissions, vibrating, pinning home-screen widgets,
 * deleting files recursively, Lottie end callbacks, opening the translate and summary screens, and
 * counting days since install. Most helpers take a Context and keep no state. The flags
 * initialized and isAllowLockApp are shared mutable state that other code reads and writes.
 * requestPinWidget registers a WidgetPinReceiver before it asks the launcher, so the success
 * broadcast can reach it, and it reports failures through logWidgetFailure. isVietnamRegion builds
 * on getCountryCode, and getDaysSinceInstall builds on startOfDay.
 */
package com.app.util

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.app.compat.ReceiverCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.app.haptics.VibrationPatterns
import com.app.logging.LoggerHolder
import com.dortalor.pdf.reader.presentation.main.MainActivity.Companion.startMainActivity
import com.core.locale.ApiCompat
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.TabActionWidgetProvider
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

object AppUtils {

    /**
     * Both id and name are the string "unknown", which keeps it apart from the numbered groups
     * below.
     */
    val UNKNOWN_GROUP = AdGroup("unknown", "unknown")

    /**
     * Each group pairs a fixed id string with a readable name.
     */
    val STUDENTS = AdGroup("172732667662", "Students")
    val BOOKWORMS = AdGroup("177074440924", "Bookworms")
    val EDUCATORS = AdGroup("178323291791", "Educators")
    val ECO = AdGroup("183923059668", "Eco")
    val YOUNG = AdGroup("172333275301", "Young")

    /**
     * Plain global flag with no synchronisation; nothing in this object reads or writes it.
     */
    var initialized = false

    /** False while the app leaves for a system screen (permissions, pickers) it comes back from. */
    var isAllowLockApp = true

    /**
     * If the running tasks include one whose base activity is MainActivity, this only finishes, so
     * the user drops back into that task. Otherwise it starts MainActivity with from and then
     * finishes. If the ActivityManager cast yields null, the task check is skipped and a new
     * MainActivity is always started.
     */
    @SuppressLint("NewApi")
    fun Activity.navigateToMain(from: String? = null) {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.let {
            // Only up to 10 tasks are examined, so a MainActivity task beyond that count is not
            // found.
            val recentTasks: List<ActivityManager.RunningTaskInfo> = it.getRunningTasks(10)
            val taskFromRoot =
                recentTasks.find { task -> task.baseActivity?.className == MainActivity::class.java.name }
            if (taskFromRoot != null) {
                // The early return skips the start below, so finish runs exactly once on either
                // path.
                finish()
                return
            }
        }
        MainActivity.startMainActivity(this, from)
        finish()
    }

    /**
     * navigateToMain for callers that hold the activity as a plain value. Bit 1 of mask (1) means
     * "from" was not given, so the default null is used; a null activity does nothing.
     */
    @JvmStatic
    fun navigateToMainOrDefault(activityContext: Activity?, from: String? = null, mask: Int = 1) {
        // Example: mask 1 with from "x" passes null; mask 0 with from "x" passes "x".
        activityContext?.navigateToMain(if (mask and 1 != 0) null else from)
    }

    /**
     * Tries three sources in turn: SIM country, then network country, then the first locale's
     * country. It moves to the next source only when the current value is blank, and each lookup
     * swallows its exception. A null result becomes "ik_ukn", which is not blank, so it ends the
     * chain. For example, if simCountryIso returns null, "ik_ukn" is returned without the network
     * or the locale being tried. The code's case is returned as the source gave it.
     */
    public fun getCountryCode(context: Context): String {
        var countryCode: String? = null
        try {
            val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager
            countryCode = telephonyManager.simCountryIso
        } catch (e: Exception) {
            // IGNORED
        }
        if (countryCode == null) {
            countryCode = "ik_ukn"
        }
        if (countryCode.isBlank()) {
            // Resetting to null means a throwing network lookup ends as the fallback instead of
            // keeping the blank SIM value.
            countryCode = null
            try {
                val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager
                countryCode = telephonyManager.networkCountryIso
            } catch (e: Exception) {
                // IGNORED
            }

            if (countryCode == null) {
                countryCode = "ik_ukn"
            }
        }
        if (countryCode.isBlank()) {
            try {
                countryCode = context.resources.configuration.locales.get(0).country
            } catch (e: Exception) {
                // IGNORED
            }

            if (countryCode == null) {
                countryCode = "ik_ukn"
            }
        }
        // Last guard: a blank locale country ends here, so callers always get a non-blank string.
        if (countryCode == null || countryCode.isBlank()) {
            countryCode = "ik_ukn"
        }
        return countryCode
    }


    /**
     * From Android 11 (R) only all-files access counts. Below it, both the legacy write and read
     * permissions must be granted.
     */
    fun Context.hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Picks the permission set for the running API level and returns true only when every
     * permission in that set is granted. On API 34 and above that means all three, including
     * READ_MEDIA_VISUAL_USER_SELECTED.
     */
    fun Context.hasMediaPermissions(): Boolean {
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> { // API 34+
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.ACCESS_MEDIA_LOCATION

                )
            }

            // API 33 branch: image-read permission plus media location.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> { // API 29 - 32
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            }

            else -> { // below API 29
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }

        // Every branch lists at least one permission, so the empty result, meaning granted, comes
        // only from real grants.
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        return denied.isEmpty()
    }

    /**
     * True only if the fragment is added and holds a dialog that is currently showing; a null
     * fragment or a missing dialog gives false.
     */
    fun isDialogShowing(bottomSheetDialog: BottomSheetDialogFragment?): Boolean {
        return bottomSheetDialog?.dialog != null && bottomSheetDialog.isAdded && bottomSheetDialog.dialog?.isShowing ?: false
    }

    @SuppressLint("MissingPermission")
    fun vibrate(context: Context?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationPatterns.defaultVibration())
        } else {
            val vibrator =
                context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(ReceiverCompat.createVibrationEffect())
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(200)
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    fun requestPinWidget(
        context: Context,
        widgetName: String,
        from: String,
        des: String,
        result: (Boolean) -> Unit
    ) {
        // Because runCatching is inline, the else -> return branches below leave requestPinWidget
        // itself, and result is never called for an unknown widget name. Any other exception goes
        // to ErrorReporter, also without calling result.
        kotlin.runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetProvider = when (widgetName) {
                "WIDGET_TAB_ACTION" -> {
                    TabActionWidgetProvider::class.java
                }

                "WIDGET_RECENT_FILE" -> {
                    RecentFileWidgetProvider::class.java
                }

                else -> return
            }
            // Example: "WIDGET_RECENT_FILE" maps to RecentFileWidgetProvider and "4x3", so
            // failures are logged as "widget_4x3".
            val sizeName = when (widgetName) {
                "WIDGET_TAB_ACTION" -> {
                    "4x2"
                }
                "WIDGET_RECENT_FILE" -> {
                    "4x3"
                }
                else -> return
            }
            val popupWidget = ComponentName(context, widgetProvider)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    val intent = Intent("ACTION_PIN_WIDGET").apply { putExtra("KEY_WIDGET_NAME", widgetName) }

                    // The receiver is created per request and carries from and the size label for
                    // its own handling of the success broadcast.
                    val mReceiver = WidgetPinReceiver(from, sizeName)

                    // API 33 added export flags to registerReceiver, so registration goes through
                    // ReceiverCompat from that level on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ReceiverCompat.registerReceiver(
                            context,
                            mReceiver,
                            IntentFilter("ACTION_PIN_WIDGET")
                        )
                    } else {
                        context.registerReceiver(
                            mReceiver,
                            IntentFilter("ACTION_PIN_WIDGET")
                        )
                    }

                    // Request code 0 with FLAG_UPDATE_CURRENT means repeated requests share one
                    // PendingIntent, whose extras are replaced by the latest widget name. The
                    // launcher fires it after the user pins the widget.
                    val successCallback = PendingIntent.getBroadcast(
                        context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // Any exception, or a result that is not a Boolean, becomes null, and null is
                    // treated as a refused request.
                    val status = kotlin.runCatching {
                        ReceiverCompat.requestPinAppWidget(
                            appWidgetManager,
                            popupWidget,
                            successCallback
                        )
                    }.getOrNull() as? Boolean
                    // On an accepted request result is not called here; the outcome is left to the
                    // receiver.
                    if (status != true) {
                        result(false)
                        logWidgetFailure(from, "widget_$sizeName")
                        // The receiver is unregistered only on this failure path; after an
                        // accepted request it stays registered.
                        context.unregisterReceiver(mReceiver)
                    }
                } else {
                    // Pinning is unsupported by the launcher; no receiver was registered, so there
                    // is nothing to undo.
                    logWidgetFailure(from, "widget_$sizeName")
                    result(false)
                }
            } else {
                // Below API 26 there is no pin request API, so the request fails at once.
                logWidgetFailure(from, "widget_$sizeName")
                result(false)
            }
        }.onFailure { LoggerHolder.ErrorReporter.logError(it) }
    }

    /**
     * Matches the lowercased code against three spellings. The fallback "ik_ukn" never matches, so
     * an unknown country counts as outside the region. SIM and network ISO codes arrive as two
     * letters, such as "vn".
     */
    fun isVietnamRegion(context: Context): Boolean {
        val countryCode = getCountryCode(context).lowercase()
        return listOf("vn", "vietnam", "viet nam").contains(countryCode)
    }

    /**
     * Sends one "ft_widget" event with fixed action fields. featureType is lowercased, for example
     * "widget_4x2".
     */
    fun logWidgetFailure(from: String, featureType: String) {
        val bundle = Bundle()
        bundle.putString("action_type", "action")
        bundle.putString("action_name", "fail")
        bundle.putString("feature_target", "yes")
        bundle.putString("from", from)
        bundle.putString("feature_type", featureType.lowercase())
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_widget", bundle)
    }

    /**
     * Deletes depth-first, because a directory can only be deleted once it is empty. A missing
     * file counts as success. Results from the children are ignored, and the return value depends
     * only on whether file itself is gone. When delete fails, validateExternalPath runs first, and
     * then the result is whether the file still exists.
     */
    fun deleteRecursively(context: Context, file: File): Boolean {
        return if (!file.exists()) {
            true
        } else {
            val files = file.listFiles()

            if (files != null) {
                files.forEach { deleteRecursively(context, it) }
            }

            if (file.delete()) {
                true
            } else {
                validateExternalPath(context, file)
                !file.exists()
            }
        }
    }

    /**
     * Builds a list of secondary storage roots from every external files dir except the primary
     * one. Each path is cut before "/Android/data" and canonicalised; for example,
     * "/storage/1234-5678/Android/data/pkg/files/external" gives "/storage/1234-5678". It then
     * finds the root that the file's canonical path starts with, and returns early when none
     * matches.
     */
    fun validateExternalPath(context: Context, file: File) {
        val externalFilesDirs = mutableListOf<String>()

        // first external file dir is the primary storage
        context.getExternalFilesDirs("external")
            .filter { it != context.getExternalFilesDir("external") }
            .onEach {
                // getExternalFilesDirs can hold null entries for volumes that are not available;
                // those are skipped.
                it ?: return@onEach

                val dataDirIndex = "/Android/data"
                    .let { dir ->
                        it.absolutePath.indexOf(dir)
                    }

                if (dataDirIndex < 0) {
                    Log.w(
                        "ExternalSdCardOperation",
                        "Unexpected external file dir: ${it.absolutePath}"
                    )
                    return@onEach
                } else {
                    val storagePath = it.absolutePath.substring(0, dataDirIndex)
                    // The canonical form resolves links so it can be compared with the file's
                    // canonical path; on IOException the raw prefix is kept.
                    val canonicalPath = try {
                        File(storagePath).canonicalPath
                    } catch (ex: IOException) {
                        storagePath
                    }

                    externalFilesDirs.add(canonicalPath)
                }
            }

        val externalStorage = try {
            // Case-sensitive prefix test, because ignoreCase is false. An IOException while
            // resolving the file yields null, which leads to the return.
            externalFilesDirs.firstOrNull { path ->
                file.canonicalPath.startsWith(
                    path,
                    false
                )
            }
        } catch (ex: IOException) {
            null
        } ?: return

        try {
            val canonicalPath = file.canonicalPath
            if (externalStorage != canonicalPath) {
                val pathInExternalStorage = canonicalPath.substring(externalStorage.length + 1)
            }
        } catch (ex: IOException) {
        }
    }

    /**
     * Calls onAnimationEnd when the view's animation ends; a cancel does not trigger it. The
     * listener stays attached after it fires, and each call adds one more.
     */
    fun animateWithCallback(
        view: LottieAnimationView,
        onAnimationEnd: () -> Unit,
    ) {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        }
        view.addAnimatorListener(listener)
        // Callers set the animation and expect it to run to its end; one already running goes on.
        if (!view.isAnimating) view.playAnimation()
    }

    /**
     * Both open helpers pass the document under "ACTION_DOCUMENT_ARG" and mark the origin as
     * "option_item"; only the target activity differs.
     */
    fun openTranslate(documentItem: DocumentItem, context: Context) {
        val intent = Intent(context, TranslatePdfActivity::class.java)
        intent.putExtra("ACTION_DOCUMENT_ARG", documentItem)
        intent.putExtra("open_from_key", "option_item")
        context.startActivity(intent)
    }

    fun openSummary(documentItem: DocumentItem, context: Context) {
        val intent = Intent(context, SummaryPdfActivity::class.java)
        intent.putExtra("ACTION_DOCUMENT_ARG", documentItem)
        intent.putExtra("open_from_key", "option_item")
        context.startActivity(intent)
    }

    /**
     * Moves the instant to local midnight in the default time zone; for example, 15:42:10.123
     * becomes 00:00:00.000 of the same day.
     */
    fun Long.startOfDay(): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = this@startOfDay
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Counts whole calendar days by moving both times to midnight, then dividing the gap by one
     * day's milliseconds and rounding. Rounding absorbs the 23- or 25-hour days around clock
     * changes. Example: installed at 23:00 yesterday and checked at 01:00 today gives 1. A null
     * context or missing package info falls back to the current time and gives 0, and any
     * exception also gives 0.
     */
    fun getDaysSinceInstall(context: Context?): Long {
        return try {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager?.getPackageInfo(
                    context.packageName,
                    ApiCompat.packageInfoFlags()
                )
            } else {
                @Suppress("DEPRECATION")
                context?.packageManager?.getPackageInfo(context.packageName, 0)
            }
            val installTime = packageInfo?.firstInstallTime ?: System.currentTimeMillis()
            val currentTime = System.currentTimeMillis()
            val startInstall = installTime.startOfDay()
            val startToday = currentTime.startOfDay()
            val diff = startToday - startInstall
            Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))
        } catch (e: Exception) {
            0
        }
    }


}
