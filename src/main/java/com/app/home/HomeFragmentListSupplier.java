/*
 * Defers a call to one of two HomeFragment list handlers, passing the fragment and list captured
 * at construction; the index chooses which handler.
 */
package com.app.home;

import com.dortalor.pdf.reader.presentation.home.HomeFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentListSupplier implements Function0 {
    public final int index;
    public final HomeFragment fragment;
    public final List items;

    public HomeFragmentListSupplier(HomeFragment fragment, List items, int index){
        this.index = index;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls supplyWithList0. Every other value, negatives included, calls
        // supplyWithList1.
        return switch (this.index) {
            case 0 -> HomeFragment.supplyWithList0(this.fragment, this.items);
            default -> HomeFragment.supplyWithList1(this.fragment, this.items);
        };
    }
}
