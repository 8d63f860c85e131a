package com.app.tags;

/**
 * Marker interface. It declares no methods or constants.
 */
public interface SchedulerMarker {
}
