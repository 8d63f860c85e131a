/*
 * Read-only view of an event stream's state flags and its start and end counts.
 */
package com.lib.event;

public interface EventState {
    boolean isReady();

    boolean isStarted();

    int getStartCount();

    int getEndCount();

    boolean isPaused();

    boolean isFlushed();

    boolean isClosed();

    boolean isOpen();
}
