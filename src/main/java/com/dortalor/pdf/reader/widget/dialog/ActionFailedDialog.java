package com.dortalor.pdf.reader.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.binding.TwoTextBinding2;
import com.ralrono.adcallbacks.BaseDialogFragment;
import androidx.viewbinding.ViewBindings;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Error dialog whose errorDesc and onConfirm arrive only through the constructor and are kept as
 * public fields; a recreated instance closes itself.
 */
public final class ActionFailedDialog extends BaseDialogFragment<TwoTextBinding2> {

    public final String errorDesc;

    public final Function0 onConfirm;

    public ActionFailedDialog(String errorDesc, Function0 onConfirm) {
        this.errorDesc = errorDesc;
        this.onConfirm = onConfirm;
    }

    /**
     * Used by the framework to recreate the dialog; such an instance has neither field and closes
     * itself in onCreate.
     */
    public ActionFailedDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onConfirm went with the old instance, so a restored dialog closes rather than fail on OK.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Fixed at false for every instance; no argument or state can make this dialog cancelable.
     */
    @Override
    public final boolean getCancelable() {
        return false;
    }

    @Override
    public final TwoTextBinding2 onInflateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_action_fail, null, false);
        // missingId tracks the view being checked, so the exception names the first missing one. For
        // example, it reports desc when btnOk exists but desc does not.
        int missingId = R.id.btnOk;
        AppCompatTextView btnOk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btnOk);
        if (btnOk != null) {
            missingId = R.id.desc;
            AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.desc);
            if (desc != null) {
                missingId = R.id.title;
                // The title view must exist in the layout but is not kept in the binding.
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    return new TwoTextBinding2((ConstraintLayout) rootView, desc, btnOk);
                }
            }
        }
        // Reached only when a required view is absent from dialog_action_fail.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TwoTextBinding2 binding = getBinding();
        TextView textView = binding.subtitleView;
        Context context = getContext();
        // With no attached context the subtitle is set to null, and errorDesc is not formatted
        // into txt_des_error.
        textView.setText(context != null ? context.getString(R.string.txt_des_error, this.errorDesc) : null);
        ViewUtilsKt.setClickAction(binding.titleView, true, it -> {
            // onAction runs before dismiss, so if it throws, the dialog stays open.
            this.onConfirm.invoke();
            dismiss();
            return Unit.INSTANCE;
        });
        ViewUtilsKt.collectInViewLifecycle(this, (Function1) continuation -> ActionFailedDialogTrackingKt.actionFailedDialogTracking(this, (Continuation) continuation));
    }
}
