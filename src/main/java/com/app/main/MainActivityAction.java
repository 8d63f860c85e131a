/*
 * Wraps a MainActivity and an id so that one class can serve as several no-argument callbacks.
 * invoke() either returns one of five MainActivity lookups or, for any other id, navigates to a
 * home destination.
 */
package com.app.main;

import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    // Selects which branch of invoke() this instance runs
    public final int actionId;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return MainActivity.isBackFromSadActivity(this.activity);
            case 1:
                return MainActivity.createNavHostFragment(this.activity);
            case 2:
                return MainActivity.createNavController(this.activity);
            case 3:
                return MainActivity.isBackFromReBrFlowSadActivity(this.activity);
            case 4:
                return MainActivity.isOpenFileFromExternal(this.activity);
            // Any id outside 0 to 4, negatives included, lands here. The view model's
            // isTestingMain2 picks home2Fragment over homeFragment, and Unit is returned once
            // navigate has run.
            default:
                MainActivity mainActivity = this.activity;
                mainActivity.getNavController().navigate(mainActivity.getMainViewModel().isTestingMain2() ? R.id.home2Fragment : R.id.homeFragment, null, null);
                return Unit.INSTANCE;
        }
    }
}
