/*
 * Marker type that the bookmark adapter holds for its row actions.
 */
package com.zalratec.bookmark;

public interface BookmarkActionListener {}
