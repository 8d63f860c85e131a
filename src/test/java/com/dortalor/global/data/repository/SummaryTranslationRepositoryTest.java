/*
 * Builds the summary and translation repositories by hand from the same network-module factory
 * methods the DI graph uses, pointing both Retrofit clients at the local servers. Each test starts
 * those servers in setUp and stops them in tearDown. callResult reaches the Kotlin suspend methods
 * by reflection, runs them to completion in runBlocking and unwraps the kotlin.Result they return.
 * One test checks the summary and translation worked out from the text sent. The other stops the
 * servers first and expects a Result.Failure from both repositories.
 */
package com.dortalor.global.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.DefaultCoroutineDispatchers;
import com.app.interceptors.SummaryApiKeyInterceptor;
import com.app.interceptors.TranslateApiKeyInterceptor;
import com.dortalor.global.data.remote.TranslateApiService;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideMoshiFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideSummaryOkHttpClientFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideTranslateOkHttpClientFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_SummaryApiRetrofitFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_SummaryApiServiceFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_TranslateApiRetrofitFactory;
import com.dortalor.global.domain.model.PageContent;
import com.dortalor.global.domain.model.SummaryModel;
import com.dortalor.global.domain.model.SummaryResult;
import com.dortalor.global.domain.model.Translate;
import com.dortalor.global.domain.model.TranslatedText;
import com.dortalor.localserver.LocalServers;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** AI summary and translation against the local replacement servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SummaryTranslationRepositoryTest {

    /**
     * Rebuilt in setUp before every test, so each test gets clients for the servers started for
     * it.
     */
    private SummaryTextRepositoryImpl summaries;
    private TranslationRepositoryImpl translations;

    @Before
    public void setUp() throws Exception {
        // Started before the clients are built, since those read their base URLs from the system
        // properties named by LocalServers.SUMMARY_URL and TRANSLATE_URL.
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        CoroutineDispatchers dispatchers = new DefaultCoroutineDispatchers();
        // One Moshi instance feeds both Retrofit builders, so both sides parse JSON the same way.
        Moshi moshi = NetworkModule_Companion_ProvideMoshiFactory.provideMoshi();
        // as SwitchingProvider ids 26-29 and SingletonComponent2.createTranslateClient build them;
        // the base URLs are read from the settings NetworkModule_Companion_Base*UrlFactory read
        summaries = SummaryTextRepositoryImpl_Factory.newInstance(dispatchers,
                NetworkModule_Companion_SummaryApiServiceFactory.summaryApiService(
                        NetworkModule_Companion_SummaryApiRetrofitFactory.summaryApiRetrofit(
                                System.getProperty(LocalServers.SUMMARY_URL), moshi,
                                NetworkModule_Companion_ProvideSummaryOkHttpClientFactory.provideSummaryOkHttpClient(
                                        NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(),
                                        new SummaryApiKeyInterceptor(
                                                NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory.provideSummaryApiKeyFactory(), app),
                                        app))));
        // NetworkModule.Companion.translateApiService: retrofit.create(TranslateApiService)
        translations = TranslationRepositoryImpl_Factory.newInstance(dispatchers,
                NetworkModule_Companion_TranslateApiRetrofitFactory.translateApiRetrofit(
                        System.getProperty(LocalServers.TRANSLATE_URL), moshi,
                        NetworkModule_Companion_ProvideTranslateOkHttpClientFactory.provideTranslateOkHttpClient(
                                NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(),
                                new TranslateApiKeyInterceptor(
                                        NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory.provideTranslateApiKeyFactory(), app),
                                app))
                        .create(TranslateApiService.class));
    }

    @After
    public void tearDown() {
        // Runs after every test, including the one that has already stopped the servers itself.
        LocalServers.stop();
    }

    /**
     * Calls a suspend method returning kotlin.Result (its JVM name is mangled, e.g.
     * "summarize-gIAlu-s") and answers the Result's inner value: the value, or a Result.Failure.
     */
    private static Object callResult(Object repository, String name, Object argument) throws Exception {
        // Kotlin mangles the JVM name of a method that returns an inline Result, so the match is
        // on the prefix name + "-". The two parameters are the argument and the Continuation. If
        // several methods match, the last one found wins.
        Method method = null;
        for (Method candidate : repository.getClass().getMethods()) {
            if (candidate.getName().startsWith(name + "-") && candidate.getParameterCount() == 2) {
                method = candidate;
            }
        }
        // Fails with the plain name, e.g. "summarize", when no method matches.
        assertNotNull(name, method);
        // Copied into an effectively final local because the lambda below cannot capture method,
        // which the loop reassigns.
        Method call = method;
        // runBlocking hands its continuation c to the lambda, which passes it on as the suspend
        // method's last argument. If the method suspends, it returns the suspension marker and
        // runBlocking waits for the real value.
        Object answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            try {
                return call.invoke(repository, argument, c);
            } catch (ReflectiveOperationException e) {
                // Function2.invoke cannot throw checked exceptions, so reflective failures are
                // wrapped. An InvocationTargetException thrown by the method itself also lands
                // here.
                throw new IllegalStateException(e);
            }
        });
        // When the value arrives boxed as a Result, unbox-impl yields its inner value. On failure
        // that inner value is a Result.Failure object, not a thrown exception. Any other value is
        // returned unchanged.
        return answer instanceof Result ? Result.class.getMethod("unbox-impl").invoke(answer) : answer;
    }

    /**
     * Page numbers are strings. Page "1" holds three sentences, and page "2" holds two.
     */
    private SummaryModel twoPages() {
        return new SummaryModel("en", new ArrayList<>(Arrays.asList(
                new PageContent("1", "Paging data loads in batches. Each batch holds five pages. The rest waits."),
                new PageContent("2", "Passwords protect files. Owners may print."))));
    }

    /**
     * The empty middle line checks that blank input lines keep their place in the output.
     */
    private Translate lines() {
        return new Translate("fr", new ArrayList<>(Arrays.asList("Hello world", "", "Good night")));
    }

    @Test
    public void summaryAndTranslationAreComputedFromTheTextSent() throws Exception {
        SummaryResult summary = (SummaryResult) callResult(summaries, "summarize", twoPages());
        // The description must open with the first sentence of page "1".
        assertTrue(summary.getDescription(), summary.getDescription().startsWith("Paging data loads in batches."));
        // One section per page sent.
        assertEquals(2, summary.getSections().size());
        // The first section holds only the first two sentences of page "1": "The rest waits." is
        // left out.
        assertEquals("Paging data loads in batches. Each batch holds five pages.", summary.getSections().get(0).getContent());
        assertEquals(Arrays.asList("2"), summary.getSections().get(1).getPageNumbers());

        TranslatedText translated = (TranslatedText) callResult(translations, "translate", lines());
        // Each non-empty line comes back prefixed with "[fr] ", while the empty line stays empty
        // and in place.
        assertEquals(Arrays.asList("[fr] Hello world", "", "[fr] Good night"), translated.getTranslatedText());
    }

    @Test
    public void withTheServersStoppedBothReturnAFailure() throws Exception {
        // Stopped before the calls, so every request fails to connect.
        LocalServers.stop();
        Object summary = callResult(summaries, "summarize", twoPages());
        // The network failure comes back as a Result.Failure value rather than as a thrown
        // exception.
        assertTrue(String.valueOf(summary), summary instanceof Result.Failure);
        Object translated = callResult(translations, "translate", lines());
        assertTrue(String.valueOf(translated), translated instanceof Result.Failure);
        // Only the translation's failure is checked for its cause, which must be an IOException.
        assertTrue(((Result.Failure) translated).exception instanceof java.io.IOException);
    }
}
