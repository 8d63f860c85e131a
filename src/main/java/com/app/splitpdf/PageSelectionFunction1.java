/*
 * Adapts one of eight single-argument PageSelectionFragment callbacks to Kotlin's Function1,
 * picking it by an id fixed at construction. invoke casts its argument to the type that callback
 * takes (a View, a List, an Integer or a String) and passes it on together with the stored
 * fragment.
 */
package com.app.splitpdf;

import android.view.View;

import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;

import java.util.List;

public final class PageSelectionFunction1 implements kotlin.jvm.functions.Function1 {
    public final int lambdaId;
    public final PageSelectionFragment fragment;

    public PageSelectionFunction1(PageSelectionFragment pageSelectionFragment, int i) {
        this.lambdaId = i;
        this.fragment = pageSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 6 each pick one callback, and every other id falls through to the split-name
        // callback, so an unknown id still runs code.
        switch (this.lambdaId) {
            case 0:
                return PageSelectionFragment.onBackClick$lambda$8(this.fragment, (View) obj);
            case 1:
                return PageSelectionFragment.onSelectAllClick$lambda$3(this.fragment, (View) obj);
            case 2:
                return PageSelectionFragment.onDoneClick$lambda$5(this.fragment, (View) obj);
            case 3:
                return PageSelectionFragment.onPageListChanged$lambda$7(this.fragment, (List) obj);
            case 4:
                // The argument is cast and then unboxed, so a null or non-Integer value throws
                // here rather than inside the fragment.
                return PageSelectionFragment.onSelectModeItemClick$lambda$11(this.fragment, ((Integer) obj).intValue());
            case 5:
                return PageSelectionFragment.onDeselectModeItemClick$lambda$22(this.fragment, ((Integer) obj).intValue());
            case 6:
                return PageSelectionFragment.onPreviewPageClick$lambda$21(this.fragment, ((Integer) obj).intValue());
            default:
                // A non-String argument throws ClassCastException before the fragment is reached.
                return PageSelectionFragment.onSplitNameConfirmed$lambda$20(this.fragment, (String) obj);
        }
    }
}
