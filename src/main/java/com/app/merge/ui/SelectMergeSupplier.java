/*
 * Function0 that returns one of the fragment's objects, chosen by the construction index: 0 the
 * merge adapter, 1 to 4 the view-model owner, store, creation extras and factory, and any other
 * value the loading dialog. Each invoke calls the matching static factory method again.
 */
package com.app.merge.ui;

import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment;

import kotlin.jvm.functions.Function0;

public final class SelectMergeSupplier implements Function0 {
    public final int index;
    public final SelectMergePdfFragment fragment;

    public SelectMergeSupplier(SelectMergePdfFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 5, or any other value outside 0 to 4, returns the loading dialog.
        switch (index) {
            case 0:
                return SelectMergePdfFragment.createMergePdfAdapter(fragment);
            case 1:
                return SelectMergePdfFragment.createViewModelOwner(fragment);
            case 2:
                return SelectMergePdfFragment.createViewModelStore(fragment);
            case 3:
                return SelectMergePdfFragment.createCreationExtras(fragment);
            case 4:
                return SelectMergePdfFragment.createViewModelFactory(fragment);
            default:
                return SelectMergePdfFragment.createLoadingDialog(fragment);
        }
    }
}
