package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.response.ErrorResponse;
import com.ralrono.jr.g;
import com.ralrono.jr.i;
import com.ralrono.qm.k;
import com.ralrono.qm.v;
import com.ralrono.qr.t;
import com.ralrono.rm.a;
import com.ralrono.rm.c;
import com.ralrono.tr.x;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.reflect.Type;

import javax.inject.Provider;

import kotlin.reflect.b;
import kotlin.reflect.jvm.internal.u;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ErrorResponseJsonAdapterFactory implements Factory<k> {
  private final Provider<v> moshiProvider;

  public NetworkModule_Companion_ErrorResponseJsonAdapterFactory(Provider<v> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public k get() {
    return errorResponseJsonAdapter(moshiProvider.get());
  }

  public static NetworkModule_Companion_ErrorResponseJsonAdapterFactory create(
      Provider<v> moshiProvider) {
    return new NetworkModule_Companion_ErrorResponseJsonAdapterFactory(moshiProvider);
  }

  // A fresh adapter for ErrorResponse is built on every call because this binding has no scope.
  public static k errorResponseJsonAdapter(v moshi) {
    t ktype = i.b(ErrorResponse.class);
    // Resolve the Java type of the Kotlin type, preferring the type's own cached computation.
    Type type;
    // Only g instances are asked for a cached Java type. The cast to u assumes every g is also a
    // u; if it is not, the cast throws ClassCastException.
    if (ktype instanceof g) {
      x computeJavaType = ((u) ktype).b;
      if (computeJavaType != null) {
        type = (Type) computeJavaType.invoke();
      } else {
        type = null;
      }
      // Reached when the cached computation is absent or returns null. Both cases fall back to
      // b.b(ktype, false).
      if (type == null) {
        type = b.b(ktype, false);
      }
    } else {
      type = b.b(ktype, false);
    }
    k adapter = moshi.b(type, c.a, null);
    // Wrap the adapter by the type's nullability unless it is already wrapped.
    if (!(adapter instanceof com.ralrono.rm.b)) {
      boolean alreadyWrapped = adapter instanceof a;
      if (!alreadyWrapped) {
        if (ktype.a()) {
          adapter = adapter.b();
        } else if (!alreadyWrapped) {
          adapter = new a(adapter);
        }
      }
    }
    // Dagger throws NullPointerException here if the adapter ends up null.
    return Preconditions.checkNotNullFromProvides(adapter);
  }
}
