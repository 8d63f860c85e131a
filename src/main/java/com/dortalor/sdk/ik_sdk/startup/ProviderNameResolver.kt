/*
 * Resolves a lowercase provider name by starting three loaders over the app context and taking the
 * first non-blank result in SIM, network, content order, with "ik_ukn" when none has a name or
 * reading them fails.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.f

/**
 * Runs the SIM/Network/Content providers concurrently and returns the
 * first non-blank provider name (lowercased), or {@code "ik_ukn"} if none
 * is available.
 *
 */
internal class ProviderNameResolver(private val appContext: Context) {

    suspend operator fun invoke(scope: CoroutineScope): String {
        val simJob = scope.f { SimCountryLoader(appContext)(this) }
        val networkJob = scope.f { NetworkCountryLoader(appContext)(this) }
        val contentJob = scope.f { ContextLoadTask(appContext)(this) }
        // Any exception while reading the three results discards all of them, so a throwing SIM
        // read yields "ik_ukn" even if another loader had a name.
        val providerName = runCatching {
            val simName = simJob.r().takeUnless { it.isNullOrBlank() }
            val networkName = networkJob.g().takeUnless { it.isNullOrBlank() }
            val contentName = contentJob.g().takeUnless { it.isNullOrBlank() }
            simName ?: networkName ?: contentName
        }.getOrNull()
        val lowered = providerName?.lowercase() ?: "ik_ukn"
        return if (!lowered.isBlank()) lowered else "ik_ukn"
    }
}
