package com.app.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tallator.callbacks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.utils.CommonExtKt;

/**
 * Handler bound to the given looper. It hands each message to the fragment side through a
 * dispatcher.
 */
public final class HomeHandler extends Handler {
    public final HomeFragment fragment;

    public HomeHandler(HomeFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        // The message is passed through runIfFragmentActive instead of being acted on directly.
        // The dispatcher receives the message, the fragment and this handler.
        CommonExtKt.runIfFragmentActive(this.fragment, new CallbackDispatcher(8, msg, this.fragment, this));
    }


}
