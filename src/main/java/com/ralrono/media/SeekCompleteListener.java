package com.ralrono.media;

/**
 * Called when the wrapped MediaPlayer finishes a seek.
 */
public interface SeekCompleteListener {
    void onSeekComplete(PlayerHandle player);
}
