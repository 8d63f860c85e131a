/*
 * Insets listener that hands the view, the insets and the stored target value to one of three
 * static activity helpers chosen by kind, returning whatever insets that helper returns.
 */
package com.tallator.callbacks;

import android.view.View;
import android.view.WindowInsets;

import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int target;
    public final int kind;

    public WindowInsetsListener(int target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (kind) {
            case 0:
                return ConvertFileActivity.applyStatusBarInsets(target, view, insets);
            case 1:
                return FeedbackActivity.applyBackgroundColorInsets(target, view, insets);
            // Every kind other than 0 and 1 goes to the ShareActivity helper.
            default:
                return ShareActivity.applyBackgroundColorInsets(target, view, insets);
        }
    }
}
