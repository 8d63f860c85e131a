/*
 * Adds a tag to a lazy message and sends it to Logger's debug, caller-tracked or SDK logging. Each
 * format method joins the tag, a colon and the message's result; for example, "ads" with a message
 * returning "ok" gives "ads:ok".
 */
package com.dortalor.sdk.ik_sdk.startup;

import com.sybelix.lambdas.o;

import kotlin.jvm.functions.Function0;

public abstract class FuncLogger {

    public static void logDebugFunc(String tag, Function0 msg) {
        Logger.logDebug("handleFunc", new o(tag, 3, msg));
    }

    public static void logFuncTracked(Function0 msg) {
        // The condition is fixed at true, so this reaches logWithCaller whatever the configured
        // level.
        Logger.logWithCaller(3, "_dn", "handleFunc", true, new com.app.tutorial.CallbackAction(1, msg));
    }

    public static final String formatLazyMessage(String tag, Function0 msg) {
        return tag + ":" + msg.invoke();
    }

    public static final String formatLazyTag(String tag, Function0 msg) {
        return tag + ":" + msg.invoke();
    }

    public static void logSdkFunc(String tag, Function0 msg) {
        Logger.logSdk("handleFunc", new o(tag, 4, msg));
    }

    public static final String formatLazyValue(String tag, Function0 msg) {
        return tag + ":" + msg.invoke();
    }
}
