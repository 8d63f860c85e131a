/*
 * Builds TranslateViewModel instances for Dagger. The constructor stores four providers, and each
 * get() takes one value from each provider in constructor order: event channel, translate use
 * case, dispatchers, then context. It passes them to newInstance, which calls the view model's
 * constructor. Per the QualifierMetadata annotation, the Context is the one bound under the
 * ApplicationContext qualifier.
 */
package com.dortalor.pdf.reader.presentation.translate.pdf;

import android.content.Context;

import com.dortalor.global.domain.usecase.TranslateTextUseCase;
import com.dortalor.pdf.reader.base.EventChannel;
import com.app.concurrency.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TranslateViewModel_Factory implements Factory<TranslateViewModel> {
  /**
   * Providers are stored rather than resolved values, so the dependencies are fetched only when
   * get() runs.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<TranslateTextUseCase> translateTextUseCaseProvider;

  private final Provider<CoroutineDispatchers> appDispatchersProvider;

  private final Provider<Context> contextProvider;

  public TranslateViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<TranslateTextUseCase> translateTextUseCaseProvider,
      Provider<CoroutineDispatchers> appDispatchersProvider, Provider<Context> contextProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.translateTextUseCaseProvider = translateTextUseCaseProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslateViewModel get() {
    // Every call constructs a new TranslateViewModel, and nothing is cached in this factory.
    return newInstance(eventChannelProvider.get(), translateTextUseCaseProvider.get(), appDispatchersProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is requested until get() is called.
   */
  public static TranslateViewModel_Factory create(
      Provider<EventChannel> eventChannelProvider,
      Provider<TranslateTextUseCase> translateTextUseCaseProvider,
      Provider<CoroutineDispatchers> appDispatchersProvider, Provider<Context> contextProvider) {
    return new TranslateViewModel_Factory(eventChannelProvider, translateTextUseCaseProvider, appDispatchersProvider, contextProvider);
  }

  /**
   * Lets a caller build the view model from values it already holds, without going through any
   * provider.
   */
  public static TranslateViewModel newInstance(EventChannel eventChannel,
      TranslateTextUseCase translateTextUseCase, CoroutineDispatchers appDispatchers,
      Context context) {
    return new TranslateViewModel(eventChannel, translateTextUseCase, appDispatchers, context);
  }
}
