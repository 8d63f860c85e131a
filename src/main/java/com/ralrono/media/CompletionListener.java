/*
 * Callback told when the holder's player reaches the end of its media.
 */
package com.ralrono.media;

public interface CompletionListener {
    void onCompletion(PlayerHandle player);
}
