/*
 * Produces a value with no input by calling one of 30 static methods chosen by mode. Most targets
 * are on AdController, AdDisplayListener, AdjustIdSetter, WidgetAdShower and the exit-app widget
 * classes, while mode 0 goes to FcmFeature. Only the mode is stored, and every invoke calls the
 * target again, so nothing is cached between calls.
 */
package com.tallator.callbacks2;

import com.dortalor.sdk.ik_sdk.startup.FcmFeature;
import com.dortalor.sdk.ik_sdk.startup.AdjustIdSetter;
import com.dortalor.sdk.ik_sdk.widget.AdDisplayListener;
import com.dortalor.sdk.ik_sdk.widget.WidgetAdShower;
import com.dortalor.sdk.ik_sdk.widget.ExitAppWidgetAdListener;
import com.dortalor.sdk.ik_sdk.widget.AdController;
import com.dortalor.sdk.ik_sdk.widget.ExitAppWidgetLogger;

import kotlin.jvm.functions.Function0;

public final class SdkProvider implements Function0 {

    /** Selects which value this supplier produces. */
    public final int mode;

    public SdkProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Explicit cases cover 0 to 28, and each branch returns its target's result directly, so
        // control never passes into a later case.
        switch (this.mode) {
            case 0:
                return FcmFeature.createMainHandler();
            case 1:
                return AdjustIdSetter.nullIdMessage();
            case 2:
                return AdjustIdSetter.readyMessage();
            case 3:
                return AdDisplayListener.clickLogMessage();
            case 4:
                return AdDisplayListener.showedLogMessage();
            case 5:
                return WidgetAdShower.showFailMessage();
            case 6:
                // Modes 6, 7, 8, 27, 28 and the default pass the fixed tag exit_app_widget. Every
                // other mode calls its target with no argument.
                return ExitAppWidgetAdListener.showedMessage("exit_app_widget");
            case 7:
                return ExitAppWidgetAdListener.clickMessage("exit_app_widget");
            case 8:
                return AdController.widgetTagMessage("exit_app_widget");
            case 9:
                return AdController.loadStartMessage();
            case 10:
                return AdController.loadSuccessMessage();
            case 11:
                return AdController.loadFailMessage();
            case 12:
                return AdController.showStartMessage();
            case 13:
                return AdController.showSuccessMessage();
            case 14:
                return AdController.showFailMessage();
            case 15:
                return AdController.clickMessage();
            case 16:
                return AdController.dismissMessage();
            case 17:
                return AdController.impressionMessage();
            case 18:
                return AdController.reloadMessage();
            case 19:
                return AdController.timeoutMessage();
            case 20:
                return AdController.attachMessage();
            case 21:
                return AdController.detachMessage();
            case 22:
                return AdController.pauseMessage();
            case 23:
                return AdController.resumeMessage();
            case 24:
                return AdController.refreshMessage();
            case 25:
                return AdController.cancelMessage();
            case 26:
                return AdController.destroyMessage();
            case 27:
                return ExitAppWidgetLogger.loadingMessage("exit_app_widget");
            case 28:
                return ExitAppWidgetLogger.loadedMessage("exit_app_widget");
            // Mode 29 and any out-of-range mode, negatives included, land here. An invalid mode
            // returns this target's result instead of failing.
            default:
                return ExitAppWidgetLogger.failedMessage("exit_app_widget");
        }
    }
}
