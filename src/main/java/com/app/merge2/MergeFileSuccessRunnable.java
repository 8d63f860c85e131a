/*
 * Runnable that hides the toast on a FragmentToolSuccessBinding, chosen by callbackId.
 */
package com.app.merge2;

import com.dortalor.pdf.reader.databinding.FragmentToolSuccessBinding;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;

public final class MergeFileSuccessRunnable implements Runnable {
    public final int callbackId;
    public final FragmentToolSuccessBinding binding;
    public MergeFileSuccessRunnable(FragmentToolSuccessBinding mergeFileSuccessItemBinding, int n) {
        this.callbackId = n;
        this.binding = mergeFileSuccessItemBinding;
    }
    @Override
    public void run() {
        // Id 0 runs hideToastAfterDelay. Every other value, including negative ones, falls to
        // default and hides the toast message directly.
        switch (this.callbackId) {
            case 0: {
                MergeFileSuccessFragment.hideToastAfterDelay(this.binding);
                return;
            }
            default: {
                MergeFileSuccessFragment.hideToastMessage(this.binding);
                return;
            }
        }
    }
}
