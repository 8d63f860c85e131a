package com.ralrono.markers;

import com.app.repository.BookmarkRepository;

/**
 * The bookmark repository as injected: its members come from BookmarkRepository.
 */
public interface MarkerA extends BookmarkRepository {
}
