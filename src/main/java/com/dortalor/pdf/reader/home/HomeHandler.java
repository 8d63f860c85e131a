package com.dortalor.pdf.reader.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.utils.CommonExtKt;
import com.tallator.callbacks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs messages on the looper passed in, for the given home fragment.
 */
public final class HomeHandler extends Handler {
    public final Home2Fragment home;

    public HomeHandler(Home2Fragment home, Looper looper) {
        super(looper);
        this.home = home;
    }

    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        // The message is passed through runIfFragmentActive together with home, so its handling is
        // tied to that fragment's state.
        CommonExtKt.runIfFragmentActive(this.home, new CallbackDispatcher(10, msg, this.home, this));
    }
}
