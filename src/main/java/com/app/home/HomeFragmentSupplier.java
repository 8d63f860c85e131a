/*
 * Wraps a HomeFragment and an index into a no-argument function. Each invoke passes the fragment
 * to the static HomeFragment method that the index selects and returns that method's result
 * unchanged. One class therefore stands in for thirty separate suppliers that share only the
 * fragment reference. The index never changes after construction, so a given instance always
 * reaches the same method.
 */
package com.app.home;

import com.dortalor.pdf.reader.presentation.home.HomeFragment;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentSupplier implements Function0 {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentSupplier(HomeFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 27 call the supplyValue method with the same number, except 8, which calls
        // onCreatePdfWordSelected. Index 28 creates the widget ad view.
        return switch (index) {
            case 0 -> HomeFragment.supplyValue0(fragment);
            case 1 -> HomeFragment.supplyValue1(fragment);
            case 2 -> HomeFragment.supplyValue2(fragment);
            case 3 -> HomeFragment.supplyValue3(fragment);
            case 4 -> HomeFragment.supplyValue4(fragment);
            case 5 -> HomeFragment.supplyValue5(fragment);
            case 6 -> HomeFragment.supplyValue6(fragment);
            case 7 -> HomeFragment.supplyValue7(fragment);
            case 8 -> HomeFragment.onCreatePdfWordSelected(fragment);
            case 9 -> HomeFragment.supplyValue9(fragment);
            case 10 -> HomeFragment.supplyValue10(fragment);
            case 11 -> HomeFragment.supplyValue11(fragment);
            case 12 -> HomeFragment.supplyValue12(fragment);
            case 13 -> HomeFragment.supplyValue13(fragment);
            case 14 -> HomeFragment.supplyValue14(fragment);
            case 15 -> HomeFragment.supplyValue15(fragment);
            case 16 -> HomeFragment.supplyValue16(fragment);
            case 17 -> HomeFragment.supplyValue17(fragment);
            case 18 -> HomeFragment.supplyValue18(fragment);
            case 19 -> HomeFragment.supplyValue19(fragment);
            case 20 -> HomeFragment.supplyValue20(fragment);
            case 21 -> HomeFragment.supplyValue21(fragment);
            case 22 -> HomeFragment.supplyValue22(fragment);
            case 23 -> HomeFragment.supplyValue23(fragment);
            case 24 -> HomeFragment.supplyValue24(fragment);
            case 25 -> HomeFragment.supplyValue25(fragment);
            case 26 -> HomeFragment.supplyValue26(fragment);
            case 27 -> HomeFragment.supplyValue27(fragment);
            case 28 -> HomeFragment.createWidgetAdView(fragment);
            // Index 29, and any value outside 0 to 28 including negatives, lands here and creates
            // the tools adapter, so an out-of-range index returns an adapter instead of failing.
            default -> HomeFragment.createToolsAdapter(fragment);
        };
    }
}
