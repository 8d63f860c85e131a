package com.app.merge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.binding.FrameRootBinding;
import android.widget.FrameLayout;
import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

public final class TransparentDimDialog extends Dialog {
    public final Object binding;
    public TransparentDimDialog(Context context) {
        super(context);
        // LazyThreadSafetyMode.NONE adds no locking, so the binding must be read from one thread
        // only.
        // The loading layout is inflated with no parent; its root must be a FrameLayout.
        this.binding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new FrameRootBinding(
                (FrameLayout) getLayoutInflater().inflate(R.layout.layout_file_loading, null, false)));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((FrameRootBinding) ((Lazy) binding).getValue()).getRoot());
        Window window = getWindow();
        // getWindow() can return null, and each window change is skipped in that case.
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        Window dimWindow = getWindow();
        if (dimWindow != null) {
            dimWindow.setDimAmount(0.5f);
        }
        // Back press and outside touches do not close the dialog, so code must dismiss it.
        setCancelable(false);
    }
}
