/*
 * Dagger Factory for TranslateTextUseCase. get() obtains a SchedulerMarker from
 * translationRepositoryProvider and forwards it to newInstance, which passes it straight to the
 * use case constructor without a separate null check. create() wraps a provider in a new factory,
 * and each get() call returns a separate use case.
 */
package com.dortalor.global.domain.usecase;

import com.app.tags.SchedulerMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateTextUseCase_Factory implements Factory<TranslateTextUseCase> {
  private final Provider<SchedulerMarker> translationRepositoryProvider;

  public TranslateTextUseCase_Factory(Provider<SchedulerMarker> translationRepositoryProvider) {
    this.translationRepositoryProvider = translationRepositoryProvider;
  }

  @Override
  public TranslateTextUseCase get() {
    // A new provider lookup and a new use case on every call; no instance is kept here.
    return newInstance(translationRepositoryProvider.get());
  }

  public static TranslateTextUseCase_Factory create(
      Provider<SchedulerMarker> translationRepositoryProvider) {
    return new TranslateTextUseCase_Factory(translationRepositoryProvider);
  }

  public static TranslateTextUseCase newInstance(SchedulerMarker translationRepository) {
    return new TranslateTextUseCase(translationRepository);
  }
}
