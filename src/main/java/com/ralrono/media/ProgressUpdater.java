/*
 * Periodic task that stores the owner's playback position, reports progress, and then sends
 * message 100 to the owner's handler. That message can keep the loop going. While paused, it still
 * reports progress but does not read the player.
 */
package com.ralrono.media;

import com.bytedance.sdk.openadsdk.core.Uf.WKc.TA;

public final class ProgressUpdater implements Runnable {
    public long lastPosition;
    public boolean paused;
    public final TA owner;

    public ProgressUpdater(TA owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        if(PlaybackController.getPlayer(this.owner) != null) {
            try {
                if(!this.paused) {
                    MediaHolder holder = (MediaHolder)PlaybackController.getPlayer(this.owner);
                    holder.getClass();
                    // Stays 0 if getCurrentPosition throws.
                    long position = 0L;
                    try {
                        position = holder.mediaPlayer.getCurrentPosition();
                    }
                    catch(Throwable ignored) {
                    }

                    // The stored position never drops below lastPosition. For example, with
                    // lastPosition 5000, a read of 4800 or a failed read both store 5000.
                    PlaybackController.setPosition(this.owner, Math.max(this.lastPosition, position));
                }

                PlaybackController.notifyProgress(this.owner);
            }
            catch(Throwable e) {
                e.toString();
            }
        }

        if(PlaybackController.getHandler(this.owner) != null) {
            PlaybackController.getHandler(this.owner).sendEmptyMessageDelayed(100, 0);
        }
    }
}
