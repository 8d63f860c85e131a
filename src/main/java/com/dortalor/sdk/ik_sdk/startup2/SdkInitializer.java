/*
 * Starts the SDK from an application context. init logs, stores the application context and then
 * calls startComponents. startComponents sets up the two preference stores synchronously and
 * launches several startup coroutines in one shared scope, mostly on the IO dispatcher. The scope,
 * the logger and the stored context are static, so they are shared by every caller.
 */
package com.dortalor.sdk.ik_sdk.startup2;

import android.content.Context;

import com.dortalor.sdk.ik_sdk.config.LoggerProvider;
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.storage.BillPrefs;
import com.dortalor.sdk.ik_sdk.storage.DataPrefs;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public abstract class SdkInitializer {

    public static final CoroutineScope sdkScope;

    public static final Logger logger;
    public static Context appContext;

    static {
        // A SupervisorJob means one failing startup coroutine does not cancel its siblings or the
        // scope.
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        mainDispatcher.getClass();
        // The scope defaults to the main dispatcher, and launches that pass the IO dispatcher
        // override it.
        sdkScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
        logger = LoggerProvider.sdkLogger;
    }

    /**
     * Both version methods return fixed banner strings used only by logStartup.
     */
    public static final String getSdkVersion() {
        return " :: Android SDK Version ::           android-sdk-ads:4.3.13-pag-spl-flag.2";
    }

    public static final String getDataSourceVersion() {
        return " :: SDK Data Source Version ::           android-pdf-3-release:1.7.3-pag.5";
    }

    public static final String getInitMessage() {
        return "init sdk";
    }

    public static final String identity(String text) {
        return text;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The message comes from a supplier, so the text is produced only when the logger calls
        // it.
        Logger.logAsync(3, "", "IKSdk", true, () -> getInitMessage());
        // The application context is stored rather than the passed one, so it outlives any single
        // component.
        appContext = context.getApplicationContext();
        startComponents(context);

    }

    public static void startComponents(Context context) {
        CoroutineScope scope = sdkScope;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // Firebase setup is launched before the preference stores are initialised, so it may run
        // concurrently with that setup.
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, (s, continuation) -> FirebaseInitializer.INSTANCE.invoke(context, continuation));
        DataPrefs dataPrefs = DataPrefs.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The preferences are initialised on the calling thread before the later launches, so
        // those coroutines start after this setup has finished.
        dataPrefs.init(applicationContext);
        BillPrefs billPrefs = BillPrefs.INSTANCE;
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        billPrefs.init(applicationContext2);
        // No dispatcher is passed here, unlike the other launches.
        ConditionEvaluator.launchBlock(scope, (s, continuation) -> NotificationPermissionTracker.INSTANCE.invoke(context, continuation));
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, (s, continuation) -> ServiceStarter.INSTANCE.invoke(context, continuation));
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, (s, continuation) -> ComponentStarter.INSTANCE.invoke(context, continuation));
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, (s, continuation) -> CoreStarter.INSTANCE.invoke(continuation));
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, (s, continuation) -> UserSessionCounter.INSTANCE.invoke(continuation));
    }

    /**
     * Logs the two version banners and a start message at level 3. init does not call this method.
     */
    public static void logStartup() {
        Logger.logAsync(3, "", "IKSdk", true, () -> getSdkVersion());
        Logger.logAsync(3, "", "IKSdk", true, () -> getDataSourceVersion());
        Logger.logAsync(3, "", "IKSdk", true,
                () -> identity("[IKM] SDK Initialization started on service start"));
    }
}
