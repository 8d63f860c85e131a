package com.ralrono.markers;

import com.app.repository.SignatureRepository;

/**
 * The signature repository as injected: its members come from SignatureRepository.
 */
public interface MarkerC extends SignatureRepository {
}
