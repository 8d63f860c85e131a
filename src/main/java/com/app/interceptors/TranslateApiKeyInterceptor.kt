package com.app.interceptors

import android.content.Context
import com.app.token.TokenProvider
import com.dortalor.global.data.remote.di.TranslateApiKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every translate and conversion request with a fresh JWT from the translate token
 * provider, sent as a bearer token in the Authorization header.
 */
class TranslateApiKeyInterceptor @Inject constructor(
    @TranslateApiKey private val apiKeyFactory: TokenProvider,
    @ApplicationContext private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer " + apiKeyFactory.createToken())
            .build()
        return chain.proceed(request)
    }
}
