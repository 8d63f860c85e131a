/*
 * Runs one of NotificationPmsBottomSheet's button actions as a Function1, ignoring the clicked
 * argument and returning Unit.
 */
package com.ralrono.permission;

import com.dortalor.pdf.reader.widget.bottom_sheet.pms.NotificationPmsBottomSheet;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/* Click listeners of NotificationPmsBottomSheet's buttons, selected by kind. */
public final class NotificationSheetClickListener implements Function1 {
    public final int kind;
    public final NotificationPmsBottomSheet sheet;
    public NotificationSheetClickListener(final NotificationPmsBottomSheet sheet, final int kind) {
        super();
        this.kind = kind;
        this.sheet = sheet;
    }
    @Override
    public final Object invoke(final Object v) {
        switch (kind) {
            // Kind 0 calls the optional positive callback before dismissing and leaves the static
            // isShowing flag as it is; every other kind clears isShowing and dismisses without
            // calling anything.
            case 0:
                if (this.sheet.onPositiveClick != null) {
                    this.sheet.onPositiveClick.invoke();
                }
                this.sheet.dismiss();
                return Unit.INSTANCE;
            case 1: NotificationPmsBottomSheet.isShowing = false; this.sheet.dismiss(); return Unit.INSTANCE;
            default: NotificationPmsBottomSheet.isShowing = false; this.sheet.dismiss(); return Unit.INSTANCE;
        }
    }
}
