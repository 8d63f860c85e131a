package com.dortalor.global.data.remote.di

import javax.inject.Qualifier

/** Base URL of the Word/PDF conversion server. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseConvertFileUrl

/** Base URL of the HWP conversion server. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseConvertFileDortalorUrl

/** Base URL of the summary server. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseSummaryUrl

/** Base URL of the translate server. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseTranslateUrl

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiConvertFileRetrofit

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiConvertFileDortalorOfficeRetrofit

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiSummaryRetrofit

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiTranslateRetrofit

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SummaryOkHttp

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TranslateOkHttp

/** The token provider whose JWT the summary requests carry. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SummaryApiKey

/** The token provider whose JWT the translate and conversion requests carry. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TranslateApiKey

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiKeyPetsQualifier
