/*
 * Callback told when the holder's MediaPlayer has finished preparing.
 */
package com.ralrono.media;

public interface PreparedListener {
    void onPrepared(PlayerHandle player);
}
