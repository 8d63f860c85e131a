/*
 * Drives the merge loading overlay from messages handled on this handler's looper. Message 1 adds
 * an overlay that plays a looping merging animation. Message 2 turns it into a success screen and,
 * from the animation callback, asks the fragment to show its success ads with the merged document.
 * Message 3 shows a failure dialog whose callback removes the overlay, and message 4 removes it at
 * once. The overlay binding lives in the fragment's layoutLoadingMergeBinding field, which these
 * branches and MergeProcessSupplier share; null there means no overlay is tracked.
 */
package com.app.merge2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.dortalor.pdf.binding.LoadingAnimBinding;
import com.core.locale.ApiCompat;
import com.app.util.AppUtils;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment;
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog;

public final class MergeProcessHandler extends Handler {
    /**
     * Every message reads or changes this fragment's views, its processing and completed flags,
     * and its overlay binding.
     */
    public final MergeProcessFragment fragment;

    /**
     * Messages run on the thread of the given looper; since every handled case touches views, that
     * must be the main looper.
     */
    public MergeProcessHandler(MergeProcessFragment mergeProcessFragment, Looper looper) {
        super(looper);
        this.fragment = mergeProcessFragment;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        DocumentItem documentItem = null;
        MergeProcessFragment mergeProcessFragment = this.fragment;
        // Any what value other than 1 to 4 reaches the default branch and is ignored.
        switch (msg.what) {
            case 1:
                mergeProcessFragment.setProcessing(true);
                // The overlay covers the whole root layout.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Each start inflates a fresh overlay binding and replaces the stored reference,
                // so the later messages act on this latest overlay.
                mergeProcessFragment.layoutLoadingMergeBinding = LoadingAnimBinding.inflate(mergeProcessFragment.getLayoutInflater());
                LoadingAnimBinding closeBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (closeBinding != null) {
                    View closeView = closeBinding.closeView;
                    boolean isCloseVisible = true;
                    // The close control is shown only while merging; message 2 hides it again.
                    if (closeView.getVisibility() != View.VISIBLE) {
                        isCloseVisible = false;
                    }
                    if (!isCloseVisible) {
                        closeView.setVisibility(View.VISIBLE);
                    }
                }
                LoadingAnimBinding animationBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (animationBinding != null) {
                    animationBinding.animationView.setAnimation(R.raw.anim_merge_loading);
                }
                LoadingAnimBinding repeatBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (repeatBinding != null) {
                    // A repeat count of -1 keeps the merging animation looping until message 2
                    // sets it back to 0.
                    repeatBinding.animationView.setRepeatCount(-1);
                }
                LoadingAnimBinding titleBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (titleBinding != null) {
                    View titleView = titleBinding.titleView;
                    // The title stays hidden while merging, and only the processing title below
                    // carries text; message 2 reverses both.
                    boolean isTitleGone = true;
                    if (titleView.getVisibility() != View.GONE) {
                        isTitleGone = false;
                    }
                    if (!isTitleGone) {
                        titleView.setVisibility(View.GONE);
                    }
                }
                LoadingAnimBinding processingTitleBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (processingTitleBinding != null) {
                    processingTitleBinding.processingTitleView.setText(mergeProcessFragment.getString(R.string.merging_pdf));
                }
                // Adding the overlay's root layout to the fragment's root view makes it appear;
                // message 3's dialog callback, message 4 and MergeProcessSupplier take it back
                // out.
                ViewGroup rootView = mergeProcessFragment.getBinding().getRoot();
                LoadingAnimBinding rootBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                rootView.addView(rootBinding != null ? rootBinding.rootLayout : null, layoutParams);
                return;
            case 2:
                // On success, processing ends and completion is recorded. A quit dialog that is
                // still showing is dismissed; the getter returns null when there is none.
                mergeProcessFragment.setProcessing(false);
                mergeProcessFragment.setCompleted(true);
                androidx.fragment.app.DialogFragment quitDialog = mergeProcessFragment.getQuitMergeProcessDialog();
                if (quitDialog != null) {
                    quitDialog.dismiss();
                }
                // From API 33 the bundle is read through ApiCompat, and older versions use
                // getParcelable with the DOCUMENT_ITEM key; if no item is found, documentItem
                // stays null and that null is what showMergeSuccessAds receives.
                if (Build.VERSION.SDK_INT >= 33) {
                    Bundle data = msg.getData();
                    if (data != null) {
                        documentItem = (DocumentItem) ApiCompat.getDocumentItem(data);
                    }
                } else {
                    Bundle data = msg.getData();
                    if (data != null) {
                        documentItem = (DocumentItem) data.getParcelable("DOCUMENT_ITEM");
                    }
                }
                // The overlay switches to its result layout: the close control and processing
                // title are hidden, and the title is shown with the success text.
                LoadingAnimBinding successCloseBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (successCloseBinding != null) {
                    View closeView = successCloseBinding.closeView;
                    boolean isCloseGone = true;
                    if (closeView.getVisibility() != View.GONE) {
                        isCloseGone = false;
                    }
                    if (!isCloseGone) {
                        closeView.setVisibility(View.GONE);
                    }
                }
                LoadingAnimBinding successProcessingTitleBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (successProcessingTitleBinding != null) {
                    View processingTitleView = successProcessingTitleBinding.processingTitleView;
                    boolean isProcessingTitleGone = true;
                    if (processingTitleView.getVisibility() != View.GONE) {
                        isProcessingTitleGone = false;
                    }
                    if (!isProcessingTitleGone) {
                        processingTitleView.setVisibility(View.GONE);
                    }
                }
                LoadingAnimBinding successTitleBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (successTitleBinding != null) {
                    View titleView = successTitleBinding.titleView;
                    boolean isTitleVisible = true;
                    if (titleView.getVisibility() != View.VISIBLE) {
                        isTitleVisible = false;
                    }
                    if (!isTitleVisible) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                LoadingAnimBinding successTextBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (successTextBinding != null) {
                    successTextBinding.titleView.setText(mergeProcessFragment.getString(R.string.merged_successfully));
                }
                LoadingAnimBinding successRepeatBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (successRepeatBinding != null) {
                    // A repeat count of 0 plays the success animation once instead of looping as
                    // it did during merging.
                    successRepeatBinding.animationView.setRepeatCount(0);
                }
                LoadingAnimBinding successAnimationBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (successAnimationBinding != null) {
                    successAnimationBinding.animationView.setAnimation(R.raw.anim_successfully);
                }
                LoadingAnimBinding successCallbackBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                if (successCallbackBinding != null) {
                    // documentItem is assigned more than once, so Java needs this
                    // single-assignment copy before a lambda can capture it.
                    DocumentItem mergedItem = documentItem;
                    // showMergeSuccessAds runs from the animation callback, not here, and it is
                    // skipped entirely when no overlay binding exists.
                    AppUtils.INSTANCE.animateWithCallback(successCallbackBinding.animationView, () -> {
                        mergeProcessFragment.showMergeSuccessAds(mergedItem);
                        return kotlin.Unit.INSTANCE;
                    });
                }
                return;
            case 3:
                // On failure, processing and completion are both cleared, and a showing quit
                // dialog is dismissed as in message 2.
                mergeProcessFragment.setProcessing(false);
                mergeProcessFragment.setCompleted(false);
                androidx.fragment.app.DialogFragment failedQuitDialog = mergeProcessFragment.getQuitMergeProcessDialog();
                if (failedQuitDialog != null) {
                    failedQuitDialog.dismiss();
                }
                // The overlay stays in place behind the failure dialog until this callback runs;
                // the callback reads the binding field at that moment, not when the message was
                // handled.
                new ActionFailedDialog(mergeProcessFragment.getString(R.string.merge_pdf), () -> {
                    // Removes the loading overlay; later null checks treat it as gone until
                    // message 1 inflates a new one.
                    LoadingAnimBinding failedBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                    mergeProcessFragment.getBinding().getRoot().removeView(failedBinding != null ? failedBinding.rootLayout : null);
                    mergeProcessFragment.layoutLoadingMergeBinding = null;
                    return kotlin.Unit.INSTANCE;
                }).show(mergeProcessFragment.getChildFragmentManager(), ActionFailedDialog.class.getName());
                return;
            case 4:
                // This removes the overlay without any result screen: only processing is cleared,
                // and the completed flag and dialogs are left as they are.
                mergeProcessFragment.setProcessing(false);
                ViewGroup containerView = mergeProcessFragment.getBinding().getRoot();
                LoadingAnimBinding finishedBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                containerView.removeView(finishedBinding != null ? finishedBinding.rootLayout : null);
                // Nulling the field marks the overlay as gone for the null checks in every other
                // branch.
                mergeProcessFragment.layoutLoadingMergeBinding = null;
                return;
            default:
                return;
        }
    }
}
