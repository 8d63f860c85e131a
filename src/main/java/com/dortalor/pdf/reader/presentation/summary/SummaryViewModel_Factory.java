/*
 * Builds SummaryViewModel instances for Dagger from six providers captured at construction. Each
 * get() asks every provider for a value, in constructor order, and passes the values to
 * newInstance. create and the public constructor give the same factory, and newInstance is the
 * single place that calls the view model constructor, so a change to that constructor's parameters
 * must be matched in the fields, create, get and newInstance together.
 */
package com.dortalor.pdf.reader.presentation.summary;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.preferences.SettingsMarker;
import com.app.tags.StorageMarker;
import com.dortalor.global.domain.usecase.SummaryTextUseCase;
import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SummaryViewModel_Factory implements Factory<SummaryViewModel> {
  /**
   * Providers are kept rather than values, so each get() fetches dependencies afresh, and whether
   * instances are shared depends on each binding's own scope.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<CoroutineDispatchers> appDispatchersProvider;

  private final Provider<SummaryTextUseCase> summaryTextUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsMarker> dataStorePrefsProvider;

  private final Provider<StorageMarker> toolRepositoryProvider;

  public SummaryViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<CoroutineDispatchers> appDispatchersProvider,
      Provider<SummaryTextUseCase> summaryTextUseCaseProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<StorageMarker> toolRepositoryProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.summaryTextUseCaseProvider = summaryTextUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
  }

  @Override
  public SummaryViewModel get() {
    // Argument order must match the SummaryViewModel constructor exactly, because several
    // parameters could be swapped only if their types matched, which they do not here.
    return newInstance(eventChannelProvider.get(), appDispatchersProvider.get(), summaryTextUseCaseProvider.get(), contextProvider.get(), dataStorePrefsProvider.get(), toolRepositoryProvider.get());
  }

  public static SummaryViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<CoroutineDispatchers> appDispatchersProvider,
      Provider<SummaryTextUseCase> summaryTextUseCaseProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<StorageMarker> toolRepositoryProvider) {
    return new SummaryViewModel_Factory(eventChannelProvider, appDispatchersProvider, summaryTextUseCaseProvider, contextProvider, dataStorePrefsProvider, toolRepositoryProvider);
  }

  /**
   * Allows a view model to be built directly from ready values, bypassing providers, which is
   * useful where the dependencies are already at hand.
   */
  public static SummaryViewModel newInstance(EventChannel eventChannel,
      CoroutineDispatchers appDispatchers, SummaryTextUseCase summaryTextUseCase, Context context,
      SettingsMarker dataStorePrefs, StorageMarker toolRepository) {
    return new SummaryViewModel(eventChannel, appDispatchers, summaryTextUseCase, context, dataStorePrefs, toolRepository);
  }
}
