/*
 * Callback that receives a player's buffering progress as a percentage, forwarded by
 * PlayerListenerAdapter.
 */
package com.ralrono.media;

public interface BufferingListener {
    void onBufferingUpdate(PlayerHandle player, int percent);
}
