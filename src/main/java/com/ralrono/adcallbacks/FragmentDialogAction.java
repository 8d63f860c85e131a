/*
 * Deferred navigation from a BaseFragment. On invoke, it passes the stored destination, arguments
 * and navigation options unchanged to NavigationUtils.navigate, along with the value obtained from
 * the fragment, and returns Unit.
 */
package com.ralrono.adcallbacks;

import android.os.Bundle;

import com.dortalor.pdf.reader.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.navigation.NavigationUtils;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FragmentDialogAction implements Function0 {

    public final BaseFragment fragment;

    public final int destinationId;

    public final Bundle args;

    /**
     * The boxed Integer and Boolean let callers leave the pop-up settings as null; the values are
     * forwarded as given.
     */
    public final Integer popUpToId;

    public final Boolean popUpToInclusive;
    public final boolean launchSingleTop;

    public final com.ralrono.p3.p navOptions;

    public FragmentDialogAction(BaseFragment baseFragment, int i, Bundle bundle, Integer num, Boolean bool, boolean z, com.ralrono.p3.p pVar) {
        this.fragment = baseFragment;
        this.destinationId = i;
        this.args = bundle;
        this.popUpToId = num;
        this.popUpToInclusive = bool;
        this.launchSingleTop = z;
        this.navOptions = pVar;
    }

    @Override
    public final Object invoke() {
        BaseFragment baseFragment = this.fragment;
        // A null fragment is rejected before any navigation starts.
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        NavigationUtils.navigate(com.ralrono.qc.b.A(baseFragment), this.destinationId, this.args, this.popUpToId, this.popUpToInclusive, this.launchSingleTop, this.navOptions);
        return Unit.INSTANCE;
    }
}
