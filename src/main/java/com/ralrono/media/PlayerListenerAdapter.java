/*
 * Bridges all seven MediaPlayer callback types to the listener fields of a MediaHolder. Each
 * callback looks up the holder through a weak reference. It skips the event if the holder has been
 * collected or the matching listener field is null. Otherwise it forwards the event with the
 * holder, typed as PlayerHandle, in place of the raw MediaPlayer. Every forward catches Throwable,
 * so an exception thrown by a listener is dropped instead of reaching the MediaPlayer's callback
 * thread.
 */
package com.ralrono.media;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class PlayerListenerAdapter implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Weak so that the MediaPlayer, which keeps this adapter as its listener, does not keep the
     * holder alive. Once the holder is collected, get() returns null and every callback becomes a
     * no-op.
     */
    public final WeakReference holderRef;

    public PlayerListenerAdapter(MediaHolder holder) {
        super();
        this.holderRef = new WeakReference(holder);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        try {
            MediaHolder holder = (MediaHolder)this.holderRef.get();
            if(holder != null && holder.bufferingListener != null) {
                holder.bufferingListener.onBufferingUpdate(((PlayerHandle)holder), percent);
            }
        }
        catch(Throwable ignored) {
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            MediaHolder holder = (MediaHolder)this.holderRef.get();
            if(holder != null && holder.completionListener != null) {
                holder.completionListener.onCompletion(((PlayerHandle)holder));
            }
        }
        catch(Throwable ignored) {
        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Stays false unless the error listener exists and reports the error handled, and also
        // stays false if that listener throws. By MediaPlayer's contract, returning false makes
        // the platform go on to call onCompletion.
        boolean flag = false;
        MediaHolder holder = null;
        try {
            holder = (MediaHolder)this.holderRef.get();
            if(holder == null) {
                return false;
            }
            else if(holder.errorListener != null && holder.errorListener.onError(((PlayerHandle)holder), what, extra)) {
                flag = true;
            }
        }
        catch(Throwable ignored) {
        }

        return flag;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Same rule as onError: the result is true only when the info listener exists and returns
        // true.
        boolean flag = false;
        MediaHolder holder = null;
        try {
            holder = (MediaHolder)this.holderRef.get();
            if(holder == null) {
                return false;
            }
            else if(holder.infoListener != null && holder.infoListener.onInfo(((PlayerHandle)holder), what, extra)) {
                flag = true;
            }
        }
        catch(Throwable ignored) {
        }

        return flag;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            MediaHolder holder = (MediaHolder)this.holderRef.get();
            if(holder != null && holder.preparedListener != null) {
                holder.preparedListener.onPrepared(((PlayerHandle)holder));
            }
        }
        catch(Throwable ignored) {
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            MediaHolder holder = (MediaHolder)this.holderRef.get();
            if(holder != null && holder.seekCompleteListener != null) {
                holder.seekCompleteListener.onSeekComplete(((PlayerHandle)holder));
            }
        }
        catch(Throwable ignored) {
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        try {
            MediaHolder holder = (MediaHolder)this.holderRef.get();
            if(holder != null && holder.videoSizeListener != null) {
                // MediaPlayer reports no sample aspect ratio, so 1 and 1 are passed as the ratio,
                // meaning square pixels.
                holder.videoSizeListener.onVideoSizeChanged(((PlayerHandle)holder), width, height, 1, 1);
            }
        }
        catch(Throwable ignored) {
        }
    }
}
