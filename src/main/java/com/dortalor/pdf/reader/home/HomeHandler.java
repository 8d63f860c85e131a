/*
 * Drives a full-screen scan overlay on the fragment from messages handled on the given looper.
 * Message 1 inflates the overlay, stores its binding on the fragment and sets the scanning flag.
 * Message 2 turns that stored overlay into a one-shot success animation and, when the animation
 * ends, requests an interstitial whose callback gets the scanned item, the fragment and this
 * handler. Message 3 detaches the overlay and clears the binding and the flag. The fragment's
 * stored binding links the three steps: message 2 does nothing without it, and message 3 removes
 * whatever it points to.
 */
package com.dortalor.pdf.reader.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.utils.CommonExtKt;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleCompat;

import com.app.util.AppUtils;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.binding.LoadingAnimBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HomeHandler extends Handler {
    public final Home2Fragment home;

    public HomeHandler(Home2Fragment home, Looper looper) {
        // Every message is handled on this looper's thread, and the cases touch views, so it has
        // to be the main looper.
        super(looper);
        this.home = home;
    }

    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        // The message is passed through runIfFragmentActive together with home, so its handling is
        // tied to that fragment's state. Same start, finish and remove steps as the first home's
        // handler.
        Home2Fragment fragment = this.home;
        CommonExtKt.runIfFragmentActive(fragment, () -> {
            // 1: scanning started, 2: scan finished, 3: loading overlay removed
            switch (msg.what) {
                case 1: {
                    // MATCH_PARENT in both dimensions makes the overlay cover the whole root view
                    // it is added to.
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    LoadingAnimBinding overlay = LoadingAnimBinding.inflate(fragment.getLayoutInflater());
                    // Stored before the view is added so that messages 2 and 3 can reach this
                    // overlay later; a second message 1 overwrites the reference to the first
                    // overlay.
                    fragment.setLayoutLoadingScanBinding(overlay);
                    if (overlay.closeView.getVisibility() != View.GONE) {
                        overlay.closeView.setVisibility(View.GONE);
                    }
                    // -1 loops the loading animation with no end until message 2 sets the count to
                    // 0 and swaps in the success animation, which then plays once.
                    overlay.animationView.setRepeatCount(-1);
                    overlay.animationView.setAnimation(R.raw.anim_scan_loading);
                    overlay.processingTitleView.setText(fragment.getString(R.string.scanning_to_pdf));
                    fragment.getBinding().getRoot().addView(overlay.rootLayout, lp);
                    fragment.setScanning(true);
                    break;
                }
                case 2: {
                    // Read before the overlay check; a missing "documentItem" entry in the message
                    // data yields null, and that null is what reaches the ad callback.
                    DocumentItem documentItem = BundleCompat.getParcelable(msg.getData(), "documentItem", DocumentItem.class);
                    // When no overlay binding exists, for example after message 3 has cleared it,
                    // every step here is skipped and no interstitial is shown.
                    LoadingAnimBinding overlay = fragment.getLayoutLoadingScanBinding();
                    if (overlay == null) break;
                    if (overlay.titleView.getVisibility() != View.VISIBLE) {
                        overlay.titleView.setVisibility(View.VISIBLE);
                    }
                    if (overlay.processingTitleView.getVisibility() != View.GONE) {
                        overlay.processingTitleView.setVisibility(View.GONE);
                    }
                    overlay.titleView.setText(fragment.getString(R.string.scan_successfully));
                    overlay.animationView.setRepeatCount(0);
                    overlay.animationView.setAnimation(R.raw.anim_successfully);
                    // Once the success animation finishes, the scan-done interstitial runs with
                    // the same fragment, document and handler.
                    AppUtils.INSTANCE.animateWithCallback(overlay.animationView, () -> {
                        // Inside these lambdas this still means the HomeHandler, so the ad
                        // callback is given the handler itself.
                        fragment.showInterAds("scan_pdf_done", new com.dortalor.pdf.reader.presentation.home_2.ScanAdCallback(documentItem, fragment, this), 20);
                        return Unit.INSTANCE;
                    });
                    break;
                }
                case 3: {
                    // The view is found through the stored binding, so it has to be removed before
                    // the binding is cleared on the next step.
                    fragment.getBinding().getRoot().removeView(
                            fragment.getLayoutLoadingScanBinding() != null ? fragment.getLayoutLoadingScanBinding().rootLayout : null);
                    fragment.setLayoutLoadingScanBinding(null);
                    // Reset in the same step as the binding, mirroring message 1, which sets both.
                    fragment.setScanning(false);
                    break;
                }
            }
            return Unit.INSTANCE;
        });
    }
}
