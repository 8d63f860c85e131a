/*
 * Shows a dialog with a title view, inflating its layout through a lazy binding on first use in
 * onCreate. The title comes from message, with a loading-files string resource used when message
 * is null. message therefore has to be set before the dialog is created to take effect. The window
 * background is made transparent, and cancelability is taken from the constructor flag.
 */
package com.ralrono.adcallbacks;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dortalor.pdf.binding.LoadingTitleBinding;
import com.dortalor.pdfreader.R;

import kotlin.LazyThreadSafetyMode;

public final class LoadingDialog extends Dialog {
    public String message;
    public final boolean cancelable;
    // Lazily inflated view binding
    public final Object binding;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        this.cancelable = cancelable;
        // LazyThreadSafetyMode.NONE does no locking, so the binding must be read from one thread
        // only.
        binding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> LoadingTitleBinding.inflate(getLayoutInflater()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object lazyBinding = binding;
        setContentView(((LoadingTitleBinding) ((kotlin.Lazy) lazyBinding).getValue()).rootLayout);
        TextView textView = ((LoadingTitleBinding) ((kotlin.Lazy) lazyBinding).getValue()).titleView;
        String title = this.message;
        if (title == null) {
            String defaultTitle = getContext().getString(R.string.loadingFiles);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultTitle, "getString(...)");
            title = defaultTitle;
        }
        textView.setText(title);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.color.transparent);
        }
        setCancelable(this.cancelable);
    }
}
