/*
 * Calls onAllowPermission on the stored fragment when invoked, then returns Unit. All three
 * variant branches end in that same call. Variants 0 and 1 first reject a null fragment through a
 * Kotlin null check, while the default branch calls straight through.
 */
package com.ralrono.adcallbacks;

import com.dortalor.pdf.reader.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AllowPermissionAction implements Function0 {
    public final int variant;
    public final BaseFragment fragment;

    public AllowPermissionAction(BaseFragment baseFragment, int variant) {
        this.variant = variant;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.onAllowPermission();
                return Unit.INSTANCE;
            case 1:
                BaseFragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                baseFragment2.onAllowPermission();
                return Unit.INSTANCE;
            default:
                // With no explicit check here, a null fragment fails at this call instead.
                this.fragment.onAllowPermission();
                return Unit.INSTANCE;
        }
    }
}
