/*
 * Sends a seek request to the controller's handler: run() wraps the stored position as a Long in
 * message 106, and does nothing when the handler is null.
 */
package com.ralrono.media;

public final class SeekTask implements Runnable {

    public final PlaybackController player;
    public final long position;

    public SeekTask(PlaybackController ijkMediaPlayer, long position) {
        this.player = ijkMediaPlayer;
        this.position = position;
    }

    @Override
    public final void run() {
        PlaybackController musicControllView = this.player;
        if (PlaybackController.getHandler(musicControllView) != null) {
            PlaybackController.getHandler(musicControllView).obtainMessage(106, Long.valueOf(this.position)).sendToTarget();
        }
    }
}
