/*
 * Marker interface implemented by the empty, fail and success summary text states.
 */
package com.app.summary;

public interface SummaryTextState {}
