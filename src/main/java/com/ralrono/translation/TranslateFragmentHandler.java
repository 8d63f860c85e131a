/*
 * Runs on the given looper and finishes a translation screen when it receives message code 2. It
 * closes the fragment's confirm and error dialogs and pulls the translated DocumentItem out of the
 * message bundle. It inflates a new loading overlay into the fragment's layoutLoadingAnimBinding,
 * switches it to the success title and animation, and adds it over the fragment's root view. When
 * the animation completes, a callback closes the dialogs again, resets the view model state, opens
 * the result screen if an item was found, and makes translation cancelable again. Other message
 * codes get only Handler's own handling.
 */
package com.ralrono.translation;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.core.locale.ApiCompat;
import com.dortalor.pdf.binding.LoadingAnimBinding;
import com.app.util.AppUtils;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.translate.TranslateFragment;

public final class TranslateFragmentHandler extends Handler {

    public final TranslateFragment fragment;

    public TranslateFragmentHandler(TranslateFragment translateFragment, Looper looper) {
        super(looper);
        this.fragment = translateFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        DocumentItem documentItemFromBundle;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        // what == 2: translation finished, replace the loading animation with the success one
        if (msg.what == 2) {
            TranslateFragment translateFragment = this.fragment;
            androidx.fragment.app.DialogFragment confirmDialog = translateFragment.getConfirmDialog();
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            androidx.fragment.app.DialogFragment errorDialog = translateFragment.getErrorDialog();
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
            // From API 33 the item is read through ApiCompat; below that, through the untyped
            // getParcelable with the DOCUMENT_ITEM key. A null bundle leaves the item null, which
            // later skips navigation.
            if (Build.VERSION.SDK_INT >= 33) {
                Bundle data = msg.getData();
                if (data != null) {
                    documentItemFromBundle = (DocumentItem) ApiCompat.getDocumentItem(data);
                } else {
                    documentItemFromBundle = null;
                }
            } else {
                Bundle data = msg.getData();
                if (data != null) {
                    documentItemFromBundle = (DocumentItem) data.getParcelable("DOCUMENT_ITEM");
                } else {
                    documentItemFromBundle = null;
                }
            }
            // The overlay fills the root layout.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Each success message inflates a fresh overlay and stores it on the fragment,
            // replacing whatever binding the field held before.
            translateFragment.layoutLoadingAnimBinding = LoadingAnimBinding.inflate(translateFragment.getLayoutInflater());
            LoadingAnimBinding layoutLoadingAnimBinding = translateFragment.layoutLoadingAnimBinding;
            if (layoutLoadingAnimBinding != null) {
                View processingTitleView = layoutLoadingAnimBinding.processingTitleView;
                // The processing title is hidden and the result title is shown.
                if (processingTitleView.getVisibility() != View.GONE) {
                    processingTitleView.setVisibility(View.GONE);
                }
            }
            LoadingAnimBinding layoutLoadingAnimBinding2 = translateFragment.layoutLoadingAnimBinding;
            if (layoutLoadingAnimBinding2 != null) {
                View titleView = layoutLoadingAnimBinding2.titleView;
                if (titleView.getVisibility() != View.VISIBLE) {
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            LoadingAnimBinding layoutLoadingAnimBinding3 = translateFragment.layoutLoadingAnimBinding;
            if (layoutLoadingAnimBinding3 != null) {
                layoutLoadingAnimBinding3.titleView.setText(translateFragment.getString(R.string.msg_translate_successfully));
            }
            LoadingAnimBinding layoutLoadingAnimBinding4 = translateFragment.layoutLoadingAnimBinding;
            if (layoutLoadingAnimBinding4 != null) {
                // A repeat count of 0 makes the success animation play a single time.
                layoutLoadingAnimBinding4.animationView.setRepeatCount(0);
            }
            LoadingAnimBinding layoutLoadingAnimBinding5 = translateFragment.layoutLoadingAnimBinding;
            if (layoutLoadingAnimBinding5 != null) {
                layoutLoadingAnimBinding5.animationView.setAnimation(R.raw.anim_successfully);
            }
            LoadingAnimBinding layoutLoadingAnimBinding6 = translateFragment.layoutLoadingAnimBinding;
            if (layoutLoadingAnimBinding6 != null) {
                // Copied to a final local so the completion lambda can capture it.
                final DocumentItem item = documentItemFromBundle;
                // The callback reads the dialogs from the fragment again when it runs, so dialogs
                // shown after this message are closed too. With no item it still resets state and
                // re-enables cancel, but does not navigate.
                AppUtils.INSTANCE.animateWithCallback(layoutLoadingAnimBinding6.animationView, () -> {
                    if (translateFragment.getConfirmDialog() != null) translateFragment.getConfirmDialog().dismiss();
                    if (translateFragment.getErrorDialog() != null) translateFragment.getErrorDialog().dismiss();
                    translateFragment.getTranslateViewModel().resetState();
                    if (item != null) translateFragment.showAdsAndGotoTranslateResultScreen(item);
                    translateFragment.setCancelableTranslate(true);
                    return kotlin.Unit.INSTANCE;
                });
            }
            ViewGroup rootView = translateFragment.getBinding().getRoot();
            LoadingAnimBinding layoutLoadingAnimBinding7 = translateFragment.layoutLoadingAnimBinding;
            // The overlay is added last, after its title and animation are set, and it fills the
            // root through the MATCH_PARENT params built above.
            rootView.addView(layoutLoadingAnimBinding7 != null ? layoutLoadingAnimBinding7.rootLayout : null, layoutParams);
        }
    }
}
