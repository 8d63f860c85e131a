package com.ralrono.adcallbacks;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.ralrono.jr.f;
import com.ralrono.uq.o;

import kotlin.jvm.functions.Function0;

/**
 * Every variant ends in onAllowPermission on the fragment. Variants 0 and 1 also pass the fragment
 * to f.e first.
 */
public final class AllowPermissionAction implements Function0 {
    public final int variant;
    public final BaseFragment fragment;

    public AllowPermissionAction(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                f.e(baseFragment, "this$0");
                baseFragment.onAllowPermission();
                return o.a;
            case 1:
                BaseFragment baseFragment2 = this.fragment;
                f.e(baseFragment2, "this$0");
                baseFragment2.onAllowPermission();
                return o.a;
            default:
                this.fragment.onAllowPermission();
                return o.a;
        }
    }
}
