/*
 * Hilt bindings for the app's HTTP stack, held in the application-wide component. Base URL
 * strings, one shared Moshi and OkHttp clients feed the private retrofit helper, which builds one
 * singleton Retrofit per server. Each service interface is then created from the Retrofit whose
 * qualifier it names. The summary and translate servers get their own qualified clients carrying
 * their token interceptors, while both file-conversion Retrofits take the unqualified
 * OkHttpClient. A qualifier must match on the providing and the consuming side, or a service is
 * wired to another host or client.
 */
package com.dortalor.global.data.remote.di

import com.dortalor.global.data.remote.ConvertDortalorOfficeService
import com.dortalor.global.data.remote.ConvertWordToPDFService
import com.dortalor.global.data.remote.PetService
import com.dortalor.global.data.remote.SummaryApiService
import com.dortalor.global.data.remote.TranslateApiService
import android.content.Context
import com.app.interceptors.SummaryApiKeyInterceptor
import com.app.interceptors.TranslateApiKeyInterceptor
import com.app.token.ChatApiTokenProvider
import com.app.token.TokenProvider
import com.app.token.TranslateApiTokenProvider
import com.dortalor.global.data.remote.response.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
interface NetworkModule {
    /**
     * All providers sit in this companion, as the module itself is an interface.
     */
    companion object {
        /**
         * Each of the four URL providers returns the value of its matching factory method; these
         * strings become the Retrofit base URLs below.
         */
        @Provides
        @BaseConvertFileUrl
        fun baseConvertFileUrl(): String = NetworkModule_Companion_BaseConvertFileUrlFactory.baseConvertFileUrl()

        @Provides
        @BaseConvertFileDortalorUrl
        fun baseDortalorFileUrl(): String = NetworkModule_Companion_BaseDortalorFileUrlFactory.baseDortalorFileUrl()

        @Provides
        @BaseSummaryUrl
        fun baseSummaryUrl(): String = NetworkModule_Companion_BaseSummaryUrlFactory.baseSummaryUrl()

        @Provides
        @BaseTranslateUrl
        fun baseTranslateUrl(): String = NetworkModule_Companion_BaseTranslateUrlFactory.baseTranslateUrl()

        /**
         * One Moshi serves every Retrofit; KotlinJsonAdapterFactory reads and writes Kotlin
         * classes by reflection and fills constructor defaults, such as TranslateRequest.text,
         * when a field is absent.
         */
        @Provides
        @Singleton
        fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        /**
         * Unscoped, so each client gets its own interceptor; it logs nothing.
         */
        @Provides
        fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

        /** The JWT maker of the summary server's requests. */
        @Provides
        @SummaryApiKey
        fun provideSummaryApiKeyFactory(): TokenProvider = ChatApiTokenProvider()

        /** The JWT maker of the translate server's requests. */
        @Provides
        @TranslateApiKey
        fun provideTranslateApiKeyFactory(): TokenProvider = TranslateApiTokenProvider()

        /** The summary server's client: it carries the summary JWT. */
        @Provides
        @SummaryOkHttp
        fun provideSummaryOkHttpClient(
            httpLoggingInterceptor: HttpLoggingInterceptor,
            summaryAuthInterceptor: SummaryApiKeyInterceptor,
            @ApplicationContext context: Context
        ): OkHttpClient = NetworkModule_Companion_ProvideSummaryOkHttpClientFactory.provideSummaryOkHttpClient(
            httpLoggingInterceptor, summaryAuthInterceptor, context
        )

        /** The translate server's client: it carries the translate JWT. */
        @Provides
        @TranslateOkHttp
        fun provideTranslateOkHttpClient(
            httpLoggingInterceptor: HttpLoggingInterceptor,
            translateAuthInterceptor: TranslateApiKeyInterceptor,
            @ApplicationContext context: Context
        ): OkHttpClient = NetworkModule_Companion_ProvideTranslateOkHttpClientFactory.provideTranslateOkHttpClient(
            httpLoggingInterceptor, translateAuthInterceptor, context
        )

        /** Reads a server's error body. */
        @Provides
        fun errorResponseJsonAdapter(moshi: Moshi): JsonAdapter<ErrorResponse> =
            moshi.adapter(ErrorResponse::class.java).nonNull()

        /**
         * Unscoped, so the factory method runs again on each injection of this string.
         */
        @Provides
        @ApiKeyPetsQualifier
        fun provideApiKeyClient(): String = NetworkModule_Companion_ProvideApiKeyClientFactory.provideApiKeyClient()

        /**
         * Takes the unqualified OkHttpClient binding, not the summary or translate client.
         */
        @Provides
        @Singleton
        @ApiConvertFileRetrofit
        fun convertFileRetrofit(@BaseConvertFileUrl baseConvertFileUrl: String, moshi: Moshi, okHttpClient: OkHttpClient): Retrofit =
            retrofit(baseConvertFileUrl, moshi, okHttpClient)

        @Provides
        @Singleton
        @ApiConvertFileDortalorOfficeRetrofit
        fun convertDortalorOfficeFileRetrofit(@BaseConvertFileDortalorUrl baseConvertFileUrl: String, moshi: Moshi, okHttpClient: OkHttpClient): Retrofit =
            retrofit(baseConvertFileUrl, moshi, okHttpClient)

        @Provides
        @Singleton
        @ApiSummaryRetrofit
        fun summaryApiRetrofit(@BaseSummaryUrl baseSummaryUrl: String, moshi: Moshi, @SummaryOkHttp okHttpClient: OkHttpClient): Retrofit =
            retrofit(baseSummaryUrl, moshi, okHttpClient)

        @Provides
        @Singleton
        @ApiTranslateRetrofit
        fun translateApiRetrofit(@BaseTranslateUrl baseTranslateUrl: String, moshi: Moshi, @TranslateOkHttp okHttpClient: OkHttpClient): Retrofit =
            retrofit(baseTranslateUrl, moshi, okHttpClient)

        /**
         * Takes the unqualified Retrofit, none of the four built here, and has no scope, so each
         * injection creates a new proxy.
         */
        @Provides
        fun bookApiService(retrofit: Retrofit): PetService = retrofit.create(PetService::class.java)

        /**
         * Singleton, so every caller shares one proxy over the convert-file server.
         */
        @Provides
        @Singleton
        fun provideConvertWordToPDFService(@ApiConvertFileRetrofit retrofit: Retrofit): ConvertWordToPDFService =
            retrofit.create(ConvertWordToPDFService::class.java)

        /**
         * Bound to the Dortalor office Retrofit, where "/convert" resolves from the host root.
         */
        @Provides
        @Singleton
        fun provideConvertHwpService(@ApiConvertFileDortalorOfficeRetrofit retrofit: Retrofit): ConvertDortalorOfficeService =
            retrofit.create(ConvertDortalorOfficeService::class.java)

        @Provides
        @Singleton
        fun summaryApiService(@ApiSummaryRetrofit retrofit: Retrofit): SummaryApiService =
            retrofit.create(SummaryApiService::class.java)

        @Provides
        @Singleton
        fun translateApiService(@ApiTranslateRetrofit retrofit: Retrofit): TranslateApiService =
            retrofit.create(TranslateApiService::class.java)

        /**
         * Retrofit resolves each endpoint path against baseUrl, and a base URL with a path must
         * end in "/" or baseUrl throws. With a base of .../a/, "convert" gives .../a/convert,
         * while "/convert" gives .../convert without the a/.
         */
        private fun retrofit(baseUrl: String, moshi: Moshi, okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okHttpClient)
                .build()
    }
}
