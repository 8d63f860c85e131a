/*
 * Dagger members injector that fills a FakeProgressbar's coroutine scope and dispatcher fields. It
 * holds one provider per field. injectMembers pulls a value from each provider and hands it to the
 * matching static setter, which writes the field directly. The static setters can also be called
 * alone to set one field.
 */
package com.dortalor.pdf.reader.widget;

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
public final class FakeProgressbar_MembersInjector implements MembersInjector<FakeProgressbar> {
  private final Provider<CoroutineScopeProvider> appCoroutineScopeProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public FakeProgressbar_MembersInjector(
      Provider<CoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  // Static factory used by generated component code; it does the same as the constructor.
  public static MembersInjector<FakeProgressbar> create(
      Provider<CoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new FakeProgressbar_MembersInjector(appCoroutineScopeProvider, appCoroutineDispatchersProvider);
  }

  @Override
  public void injectMembers(FakeProgressbar instance) {
    // The scope is set first, then the dispatchers. Each get() runs once per injection, so whether
    // instances are shared depends on the provider's binding.
    injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
    injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.FakeProgressbar.appCoroutineScope")
  public static void injectAppCoroutineScope(FakeProgressbar instance,
      CoroutineScopeProvider appCoroutineScope) {
    // Direct assignment needs the field to be non-private and reachable from this package.
    instance.appCoroutineScope = appCoroutineScope;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.FakeProgressbar.appCoroutineDispatchers")
  public static void injectAppCoroutineDispatchers(FakeProgressbar instance,
      CoroutineDispatchers appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }
}
