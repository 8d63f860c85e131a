/*
 * Runnable that, based on its construction index, hides the fragment's search keyboard for 0 and
 * shows it for any other value, so either action can be handed over as a task.
 */
package com.app.merge.ui;

import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment;

public final class SelectMergeRunnable implements Runnable {
    public final int index;
    public final SelectMergePdfFragment fragment;

    public SelectMergeRunnable(SelectMergePdfFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // For example, index 1 or 7 both show the keyboard.
        switch (index) {
            case 0:
                SelectMergePdfFragment.hideSearchKeyboard(fragment);
                return;
            default:
                SelectMergePdfFragment.showSearchKeyboard(fragment);
                return;
        }
    }
}
