/*
 * Handles the two answers of the suggest-rating sheet, chosen by type. Type 0 logs a click_yes
 * event, closes the sheet and opens the full rating sheet through the same parent fragment
 * manager. Any other type logs click_no and only closes the sheet. Both branches expect a clicked
 * View and return Unit.
 */
package com.app.rate;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.SuggestRateBottomSheet;

import java.util.Arrays;

import kotlin.Pair;

public final class SuggestRateClickListener implements Function1 {
    public final int type;
    public final SuggestRateBottomSheet sheet;

    public SuggestRateClickListener(SuggestRateBottomSheet suggestRateBottomSheet, int type) {
        this.type = type;
        this.sheet = suggestRateBottomSheet;
    }

    @Override
    public final Object invoke(Object clickedView) {
        SuggestRateBottomSheet suggestRateBottomSheet = this.sheet;
        switch (this.type) {
            case 0: {
                View view = (View) clickedView;
                Intrinsics.checkNotNullParameter(suggestRateBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The suggest_rating event is sent with two key/value pairs; the array is copied
                // to fit the varargs call.
                Pair[] eventParams = {new Pair("action_name", "suggest_rating"), new Pair("value", "click_yes")};
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("suggest_rating", true, Arrays.copyOf(eventParams, eventParams.length));
                // The suggestion sheet is closed first, and the rating sheet is then shown through
                // the parent manager of the closed sheet.
                suggestRateBottomSheet.dismiss();
                FragmentManager parentFragmentManager = suggestRateBottomSheet.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                // The onRated callback only returns Unit, so a finished rating started from here
                // has no further effect.
                RatingLauncher.show(parentFragmentManager, () -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) clickedView;
                Intrinsics.checkNotNullParameter(suggestRateBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                Pair[] eventParams = {new Pair("action_name", "suggest_rating"), new Pair("value", "click_no")};
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("suggest_rating", true, Arrays.copyOf(eventParams, eventParams.length));
                // The no answer opens nothing else.
                suggestRateBottomSheet.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
