/*
 * Defers building a message string from one text argument until invoke is called, and the integer
 * kind fixed at construction picks the formatting helper. Kinds 0 to 14 go to billing and
 * ad-network helpers, 15 to 20 build screen strings, and 21 to 28 go to startup and ad-controller
 * helpers. Every other value takes the default branch. Because the class implements Function0, a
 * caller holds a value that computes its text only when asked, not when the object is created.
 */
package com.ralrono.functions;

import com.app.text.StringFormatter;
import com.dortalor.sdk.ik_sdk.billing.BillingEventListener;
import com.dortalor.sdk.ik_sdk.billing.BillingHolder;
import com.dortalor.sdk.ik_sdk.billing.BillingManager;
import com.dortalor.sdk.ik_sdk.billing.MultiplePurchaseListener;
import com.dortalor.sdk.ik_sdk.billing.PurchaseCheckTask;
import com.dortalor.sdk.ik_sdk.billing.PurchaseHandler;
import com.dortalor.sdk.ik_sdk.billing.PurchaseProcessor;
import com.dortalor.sdk.ik_sdk.billing.SubscribeListener;
import com.dortalor.sdk.ik_sdk.pangle.PangleHelper;
import com.dortalor.sdk.ik_sdk.startup.AdjustIdSetter;
import com.dortalor.sdk.ik_sdk.startup.SdkManager;
import com.dortalor.sdk.ik_sdk.widget.AdController;
import com.dortalor.sdk.ik_sdk.widget.PreloadNativeListener;

import kotlin.jvm.functions.Function0;

public final class ActionSupplier implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 28, negatives included, are not rejected
     * and fall through to the default.
     */
    public final int kind;
    /**
     * The one argument passed to whichever formatter kind selects; it is not checked for null
     * here.
     */
    public final String text;

    public ActionSupplier(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0: return PangleHelper.sdkKeyMessage(text);
            case 1: return PurchaseHandler.purchaseSuccessMessage(text);
            case 2: return BillingEventListener.productPurchasedMessage(text);
            case 3: return PurchaseProcessor.doneMessage(text);
            case 4: return PurchaseCheckTask.alreadyPurchasedMessage(text);
            case 5: return PurchaseCheckTask.handlePurchaseMessage(text);
            case 6: return MultiplePurchaseListener.successMessage(text);
            case 7: return BillingManager.billingMessage(text);
            case 8: return SubscribeListener.successMessage(text);
            case 9: return BillingHolder.statusMessage(text);
            case 10: return BillingHolder.errorMessage(text);
            case 11: return BillingHolder.retryMessage(text);
            case 12: return BillingHolder.resultMessage(text);
            case 13: return BillingHolder.cancelMessage(text);
            case 14: return BillingHolder.pendingMessage(text);
            // Kinds 15 and 17 to 20 make the same call with the same prefix and suffix, so for
            // equal text they yield equal results.
            case 15: return StringFormatter.appendMessage(new StringBuilder("screen = "), text, " start run");
            // Plain concatenation: text "home" gives "screenName=home", and null text gives
            // "screenName=null".
            case 16: return "screenName=" + text;
            case 17: return StringFormatter.appendMessage(new StringBuilder("screen = "), text, " start run");
            case 18: return StringFormatter.appendMessage(new StringBuilder("screen = "), text, " start run");
            case 19: return StringFormatter.appendMessage(new StringBuilder("screen = "), text, " start run");
            case 20: return StringFormatter.appendMessage(new StringBuilder("screen = "), text, " start run");
            case 21: return SdkManager.formatBdmValue(text);
            case 22: return AdjustIdSetter.setIdMessage(text);
            case 23: return AdController.loadMessage(text);
            case 24: return AdController.showMessage(text);
            case 25: return AdController.closeMessage(text);
            case 26: return AdController.clickMessage(text);
            case 27: return AdController.rewardMessage(text);
            case 28: return AdController.impressionMessage(text);
            // Reached for any kind not matched above, such as 29 or -1.
            default: return PreloadNativeListener.describeLoaded(text);
        }
    }
}
