/*
 * Wraps an IKAdError in a no-argument Kotlin function. When invoke is called, it passes the stored
 * error to one of 30 static methods on ad listener, callback and controller classes, picked by
 * mode, and returns that method's result unchanged. Nothing runs at construction, so a caller can
 * build the object early and get the result only when it asks for it. The instance holds just the
 * mode and the error, and invoke reads both without changing them. So the same instance can be
 * invoked any number of times and calls the same target with the same error each time.
 */
package com.tallator.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.ResumeAdListener;
import com.dortalor.sdk.ik_sdk.widget.AdDisplayListener;
import com.dortalor.sdk.ik_sdk.widget.ExitAppWidgetAdListener;
import com.dortalor.sdk.ik_sdk.widget.SawShowCallback;
import com.dortalor.sdk.ik_sdk.widget.FullScreenAdCallback;
import com.dortalor.sdk.ik_sdk.widget.WidgetAdListener;
import com.dortalor.sdk.ik_sdk.widget.FullScreenAdListener;
import com.dortalor.sdk.ik_sdk.ads4.BannerCollapseCallback;
import com.dortalor.sdk.ik_sdk.ads4.BackupLoadCallback;
import com.dortalor.sdk.ik_sdk.ads4.PreloadLatchCallback;
import com.dortalor.sdk.ik_sdk.ads4.PreloadBackupCallback;
import com.dortalor.sdk.ik_sdk.ads4.BannerShowListener;
import com.dortalor.sdk.ik_sdk.ads4.BackupAdLoadListener;
import com.dortalor.sdk.ik_sdk.ads4.ForwardingAdListener;
import com.dortalor.sdk.ik_sdk.ads4.PreloadAdListener;
import com.dortalor.sdk.ik_sdk.ads4.AdConfigRepository;
import com.dortalor.sdk.ik_sdk.ads4.InlineBannerShowListener;
import com.dortalor.sdk.ik_sdk.ads4.AdManager;
import com.dortalor.sdk.ik_sdk.ads4.LoadAndShowBackupListener;
import com.dortalor.sdk.ik_sdk.loader.BackupLoadAdListener;
import com.dortalor.sdk.ik_sdk.collapse.NativeCollapseShowCallback;
import com.dortalor.sdk.ik_sdk.collapse.BannerCollapseLoadCallback;
import com.dortalor.sdk.ik_sdk.collapse.BackupShowCallback;
import com.dortalor.sdk.ik_sdk.collapse.NativeCollapseController;
import com.dortalor.sdk.ik_sdk.collapse.BannerCollapseInlineListener;
import com.dortalor.sdk.ik_sdk.collapse.BannerCollapseBackupLoadListener;
import com.dortalor.sdk.ik_sdk.collapse.InlineBackupAdListener;
import com.dortalor.sdk.ik_sdk.collapse.BannerCollapseInlineController;
import com.dortalor.sdk.ik_sdk.collapse.BannerCollapseAdListener;
import com.dortalor.sdk.ik_sdk.collapse.BannerBackupAdListener;

import kotlin.jvm.functions.Function0;

public final class AdErrorInvoker implements Function0 {

    /** Selects which listener formats the error. */
    public final int mode;

    /**
     * Stored at construction and forwarded unchanged to whichever target the mode selects. The
     * class itself never inspects it, so a null error reaches the target as null.
     */
    public final IKAdError error;

    /**
     * The argument order here is error first, mode second. PredicateWrapper in this package takes
     * the mode first.
     */
    public AdErrorInvoker(IKAdError iKAdError, int mode) {
        this.mode = mode;
        this.error = iKAdError;
    }

    @Override
    public final Object invoke() {
        // Explicit cases cover modes 0 through 28, and each returns straight from its branch, so
        // no case falls through into the next.
        switch (this.mode) {
            case 0:
                return ResumeAdListener.showFailMessage(this.error);
            case 1:
                return AdDisplayListener.showFailLogMessage(this.error);
            case 2:
                // Mode 2 is the only branch that passes a fixed tag, the string exit_app_widget,
                // alongside the error. Every other branch passes the error alone.
                return ExitAppWidgetAdListener.showFailMessage("exit_app_widget", this.error);
            case 3:
                return SawShowCallback.showFailLabel(this.error);
            case 4:
                return FullScreenAdCallback.showFailLabel(this.error);
            case 5:
                return WidgetAdListener.showFailMessage(this.error);
            case 6:
                return FullScreenAdListener.showFailMessage(this.error);
            case 7:
                return BannerCollapseCallback.showFailLogMessage(this.error);
            case 8:
                return BackupLoadCallback.loadFailLogMessage(this.error);
            case 9:
                return PreloadLatchCallback.loadFailLogMessage(this.error);
            case 10:
                return PreloadBackupCallback.loadFailLogMessage(this.error);
            case 11:
                return BannerShowListener.adShowFailLogMessage(this.error);
            case 12:
                return BackupAdLoadListener.adLoadFailLogMessage(this.error);
            case 13:
                return ForwardingAdListener.adShowFailLogMessage(this.error);
            case 14:
                return PreloadAdListener.adLoadFailLogMessage(this.error);
            case 15:
                return AdConfigRepository.errorLogMessage(this.error);
            case 16:
                return InlineBannerShowListener.adShowFailLogMessage(this.error);
            case 17:
                return AdManager.errorLogMessage(this.error);
            case 18:
                return LoadAndShowBackupListener.adLoadFailLogMessage(this.error);
            case 19:
                return BackupLoadAdListener.loadFailLogMessage(this.error);
            case 20:
                return NativeCollapseShowCallback.logShowFail(this.error);
            case 21:
                return BannerCollapseLoadCallback.logLoadFail(this.error);
            case 22:
                return BackupShowCallback.logBackupShowFail(this.error);
            case 23:
                // Mode 23 is the only target here reached through a getter-style method on a
                // controller class. It still receives just the error and returns its result
                // directly.
                return NativeCollapseController.getLoadAndShowFailLog(this.error);
            case 24:
                return BannerCollapseInlineListener.logAdShowFail(this.error);
            case 25:
                return BannerCollapseBackupLoadListener.logLoadFail(this.error);
            case 26:
                return InlineBackupAdListener.logBackupShowFail(this.error);
            case 27:
                return BannerCollapseInlineController.formatAdShowError(this.error);
            case 28:
                return BannerCollapseAdListener.logAdShowFail(this.error);
            // Mode 29 and any value outside 0 to 28, negatives included, reach this branch. An
            // unexpected mode therefore returns BannerBackupAdListener's result instead of
            // throwing.
            default:
                return BannerBackupAdListener.logBackupShowFail(this.error);
        }
    }
}
