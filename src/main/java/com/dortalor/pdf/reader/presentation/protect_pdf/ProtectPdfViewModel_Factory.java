/*
 * Builds a ProtectPdfViewModel for dependency injection. get reads one event channel and one
 * saved-state handle from its providers and passes them to newInstance, which calls the
 * constructor. The static create and newInstance let callers build the factory or the view model
 * directly.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf;

import com.dortalor.pdf.reader.base.EventChannel;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProtectPdfViewModel_Factory implements Factory<ProtectPdfViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProtectPdfViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Asks both providers on every call, so the lifetime they give their values decides whether
   * repeated view models share them.
   */
  @Override
  public ProtectPdfViewModel get() {
    return newInstance(eventChannelProvider.get(), savedStateHandleProvider.get());
  }

  public static ProtectPdfViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProtectPdfViewModel_Factory(eventChannelProvider, savedStateHandleProvider);
  }

  public static ProtectPdfViewModel newInstance(EventChannel eventChannel,
      SavedStateHandle savedStateHandle) {
    return new ProtectPdfViewModel(eventChannel, savedStateHandle);
  }
}
