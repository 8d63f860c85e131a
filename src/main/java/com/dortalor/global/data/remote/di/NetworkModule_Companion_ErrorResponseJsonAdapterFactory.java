/*
 * Supplies the Moshi JSON adapter for ErrorResponse as a Dagger Factory. get() takes a Moshi from
 * the held provider and passes it to the static errorResponseJsonAdapter. That method looks the
 * adapter up, makes it reject null, and checks that the result is not null.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.response.ErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.NonNullJsonAdapter;
import com.squareup.moshi.internal.NullSafeJsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;


@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ErrorResponseJsonAdapterFactory implements Factory<JsonAdapter> {
  // Read once per get() call; the factory keeps no Moshi or adapter of its own between calls.
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_Companion_ErrorResponseJsonAdapterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter get() {
    return errorResponseJsonAdapter(moshiProvider.get());
  }

  public static NetworkModule_Companion_ErrorResponseJsonAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_Companion_ErrorResponseJsonAdapterFactory(moshiProvider);
  }

  public static JsonAdapter errorResponseJsonAdapter(Moshi moshi) {
    // moshi.adapter asks the Moshi's registered factories for an ErrorResponse adapter; the raw
    // JsonAdapter type drops the type argument.
    JsonAdapter adapter = moshi.adapter(ErrorResponse.class);
    // Wrap the adapter by the type's nullability unless it is already wrapped; ErrorResponse is
    // not nullable, so a null body is rejected.
    if (!(adapter instanceof NullSafeJsonAdapter) && !(adapter instanceof NonNullJsonAdapter)) {
      // With nonNull, reading a JSON null throws JsonDataException instead of returning null.
      adapter = adapter.nonNull();
    }
    // Throws NullPointerException if the adapter is null, so the graph never hands out null.
    return Preconditions.checkNotNullFromProvides(adapter);
  }
}
