/*
 * Holds publicly writable HTTP client settings that start from defaults. Field initializers create
 * the pool, idle-time and listener objects, and the constructor then sets the handlers, socket
 * factory, specs, protocols, verifier, pinner and timeouts. addInterceptor appends to interceptors
 * in call order, and the timeout setters store the result of Durations.checkDuration for a value
 * and unit.
 */
package com.ralrono.httpcore;

import com.app.sheet.MultiCallbackHolder;
import com.app.assetpacks.ComponentHolder;
import com.app.events.ListenerFactory;
import kotlin.jvm.internal.Intrinsics;
import com.app.metrics.MetricsBuilder;
import com.app.time.Durations;
import com.app.tls.TrustHelper;
import com.app.verify.HostVerifier;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
   public MultiCallbackHolder callbackHolder;
   public ResponseCache cache;
   public ProxySelector proxySelector;
   public SSLSocketFactory sslSocketFactory;
   public X509TrustManager x509TrustManager;
   public TrustHelper trustManager;
   public MetricsBuilder connectionPool = new MetricsBuilder(21);
   public ComponentHolder idleTimeout = new ComponentHolder(5L, TimeUnit.MINUTES);
   /**
    * addInterceptor appends only here; networkInterceptors has no adder in this class.
    */
   public final ArrayList interceptors = new ArrayList<>();
   public final ArrayList networkInterceptors = new ArrayList<>();
   public ListenerFactory listenerFactory = new ListenerFactory(5);
   public boolean retryOnConnectionFailure = true;
   public NetworkHandler authenticator;
   public boolean followRedirects;
   public boolean followSslRedirects;
   public NetworkHandler cookieJar;
   public NetworkHandler dns;
   public NetworkHandler proxyAuthenticator;
   public SocketFactory socketFactory;
   public List connectionSpecs;
   public List protocols;
   public HostVerifier hostnameVerifier;
   public okhttp3.b certificatePinner;
   public int connectTimeout;
   public int readTimeout;
   public int writeTimeout;
   public long minWebSocketMessageToCompress;

   public HttpClientBuilder() {
      // One default instance serves as both authenticator and proxyAuthenticator, and both kinds
      // of redirect are followed by default.
      NetworkHandler defaultAuthenticator = authenticator = NetworkHandler.DEFAULT_AUTHENTICATOR;
      followRedirects = true;
      followSslRedirects = true;
      cookieJar = NetworkHandler.DEFAULT_COOKIE_JAR;
      dns = NetworkHandler.DEFAULT_DNS;
      proxyAuthenticator = defaultAuthenticator;
      SocketFactory factory = SocketFactory.getDefault();
      Intrinsics.checkNotNullExpressionValue(factory, "getDefault()");
      socketFactory = factory;
      connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
      protocols = HttpClient.DEFAULT_PROTOCOLS;
      hostnameVerifier = HostVerifier.INSTANCE;
      certificatePinner = okhttp3.b.c;
      // All three timeouts start at 10000. The setters replace connect and read with the result of
      // Durations.checkDuration, and writeTimeout has no setter here.
      connectTimeout = 10000;
      readTimeout = 10000;
      writeTimeout = 10000;
      minWebSocketMessageToCompress = 1024L;
   }

   public final void addInterceptor(Interceptor interceptor) {
      Intrinsics.checkNotNullParameter(interceptor, "interceptor");
      this.interceptors.add(interceptor);
   }

   public final void setConnectTimeout(long value, TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.connectTimeout = Durations.checkDuration(value, unit);
   }

   public final void setReadTimeout(long value, TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.readTimeout = Durations.checkDuration(value, unit);
   }
}
