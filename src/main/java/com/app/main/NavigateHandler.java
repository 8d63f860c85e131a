/*
 * Turns a destination id into a navigation step for MainActivity, with handlerId fixing the
 * behavior at construction. Handler 0 logs an onboarding-start event chosen by the current
 * appSession, then navigates to the id. Any other handler inflates the main nav graph again with
 * the given id as its start destination.
 */
package com.app.main;

import androidx.core.os.BundleKt;
import com.app.navigation.NavigationUtils;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavGraph;
import kotlin.Unit;

import java.util.Arrays;

import kotlin.Pair;

public final class NavigateHandler implements Function1 {

    // Selects which branch of invoke() this instance runs
    public final int handlerId;

    public final MainActivity activity;

    public NavigateHandler(MainActivity mainActivity, int handlerId) {
        this.handlerId = handlerId;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.handlerId) {
            case 0:
                // obj must be a non-null Integer. Anything else throws before any tracking or
                // navigation.
                int destinationId = (Integer) obj;
                MainActivity mainActivity = this.activity;
                try {
                    // appSession 1, 2 and 3 each log a different action_name, and any other value
                    // logs nothing. Any exception in this block, including one from reading the
                    // state, is swallowed, so navigation below still runs.
                    int appSession = mainActivity.getMainViewModel().getUiState().getValue().appSession;
                    if (appSession != 1) {
                        if (appSession != 2) {
                            if (appSession == 3) {
                                AnalyticsTracker.trackEvent("ft_onboarding", true, Arrays.copyOf(new Pair[]{new Pair("action_type", "start"), new Pair("action_name", "onboard_suggest_function_br"), new Pair("from", "splash")}, 3));
                            }
                        } else {
                            AnalyticsTracker.trackEvent("ft_onboarding", true, Arrays.copyOf(new Pair[]{new Pair("action_type", "start"), new Pair("action_name", "onboard_language_br"), new Pair("from", "splash")}, 3));
                        }
                    } else {
                        AnalyticsTracker.trackEvent("ft_onboarding", true, Arrays.copyOf(new Pair[]{new Pair("action_type", "start"), new Pair("action_name", "onboard_chose_function_br"), new Pair("from", "splash")}, 3));
                    }
                } catch (Exception unused) {
                }
                // Only the two storage-permission destinations get an open_from_key argument of
                // onboard_screen. Every other destination is navigated to with no arguments.
                if (destinationId == R.id.requestStoragePermissionFragment || destinationId == R.id.brRequestStoragePermissionFragment) {
                    NavigationUtils.navigateSafe(mainActivity.getNavController(), destinationId, BundleKt.bundleOf(new Pair<>("open_from_key", "onboard_screen")));
                } else {
                    NavigationUtils.navigateSafe(mainActivity.getNavController(), destinationId);
                }
                return Unit.INSTANCE;
            default:
                int startDestinationId = (Integer) obj;
                MainActivity mainActivity2 = this.activity;
                // A freshly inflated main_nav_graph lets the start destination be set before
                // setGraph. The activity's intent extras become the start destination's arguments.
                NavGraph navGraph = mainActivity2.getNavHostFragment().getNavController().getNavInflater().inflate(R.navigation.main_nav_graph);
                navGraph.setStartDestination(startDestinationId);
                mainActivity2.getNavController().setGraph(navGraph, mainActivity2.getIntent().getExtras());
                return Unit.INSTANCE;
        }
    }
}
