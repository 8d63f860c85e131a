package com.app.tags;

import com.app.repository.TranslationRepository;

/**
 * The translation repository as injected: translate comes from TranslationRepository.
 */
public interface SchedulerMarker extends TranslationRepository {
}
