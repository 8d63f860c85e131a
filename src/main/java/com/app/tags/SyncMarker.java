package com.app.tags;

import com.app.repository.ConvertFileRepository;

/**
 * The Word/PDF conversion repository as injected: its members come from ConvertFileRepository.
 */
public interface SyncMarker extends ConvertFileRepository {
}
