/*
 * A Runnable that does one of two separate jobs, set by the constructor that built it and recorded
 * in kind. Kind 0 paints the status bar area of a window in a colour and tells the insets
 * controller whether the ALL file tab is current. Kind 1 runs one step of an event upload, sending
 * at once when a network is connected and queuing a retry otherwise. The Object fields hold each
 * job's inputs and are cast back in run, and color also holds the retry count for kind 1.
 */
package com.ralrono.files;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.files_2.FilesFragment;
import com.ralrono.f2.i2;
import com.ralrono.f2.j2;
import com.ralrono.f2.l2;
import com.ralrono.r9.k;
import com.ralrono.ue.d;
import com.ralrono.x9.e;
import com.ralrono.x9.f;
import com.ralrono.y9.i;

import java.util.Objects;

public final class StatusBarRunnable implements Runnable {
    public final Object callback;
    public final int color;
    public final Object owner;
    public final Object target;
    public final int kind;

    public StatusBarRunnable(Window window, int flags, FilesFragment filesFragment, FileTab currentFileTab) {
        this.kind = 0;
        this.target = window;
        this.color = flags;
        this.owner = filesFragment;
        this.callback = currentFileTab;
    }

    /**
     * retries is kept in color and owner holds the event; run reads them back under those fields.
     */
    public StatusBarRunnable(f uploader, k logEvent, int retries, Runnable backendResponseConsumer) {
        this.kind = 1;
        this.target = uploader;
        this.owner = logEvent;
        this.color = retries;
        this.callback = backendResponseConsumer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Fragment filesFragment = (FilesFragment) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filesFragment, "this$0");
                FileTab currentFileTab = (FileTab) callback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentFileTab, "$currentFileTab");
                Window window = (Window) target;
                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs
                // before its status bar colour takes effect.
                window.addFlags(Integer.MIN_VALUE);
                // From API 35 the colour is painted onto the decor view's background instead of
                // being set with setStatusBarColor.
                if (Build.VERSION.SDK_INT > 34) {
                    new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{color, color, -1}).setCornerRadius(0.0f);
                    View view = window.getDecorView();

                    // Upper half takes the colour, lower half stays white
                    ShapeDrawable upperShapeDrawable = new ShapeDrawable(new RectShape());
                    upperShapeDrawable.getPaint().setColor(color);
                    ShapeDrawable lowerShapeDrawable = new ShapeDrawable(new RectShape());
                    lowerShapeDrawable.getPaint().setColor(-1);

                    LayerDrawable layerDrawable = new LayerDrawable(
                        new ShapeDrawable[]{upperShapeDrawable, lowerShapeDrawable});

                    layerDrawable.setLayerInset(0, 0, 0, 0, 0);
                    // The white layer is pushed down by half the screen height: with heightPixels
                    // 2400 it starts at 1200, and the coloured layer beneath shows above that.
                    layerDrawable.setLayerInset(1, 0, filesFragment.requireContext()
                        .getResources().getDisplayMetrics().heightPixels / 2, 0, 0);
                    view.setBackground(layerDrawable);
                } else {
                    window.setStatusBarColor(color);
                }
                Window window2 = window;
                View view2 = window2.getDecorView();
                d keyboardController = new d(view2);
                com.ralrono.lr.a insetsController;
                // The insets controller class is picked by API level: 30 and up, 26 to 29, and
                // below 26.
                if (Build.VERSION.SDK_INT >= 30) {
                    l2 insetsController30 = new l2(window2.getInsetsController(), keyboardController);
                    insetsController = insetsController30;
                    insetsController30.h = window2;
                } else if (Build.VERSION.SDK_INT >= 26) {
                    insetsController = new j2(window2, keyboardController);
                } else {
                    insetsController = new i2(window2, keyboardController);
                }

                // true only while the ALL tab is current.
                insetsController.S(currentFileTab == FileTab.ALL);
                break;
            case 1:
                k logEvent = (k) this.owner;
                int retries = this.color;
                Runnable backendResponseConsumer = (Runnable)  callback;
                f storeHolder = (f) this.target;
                com.ralrono.z9.b eventStoreWrapper = ((f) target).f;
                try {
                    com.ralrono.y9.d store = storeHolder.c_3;
                    // A null store throws NullPointerException before any action is queued; it is
                    // not a SynchronizationException, so it leaves run after the finally block
                    // runs.
                    Objects.requireNonNull(store);
                    com.ralrono.rd.a action = new com.ralrono.rd.a(store, 6);
                    ((i) eventStoreWrapper).s(action);

                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) storeHolder.a_3
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null with no active network, so no network and
                    // a non-connected one both take the queued retry path.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        storeHolder.a(logEvent, retries);
                        break;
                    }

                    e retryTask = new e(storeHolder, logEvent, retries);
                    ((i) eventStoreWrapper).s(retryTask);
                    break;
                } catch (SynchronizationException exception) {
                    com.ralrono.x9.c failureHandler = storeHolder.d;
                    // The failure handler gets the next attempt number, retries + 1; for retries 2
                    // it is told 3.
                    failureHandler.a(logEvent, retries + 1, false);
                    return;
                } finally {
                    // Because this is in finally, the consumer runs on every path: sent, queued,
                    // failed, and the breaks above.
                    backendResponseConsumer.run();
                }
        }
    }
}
