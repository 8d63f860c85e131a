/*
 * Error callback; returning true marks the error handled back to MediaPlayer.
 */
package com.ralrono.media;

public interface ErrorListener {
    boolean onError(PlayerHandle player, int what, int extra);
}
