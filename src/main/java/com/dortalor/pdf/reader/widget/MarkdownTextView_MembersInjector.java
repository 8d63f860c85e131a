/*
 * Dagger members injector that sets three fields on a MarkdownTextView: a Markwon instance for
 * rendering markdown, a coroutine scope and coroutine dispatchers. Each field has its own
 * provider. injectMembers calls every provider's get() once and passes the value to a static
 * setter that assigns the field directly. Nothing is cached here, so repeated injection asks the
 * providers again.
 */
package com.dortalor.pdf.reader.widget;

import io.noties.markwon.Markwon;
import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.CoroutineScopeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarkdownTextView_MembersInjector implements MembersInjector<MarkdownTextView> {
  // The providers are fixed at construction and never reassigned. The constructor does not check
  // them for null, so a null provider fails only when injectMembers runs.
  private final Provider<Markwon> markwonProvider;

  private final Provider<CoroutineScopeProvider> appCoroutineScopeProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public MarkdownTextView_MembersInjector(Provider<Markwon> markwonProvider,
      Provider<CoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.markwonProvider = markwonProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  public static MembersInjector<MarkdownTextView> create(Provider<Markwon> markwonProvider,
      Provider<CoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new MarkdownTextView_MembersInjector(markwonProvider, appCoroutineScopeProvider, appCoroutineDispatchersProvider);
  }

  @Override
  public void injectMembers(MarkdownTextView instance) {
    // The order is Markwon, then scope, then dispatchers. If a provider throws, fields set earlier
    // stay set and later ones stay unset.
    injectMarkwon(instance, markwonProvider.get());
    injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
    injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.MarkdownTextView.markwon")
  public static void injectMarkwon(MarkdownTextView instance, Markwon markwon) {
    // Plain field write, which can be called on its own to replace just the Markwon instance.
    instance.markwon = markwon;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.MarkdownTextView.appCoroutineScope")
  public static void injectAppCoroutineScope(MarkdownTextView instance,
      CoroutineScopeProvider appCoroutineScope) {
    instance.appCoroutineScope = appCoroutineScope;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.MarkdownTextView.appCoroutineDispatchers")
  public static void injectAppCoroutineDispatchers(MarkdownTextView instance,
      CoroutineDispatchers appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }
}
