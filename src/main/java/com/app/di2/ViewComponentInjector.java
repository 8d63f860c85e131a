/*
 * Performs member injection for two custom views, FakeProgressbar and MarkdownTextView, using
 * objects drawn from the singleton component given at construction. Both inject methods read the
 * app coroutine scope and dispatchers through that component's providers. MarkdownTextView also
 * receives a Markwon instance from AppModule, built from the application context.
 */
package com.app.di2;

import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.CoroutineScopeProvider;
import com.dortalor.pdf.reader.PDFReaderApplication_HiltComponents$ViewC;
import com.dortalor.pdf.reader.di.AppModule_ProvideMarkwonFactory;
import com.dortalor.pdf.reader.widget.FakeProgressbar;
import com.dortalor.pdf.reader.widget.FakeProgressbar_MembersInjector;
import com.dortalor.pdf.reader.widget.MarkdownTextView;
import com.dortalor.pdf.reader.widget.MarkdownTextView_MembersInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ViewComponentInjector extends PDFReaderApplication_HiltComponents$ViewC {
    /**
     * The only source of dependencies. It is final, so every injection made by this instance draws
     * from the same component.
     */
    public final SingletonComponent2 singletonComponent;

    public ViewComponentInjector(SingletonComponent2 singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final void injectFakeProgressbar(FakeProgressbar fakeProgressbar) {
        SingletonComponent2 component = this.singletonComponent;
        // The casts narrow the provider results, and a provider holding another type would fail
        // here with ClassCastException.
        FakeProgressbar_MembersInjector.injectAppCoroutineScope(
                fakeProgressbar, (CoroutineScopeProvider) component.appCoroutineScope.get());
        FakeProgressbar_MembersInjector.injectAppCoroutineDispatchers(
                fakeProgressbar, (CoroutineDispatchers) component.dispatchers.get());
    }

    @Override
    public final void injectMarkdownTextView(MarkdownTextView markdownTextView) {
        SingletonComponent2 component = this.singletonComponent;
        // provideMarkwon is called afresh for each view injected, rather than read from a provider
        // held by the component like the scope and dispatchers.
        MarkdownTextView_MembersInjector.injectMarkwon(
                markdownTextView,
                AppModule_ProvideMarkwonFactory.provideMarkwon(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule)));
        MarkdownTextView_MembersInjector.injectAppCoroutineScope(
                markdownTextView, (CoroutineScopeProvider) component.appCoroutineScope.get());
        MarkdownTextView_MembersInjector.injectAppCoroutineDispatchers(
                markdownTextView, (CoroutineDispatchers) component.dispatchers.get());
    }
}
