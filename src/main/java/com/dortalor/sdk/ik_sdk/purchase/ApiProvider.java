package com.dortalor.sdk.ik_sdk.purchase;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/** Provider for the PurchaseApi service. */
public abstract class ApiProvider {

    /**
     * The Retrofit client and the PurchaseApi it makes, each built on first getValue(). Only
     * clientLazy is read in this class.
     */
    public static final kotlin.Lazy clientLazy = kotlin.LazyKt.lazy(() -> createClient());
    public static final kotlin.Lazy serviceLazy = kotlin.LazyKt.lazy(() -> getService());

    /**
     * The purchase-event server. The system property pdfreader.basePurchaseEventUrl points it
     * elsewhere, e.g. at the local replacement server; the placeholder is the default.
     */
    public static final String baseUrl() {
        return System.getProperty("pdfreader.basePurchaseEventUrl", "https://s2s.example/");
    }

    /**
     * Builds the HTTP layer once: a Gson-backed converter, then a client that starts from the
     * default settings and overrides a few of them.
     */
    public static final Retrofit createClient() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Relative endpoint paths resolve against this base, so it keeps its trailing slash.
        retrofitBuilder.baseUrl(baseUrl());
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);

        // Every setting of a fresh default client is copied into the builder first. This way the
        // overrides below replace defaults instead of being replaced by them.
        OkHttpClient defaultClient = new OkHttpClient();
        OkHttpClient.Builder httpClientBuilder = defaultClient.newBuilder();
        // These must stay after the copy, or the copied defaults would overwrite them. They set 60
        // s, 30 s and 30 s durations and a 1-minute keep-alive in the connection pool.
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.readTimeout(60L, unit);
        httpClientBuilder.writeTimeout(30L, unit);
        httpClientBuilder.connectTimeout(30L, unit);
        httpClientBuilder.connectionPool(new ConnectionPool(5, 1L, TimeUnit.MINUTES));
        OkHttpClient httpClient = httpClientBuilder.build();

        retrofitBuilder.client(httpClient);
        return retrofitBuilder.build();
    }

    /**
     * Each call asks the client held in clientLazy for a PurchaseApi implementation.
     */
    public static final PurchaseApi getService() {
        Object value = clientLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return ((Retrofit) value).create(PurchaseApi.class);
    }
}
