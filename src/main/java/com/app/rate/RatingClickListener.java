/*
 * One Function1 serves two rating-sheet callbacks, chosen by type: 0 forwards a Boolean
 * review-flow result, and any other value forwards a clicked view.
 */
package com.app.rate;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet;

public final class RatingClickListener implements Function1 {
    public final int type;
    public final RatingBottomSheet sheet;

    public RatingClickListener(RatingBottomSheet ratingBottomSheet, int i) {
        this.type = i;
        this.sheet = ratingBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The argument is unboxed, so a null or non-Boolean value throws here.
                return RatingBottomSheet.onReviewFlowComplete(this.sheet, ((Boolean) obj).booleanValue());
            default:
                return RatingBottomSheet.onRateClicked(this.sheet, (View) obj);
        }
    }
}
