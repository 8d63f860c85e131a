/*
 * Stores up to three captured objects and a label together with a kind. On invoke it casts them to
 * the types that kind expects and forwards them, plus the invoke argument, to one static handler.
 * Kind 0 confirms a rename from a view click; kinds 1 to 4 report ad show or load failures
 * carrying an IKAdError. Each kind must be paired with objects of matching types, or the casts
 * throw ClassCastException.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;
import com.dortalor.sdk.ik_sdk.ads2.AppOpenAdManager;
import com.dortalor.sdk.ik_sdk.ads2.AppOpenShowCoroutine;
import com.dortalor.sdk.ik_sdk.ads2.MaxInterstitialAdapter;
import com.dortalor.sdk.ik_sdk.ads2.MaxInterstitialEvents;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2;
import com.dortalor.sdk.ik_sdk.widget.BannerAdShowCallback;
import com.dortalor.sdk.ik_sdk.widget.CollapsibleBannerListener;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.binding.RenameDialogBinding;

public final class DialogResultCallback implements Function1 {
    public final int kind;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final String label;

    public DialogResultCallback(Object obj, Object obj2, Object obj3, String str, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.label = str;
    }

    /**
     * Takes the label third and the last object fourth. The fields end up the same, so only the
     * argument order at the call site differs from the other constructor.
     */
    public DialogResultCallback(Object obj, Object obj2, String str, Object obj3, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.label = str;
        this.thirdArg = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Here invoke's argument is the clicked View; in every other case it is an
                // IKAdError.
                return RenameDialog.confirmRename((RenameDialogBinding)firstArg, (RenameDialog)secondArg,
                        (DocumentItem)thirdArg, label, (View)obj);
            case 1:
                return AppOpenShowCoroutine.releaseOnShowError((AppOpenAdManager)firstArg, (IKSdkBaseLoadedAd)secondArg,
                        (AdEventListener2)thirdArg, label, (IKAdError)obj);
            case 2:
                return MaxInterstitialEvents.onAdShowFailed((MaxInterstitialAdapter)firstArg, (AdEventListener2)secondArg,
                        label, (IKSdkBaseLoadedAd)thirdArg, (IKAdError)obj);
            case 3:
                // Kinds 3 and 4 read thirdArg as a String and pass it after the label, while kinds
                // 1 and 2 treat it as an SDK object.
                return CollapsibleBannerListener.handleLoadError((CompletableDeferred)firstArg, (CollapsibleBannerListener)secondArg,
                        label, (String)thirdArg, (IKAdError)obj);
            // Any kind other than 0 to 3 lands here.
            default:
                return BannerAdShowCallback.notifyShowFailed((CompletableDeferred)firstArg, (BannerAdShowCallback)secondArg,
                        label, (String)thirdArg, (IKAdError)obj);
        }
    }
}
