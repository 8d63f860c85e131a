/*
 * Kotlin no-argument callback bound to a Home2Fragment; the index fixed at construction picks
 * which fragment action invoke runs, so one class can serve several handlers.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class Home2ActionDispatcher implements Function0 {
    public final int index;
    public final Home2Fragment fragment;

    public Home2ActionDispatcher(Home2Fragment home2Fragment, int i) {
        this.index = i;
        this.fragment = home2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 and 1 forward to Home2Fragment.signaturePermissionAction and
        // addTextPermissionAction and return their results; every other index runs the inline
        // branch below.
        switch (this.index) {
            case 0:
                return Home2Fragment.signaturePermissionAction(this.fragment);
            case 1:
                return Home2Fragment.addTextPermissionAction(this.fragment);
            default:
                // Calls saveSessionShowSAD on the main view model, then sets the set-app-default
                // manager's counter to 0, and returns Unit because Function0 must return a value.
                Home2Fragment home2Fragment = this.fragment;
                home2Fragment.getMainViewModel().saveSessionShowSAD();
                home2Fragment.getSetAppDefaultManager().counter = 0;
                return Unit.INSTANCE;
        }
    }
}
