/*
 * Context-available listener that calls inject() on the activity it was built with, first casting
 * that activity to the concrete type chosen by kind. In these files HiltSplitPdfActivity uses kind
 * 0 and HiltWordToPdfActivity uses kind 1; kinds 2 to 5 and the default cover other activity
 * types.
 */
package com.ralrono.hilt2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActSplitPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActWordToPDF;
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity;
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity;
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;

public final class InjectDispatcher implements OnContextAvailableListener {
    // selects which activity type gets injected
    public final int kind;
    /**
     * This is held as a BaseActivity, and the constructor never checks it against kind.
     */
    public final BaseActivity activity;

    public InjectDispatcher(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // If kind does not match the activity's real class, the cast throws ClassCastException.
        // Any value outside 0 to 5, such as 6 or -1, falls to the default and is treated as a
        // TranslatePdfActivity.
        switch (this.kind) {
            case 0:
                ((MainActSplitPDF) this.activity).inject();
                return;
            case 1:
                ((MainActWordToPDF) this.activity).inject();
                return;
            case 2:
                ((MergeManageActivity) this.activity).inject();
                return;
            case 3:
                ((SplitPdfActivity) this.activity).inject();
                return;
            case 4:
                ((SummaryPdfActivity) this.activity).inject();
                return;
            case 5:
                ((GuideSetAppDefaultActivity) this.activity).inject();
                return;
            default:
                ((TranslatePdfActivity) this.activity).inject();
                return;
        }
    }
}
