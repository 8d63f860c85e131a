/*
 * Routes SDK log messages to background coroutines. Each entry point first checks
 * AdapterRegistry.levelName or isTrackedLevel, and returns without passing the message on when the
 * level doesn't allow it. logWithCaller also records the calling file, method and line from the
 * stack and launches a CallerLogTask. logAsync launches a LogTask without caller data. Both launch
 * in logScope on the IO dispatcher under one shared SupervisorJob, so a failed log task doesn't
 * cancel the others.
 */
package com.dortalor.sdk.ik_sdk.startup;

import com.google.gson.Gson;
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/** SDK logging helpers, gated by the configured log level. */
public final class Logger {
    /**
     * This is a SupervisorJob, not a scope. It is the parent in logScope and is also passed as the
     * context of every launch.
     */
    public static final kotlinx.coroutines.CompletableJob ioScope = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    public static final CoroutineScope logScope;
    public static final Gson gson;

    static {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        logScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(ioScope));
        gson = new Gson();
    }

    public static final Gson getGson() {
        return gson;
    }

    public static final String createPrefix(String tag, String fileName, String func) {
        return formatPrefix(tag, fileName, func);
    }

    public static void logWithCaller(
            int priority,
            String tag,
            String prefix,
            boolean condition,
            Function0 msg) {
        if (!condition) {
            return;
        }
        // Frame 0 is this method, so index 4 names code four calls up. Shorter stacks fall back to
        // frames 3, 2 and then 1.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
        StackTraceElement callerFrame =
                kotlin.collections.ArraysKt.getOrNull(stackTrace, 4);
        if (callerFrame == null) {
            callerFrame = kotlin.collections.ArraysKt.getOrNull(stackTrace, 3);
            if (callerFrame == null) {
                callerFrame = kotlin.collections.ArraysKt.getOrNull(stackTrace, 2);
                if (callerFrame == null) {
                    callerFrame = kotlin.collections.ArraysKt.getOrNull(stackTrace, 1);
                }
            }
        }
        String fileName = callerFrame != null ? callerFrame.getFileName() : null;
        if (fileName == null) {
            fileName = "";
        }
        String methodName = callerFrame != null ? callerFrame.getMethodName() : null;
        if (methodName == null) {
            methodName = "";
        }
        String lineNumber = String.valueOf(callerFrame != null ? callerFrame.getLineNumber() : 0);
        // The caller data is read on the calling thread before launching, because the coroutine
        // would see a different stack.
        kotlinx.coroutines.BuildersKt.launch(logScope, ioScope, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallerLogTask(methodName, lineNumber, priority, tag, prefix, fileName, msg, null));
    }

    /**
     * Logged only for the lvTracking, lvSdk or lvAm levels, without caller data.
     */
    public static void logTracking(int priority, Function0 message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logAsync(
                priority,
                "_tracking",
                "TrackingLog",
                Intrinsics.areEqual(AdapterRegistry.levelName, "lvTracking")
                        || Intrinsics.areEqual(AdapterRegistry.levelName, "lvSdk")
                        || Intrinsics.areEqual(AdapterRegistry.levelName, "lvAm"),
                message);
    }

    /**
     * Enabled for lvSdk, lvAm or lvtt, but not for lvTracking, which logTracking accepts.
     */
    public static void logConfig(String tag, Function0 message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        logWithCaller(
                3,
                "_config",
                tag,
                Intrinsics.areEqual(AdapterRegistry.levelName, "lvSdk")
                        || Intrinsics.areEqual(AdapterRegistry.levelName, "lvAm")
                        || Intrinsics.areEqual(AdapterRegistry.levelName, "lvtt"),
                message);
    }

    /**
     * Example: "_config", "Main.kt" and "init" give "[_config:Main.kt] init".
     */
    public static String formatPrefix(String tag, String fileName, String func) {
        return "[" + tag + ":" + fileName + "] " + func;
    }

    public static void logAsync(
            int priority,
            String tag,
            String prefix,
            boolean condition,
            Function0 msg) {
        if (!condition) {
            return;
        }
        kotlinx.coroutines.BuildersKt.launch(logScope, ioScope, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogTask(priority, tag, prefix, msg, null));
    }

    public static void logDebug(String tag, Function0 message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // isTrackedLevel is checked here and again as the condition, so both reads must be true
        // for anything to be logged.
        if (AdapterRegistry.isTrackedLevel()) {
            logWithCaller(3, "_d", tag, AdapterRegistry.isTrackedLevel(), message);
        }
    }

    public static void logSdk(String tag, Function0 message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // Enabled only for the lvSdk and lvAm levels.
        logWithCaller(
                3,
                "_sdk",
                tag,
                Intrinsics.areEqual(AdapterRegistry.levelName, "lvSdk")
                        || Intrinsics.areEqual(AdapterRegistry.levelName, "lvAm"),
                message);
    }
}
