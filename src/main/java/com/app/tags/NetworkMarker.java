package com.app.tags;

import com.app.repository.SummaryTextRepository;

/**
 * The summary repository as injected: summarize comes from SummaryTextRepository.
 */
public interface NetworkMarker extends SummaryTextRepository {
}
