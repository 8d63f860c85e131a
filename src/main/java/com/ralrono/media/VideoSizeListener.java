package com.ralrono.media;

/**
 * The adapter in this package always passes 1 and 1 for sarNum and sarDen.
 */
public interface VideoSizeListener {
    void onVideoSizeChanged(PlayerHandle player, int width, int height, int sarNum, int sarDen);
}
