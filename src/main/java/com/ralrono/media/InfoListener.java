/*
 * Info callback; PlayerListenerAdapter hands its boolean result back to MediaPlayer.
 */
package com.ralrono.media;

public interface InfoListener {
    boolean onInfo(PlayerHandle player, int what, int extra);
}
