package com.dortalor.sdk.ik_sdk.purchase;

import com.google.gson.Gson;
import com.ralrono.a5.m;
import com.app.ads2.StartupCallable;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.qw.r0;
import com.app.assetpacks.m1;
import com.ralrono.vq.u;
import com.ralrono.httpcore.a0;
import com.ralrono.httpcore.z;
import com.ralrono.wu.b;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Provider for the PurchaseApi service. */
public abstract class ApiProvider {

    /**
     * Built from StartupCallable variants 11 and 12 and read through getValue(). Only clientLazy
     * is read in this class.
     */
    public static final kotlin.Lazy clientLazy = kotlin.LazyKt.lazy(new StartupCallable(11));
    public static final kotlin.Lazy serviceLazy = kotlin.LazyKt.lazy(new StartupCallable(12));

    /**
     * Builds the HTTP layer once: a Gson-backed converter, then a client that starts from the
     * default settings and overrides a few of them.
     */
    public static final r0 createClient() {
        m retrofitBuilder = new m(12);
        // Relative endpoint paths resolve against this base, so it keeps its trailing slash.
        retrofitBuilder.e("https://s2s.example/");
        Gson gson = new Gson();
        com.ralrono.rw.a converterFactory = new com.ralrono.rw.a(gson, 0);
        ((ArrayList) retrofitBuilder.d).add(converterFactory);

        // Every setting of a fresh default client is copied into the builder first. This way the
        // overrides below replace defaults instead of being replaced by them.
        a0 defaultClient = new a0();
        z httpClientBuilder = new z();
        httpClientBuilder.a = defaultClient.a_3;
        httpClientBuilder.b_3 = defaultClient.b_3;
        u.l0(httpClientBuilder.c_3, defaultClient.c);
        u.l0(httpClientBuilder.d, defaultClient.d);
        httpClientBuilder.e = defaultClient.e;
        httpClientBuilder.f_2 = defaultClient.f_2;
        httpClientBuilder.g = defaultClient.g;
        httpClientBuilder.h = defaultClient.h;
        httpClientBuilder.i = defaultClient.i;
        httpClientBuilder.j = defaultClient.j;
        httpClientBuilder.k = defaultClient.k;
        httpClientBuilder.l = defaultClient.l_2;
        httpClientBuilder.m = defaultClient.m;
        httpClientBuilder.n = defaultClient.n_2;
        httpClientBuilder.o = defaultClient.o;
        httpClientBuilder.p = defaultClient.p;
        httpClientBuilder.q = defaultClient.q;
        httpClientBuilder.r = defaultClient.r;
        httpClientBuilder.s = defaultClient.s;
        httpClientBuilder.t = defaultClient.t;
        httpClientBuilder.u = defaultClient.u;
        httpClientBuilder.v = defaultClient.v;
        httpClientBuilder.w = defaultClient.w;
        httpClientBuilder.x = defaultClient.x;
        httpClientBuilder.y = defaultClient.y;
        httpClientBuilder.z = defaultClient.z;
        httpClientBuilder.A = defaultClient.A;
        // These must stay after the copy, or the copied defaults would overwrite them. They set 60
        // s, 30 s and 30 s durations and a 1-minute value in b_3.
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.b(60L, unit);
        httpClientBuilder.c(30L, unit);
        httpClientBuilder.y = b.b(30L, unit);
        httpClientBuilder.b_3 = new m1(1L, TimeUnit.MINUTES);
        a0 httpClient = new a0(httpClientBuilder);

        retrofitBuilder.b_3 = httpClient;
        return retrofitBuilder.i();
    }

    /**
     * Each call asks the client held in clientLazy for a PurchaseApi implementation.
     */
    public static final PurchaseApi getService() {
        Object value = clientLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PurchaseApi) ((r0) value).b(PurchaseApi.class);
    }
}
