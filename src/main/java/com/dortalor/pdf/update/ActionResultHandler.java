/*
 * Serves as a one-argument callback with two behaviors picked by kind. Kind 0 receives an
 * AppUpdateInfo and passes callback TRUE only when an update is available and the immediate type
 * is allowed, otherwise FALSE; this is the same rule checkForUpdate applies. Other kinds hand
 * callback and the input string to MergeFileSuccessFragment.validatePasswordInput and return its
 * result.
 */
package com.dortalor.pdf.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;

public final class ActionResultHandler implements Function1 {
    public final Function1 callback;
    public final int kind;

    public ActionResultHandler(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // com.app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppUpdateInfo result = (AppUpdateInfo) obj;
                Function1 callback = this.callback;
                // status 2: an update is available
                if (result.updateAvailability() == 2) {
                    // The immediate flow has its pending intent only when that type is allowed.
                    if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        callback.invoke(Boolean.TRUE);
                    } else {
                        callback.invoke(Boolean.FALSE);
                    }
                } else {
                    callback.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a String on this path; any other input fails the cast.
                return MergeFileSuccessFragment.validatePasswordInput(this.callback, (String) obj);
        }
    }
}
