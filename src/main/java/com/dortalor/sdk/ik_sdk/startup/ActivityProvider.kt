package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Display
import com.app.callbacks2.InterstitialCallback
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the activity on screen for the SDK (fed by its activity lifecycle tracker), the
 * lifecycle callbacks registered with it, and the state of the resume ad.
 */
object ActivityProvider {

    /** Callbacks that get every activity lifecycle event the SDK's tracker sees. */
    @JvmField
    val lifecycleCallbacks = ArrayList<Application.ActivityLifecycleCallbacks>()

    /** Whether a resume ad is on screen now. */
    @JvmStatic
    var resumeAdShowing: Boolean = false

    /** Told when a full-screen ad is shown, dismissed or fails to load. */
    @JvmStatic
    var interstitialCallback: InterstitialCallback? = null
        private set

    private var current: WeakReference<Activity>? = null

    /** The application context, once the SDK has started. */
    @JvmStatic
    var appContext: Context? = null
        private set

    /**
     * Starts tracking for the SDK: keeps the application context and follows the activities of
     * [context]'s application, passing their events on to [lifecycleCallbacks].
     */
    @JvmStatic
    fun init(context: Context) {
        if (appContext != null) return
        val app = context.applicationContext
        appContext = app
        (app as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                updateCurrent(activity)
                lifecycleCallbacks.toList().forEach { it.onActivityCreated(activity, savedInstanceState) }
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                lifecycleCallbacks.toList().forEach { it.onActivityStarted(activity) }
            }

            override fun onActivityResumed(activity: Activity) {
                updateCurrent(activity)
                lifecycleCallbacks.toList().forEach { it.onActivityResumed(activity) }
            }

            override fun onActivityPaused(activity: Activity) {
                lifecycleCallbacks.toList().forEach { it.onActivityPaused(activity) }
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0) startedActivities--
                lifecycleCallbacks.toList().forEach { it.onActivityStopped(activity) }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                lifecycleCallbacks.toList().forEach { it.onActivitySaveInstanceState(activity, outState) }
            }

            override fun onActivityDestroyed(activity: Activity) {
                clearActivity(activity)
                lifecycleCallbacks.toList().forEach { it.onActivityDestroyed(activity) }
            }
        })
    }

    private var startedActivities = 0

    /** Whether the app is in the foreground: one of its activities is started. */
    @JvmStatic
    val isForeground: Boolean
        get() = startedActivities > 0

    @JvmStatic
    fun setCallback(callback: InterstitialCallback?) {
        interstitialCallback = callback
    }

    @JvmStatic
    fun updateCurrent(activity: Activity) {
        current = WeakReference(activity)
    }

    /** Forgets [activity] if it is the current one. */
    @JvmStatic
    fun clearActivity(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    @JvmStatic
    fun currentActivity(): Activity? = current?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivity()

    /** The current activity, or the application context when there is none. */
    @JvmStatic
    fun currentContext(): Context? = currentActivity() ?: appContext

    @JvmStatic
    fun getContext(): Context? = currentContext()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getDisplay(activity: Activity): Display? = runCatching { activity.windowManager.defaultDisplay }.getOrNull()
}
