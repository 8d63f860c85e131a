/*
 * Four-second countdown with one-second ticks for an IkmInterSplashAdActivity. It shows the
 * seconds left in a text view. When the countdown ends, it shows a close marker and clears the
 * activity's backBlocked flag, so back presses can then finish the activity.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final TextView countdownText;
    public final IkmInterSplashAdActivity activity;

    public SplashCountdownTimer(TextView textView, IkmInterSplashAdActivity activity) {
        super(4000L, 1000L);
        this.countdownText = textView;
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        TextView textView = this.countdownText;
        if (textView != null) {
            textView.setText("(X)");
        }
        // Until this runs, the splash back handlers ignore back presses.
        this.activity.backBlocked = false;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        TextView textView = this.countdownText;
        if (textView != null) {
            // Integer division truncates, so 2999 ms left shows 2; the label can reach 0 just
            // before onFinish replaces it.
            textView.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }
}
