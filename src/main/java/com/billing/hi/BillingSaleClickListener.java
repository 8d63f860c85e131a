/*
 * Wraps one of four BillingSaleFragment click handlers as a Kotlin one-argument function, so it
 * can be passed where a Function1 over a View is expected. invoke casts its argument to View,
 * forwards it to the handler picked by kind and returns that handler's result.
 */
package com.billing.hi;

import android.view.View;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleFragment;
import kotlin.jvm.functions.Function1;

// Click handler for BillingSaleFragment views; kind selects which handler runs.
public final class BillingSaleClickListener implements Function1 {
    public final int kind;
    public final BillingSaleFragment fragment;

    public BillingSaleClickListener(BillingSaleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // 0, 1 and 2 pick the first three handlers; every other value, negatives included, picks
        // the fourth.
        switch (kind) {
            case 0:
                return BillingSaleFragment.onFirstViewClick(fragment, (View) o);
            case 1:
                return BillingSaleFragment.onSecondViewClick(fragment, (View) o);
            case 2:
                return BillingSaleFragment.onThirdViewClick(fragment, (View) o);
            default:
                return BillingSaleFragment.onFourthViewClick(fragment, (View) o);
        }
    }
}
