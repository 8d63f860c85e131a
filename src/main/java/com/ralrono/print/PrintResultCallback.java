/*
 * Reacts to the end of a print job for the print selection fragment by showing a short toast,
 * finishing the host only on success.
 */
package com.ralrono.print;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.util.PrintCallback;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment;

public final class PrintResultCallback implements PrintCallback {
    public final PrintSelectionFragment fragment;

    public PrintResultCallback(PrintSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrintComplete() {
        PrintSelectionFragment printFragment = this.fragment;
        Context context = printFragment.getContext();
        Context messageContext = printFragment.getContext();
        Activity activity = null;
        // The fragment's context is read at callback time; if the fragment is detached, the
        // message text passed is null. Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, messageContext != null ? messageContext.getString(R.string.print_completed) : null, 0).show();
        FragmentActivity hostActivity = printFragment.getActivity();
        // Only a PrintDocumentActivity host is finished after success; any other host stays open.
        if (hostActivity instanceof PrintDocumentActivity) {
            activity = (PrintDocumentActivity) hostActivity;
        }
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void onPrintError(Exception e) {
        PrintSelectionFragmentBase printFragment = this.fragment;
        Context context = printFragment.getContext();
        Context messageContext = printFragment.getContext();
        // The exception is neither shown nor logged; the user sees only the generic failure
        // message.
        Toast.makeText(context, messageContext != null ? messageContext.getString(R.string.print_failed) : null, 0).show();
    }
}
