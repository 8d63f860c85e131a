package com.ralrono.markers;

import com.app.repository.DocumentRepository;

/**
 * The document repository as injected: its members come from DocumentRepository.
 */
public interface MarkerB extends DocumentRepository {
}
