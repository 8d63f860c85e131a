/*
 * MediaPlayer video-size listener that forwards the player and its new width and height to a
 * static routine of the stored view's own class, chosen by the action code.
 */
package com.dortalor.ads.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.L8;
import com.inmobi.media.V6;

public final class VideoSizeHandler implements MediaPlayer.OnVideoSizeChangedListener {
    public final int action;
    /**
     * Typed as View, but it must be an L8 for code 0 and a V6 for any other code, because
     * onVideoSizeChanged casts it.
     */
    public final View view;

    public VideoSizeHandler(View view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.action) {
            case 0:
                // Here i and i2 are the width and height that MediaPlayer reports.
                L8.c((L8) this.view, mediaPlayer, i, i2);
                return;
            default:
                V6.a((V6) this.view, mediaPlayer, i, i2);
                return;
        }
    }
}
