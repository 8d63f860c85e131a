package com.ralrono.markers;

/**
 * Declares no members, so implementing it adds no methods or state.
 */
public interface MarkerB {
}
