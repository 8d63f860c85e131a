/*
 * Runnable that applies one boolean setting chosen by type. Type 0 mutes or unmutes the
 * controller's MediaPlayer, and type 1 sets the holder's enabled flag. Any other type stores a
 * started flag in a registry and notifies its monitor when the flag changes. Wrapping each change
 * in a Runnable lets the caller post it to the thread that should apply it.
 */
package com.ralrono.media;

import android.media.MediaPlayer;

import com.ralrono.pdfview.GlideRegistry;

public final class VolumeTask implements Runnable {
    public final int type;
    public final boolean value;
    public final Object target;

    public VolumeTask(int type, Object target, boolean value) {
        super();
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayer;
        boolean mute;
        switch(this.type) {
            case 0: {
                mute = this.value;
                PlaybackController playbackHolder = (PlaybackController)this.target;
                // Does nothing once the controller is released or has no player. The muted flag is
                // recorded before the volume changes.
                if(!playbackHolder.isReleased() && PlaybackController.getPlayer(playbackHolder) != null) {
                    try {
                        PlaybackController.setMuted(playbackHolder, mute);
                        mediaPlayer = ((MediaHolder)PlaybackController.getPlayer(playbackHolder)).mediaPlayer;
                        if(mediaPlayer != null) {
                            if(mute) {
                                // setVolume takes left and right gains from 0 to 1. Unmuting sets
                                // full gain (1, 1) and does not restore any earlier level.
                                mediaPlayer.setVolume(0f, 0f);
                            }
                            else {
                                mediaPlayer.setVolume(1f, 1f);
                            }
                            break;
                        }
                    }
                    catch(Throwable ignored) {
                        break;
                    }
                }
                break;
            }
            case 1: {
                // Skipped silently when the controller has no player.
                if(PlaybackController.getPlayer(((PlaybackController)this.target)) != null) {
                    ((MediaHolder)PlaybackController.getPlayer(((PlaybackController)this.target))).enabled = this.value;
                }
                break;
            }
            default: {
                com.pelveno.requests.StateUpdater requestTracker = (com.pelveno.requests.StateUpdater)this.target;
                requestTracker.getClass();
                // Must run on the main thread.
                com.pelveno.threads.ThreadChecks.assertMainThread();
                GlideRegistry registry = requestTracker.registry;
                boolean wasStarted = registry.started;
                boolean started = this.value;
                registry.started = started;
                // The monitor hears only real transitions. Posting true twice in a row notifies
                // once.
                if(wasStarted != started) {
                    ((com.pelveno.requests.StateListener)registry.monitor).onStateChanged(started);
                }
                break;
            }
        }
    }
}
