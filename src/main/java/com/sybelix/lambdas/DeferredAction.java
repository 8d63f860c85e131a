/*
 * Defers one of three actions until invoke is called, selected by mode and applied to the stored
 * target and flag. Mode 0 forwards the target callback and flag to the billing forwarder. Mode 1
 * builds a connection-timeout report for a Room connection pool and raises it. Every other mode
 * asks the bottom sheet to show its favorite toast.
 */
package com.sybelix.lambdas;

import android.database.SQLException;

import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.dortalor.sdk.ik_sdk.billing.BillingJobForwarder;
import com.sybelix.base.BottomAppBarTarget;
import com.app.callbacks2.MarkerCallback;
import com.sybelix.values.UnitResult;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    // selects which action invoke() runs
    public final int mode;
    public final Object target;
    public final boolean flag;

    /**
     * The target must match the type that the chosen mode casts it to, or invoke throws
     * ClassCastException.
     */
    public DeferredAction(int i, Object obj, boolean z) {
        this.mode = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.flag;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                return BillingJobForwarder.forwardWithFlag((MarkerCallback) obj, z);
            case 1: {
                androidx.room.coroutines.ConnectionPoolImpl aVar = (androidx.room.coroutines.ConnectionPoolImpl) obj;
                // The flag chooses the connection kind named in the message, with true meaning
                // reader.
                String str = z ? "reader" : "writer";
                StringBuilder builder = new StringBuilder();
                builder.append("Timed out attempting to acquire a " + str + " connection.");
                builder.append("\n\nWriter pool:\n");
                // The writer pool is dumped before the reader pool, so the report lists them in
                // that order.
                aVar.writers.dump(builder);
                builder.append("Reader pool:");
                builder.append('\n');
                aVar.readers.dump(builder);
                String message = builder.toString();
                try {
                    // Error code 5 goes with the built message. The following throw null keeps
                    // this case from ever returning a value.
                    BottomAppBarTarget.throwWithCode(5, message);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
            default:
                return OptionReadOtherBottomSheet.showFavoriteToastText((OptionReadOtherBottomSheet) obj, z);
        }
    }
}
