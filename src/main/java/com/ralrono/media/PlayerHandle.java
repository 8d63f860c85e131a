/*
 * Marker type under which PlayerListenerAdapter passes its holder to each listener.
 */
package com.ralrono.media;

public interface PlayerHandle {
}
