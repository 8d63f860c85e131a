package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.service.ServiceApi
import com.dortalor.sdk.ik_sdk.service.ServiceApiImpl
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Singleton that manages SDK initialization and service lifecycle.
 */
object SdkManager {

    /** Active [ServiceApi] instance that receives forwarded data. */
    var listener: ServiceApi? = null

    private var initialized = false

    val pendingEvents: MutableList<Any> = mutableListOf()

    private val job = SupervisorJob()

    /**
     * SupervisorJob keeps one failed child from cancelling the others launched on this main-thread
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /** Buffer of log strings held while [collecting] is active and [listener] is null. */
    val pendingLogs = mutableListOf<String>()

    /**
     * Controls whether incoming data is queued in [pendingLogs].
     * Set to `false` by [ClearQueueTask] after its first delay.
     */
    var collecting: Boolean = true

    private val helper = CoreServiceConnection()

    /**
     * Runs [RemoteServiceBinder] and then [ClearQueueTask], both on the IO dispatcher.
     */
    suspend fun runStartupTasks(context: Context) {
        // withContext suspends until the binder finishes, so ClearQueueTask's timers start only
        // after binding returns.
        withContext(Dispatchers.IO, RemoteServiceBinder(context))
        withContext(Dispatchers.IO, ClearQueueTask())
    }

    /**
     * Stores [value] (or an empty string for `null`) as the current
     * [AdapterRegistry.levelName] and logs it under the `"bdm"` key.
     */
    fun setBdmValue(value: String?) {
        // null is stored as an empty string, but the log line still prints value=null.
        AdapterRegistry.levelName = value ?: ""
        SdkLogger.log(3, "_dn", "bdm", true) { formatBdmValue(value) }
    }

    private fun formatBdmValue(value: String?) =
        "bdm value=$value"

    /**
     * Forwards [data] to the active [listener].
     * If no listener is set and [collecting] is `true`, the data is appended
     * to [pendingLogs]. Failures are ignored.
     */
    fun dispatchData(data: String) {
        // This also swallows a ClassCastException if listener is not a ServiceApiImpl.
        runCatching {
            // Read listener once so a concurrent reset cannot null it between the check and the
            // send.
            val current = listener
            if (current != null) {
                (current as ServiceApiImpl).sendData(data)
            } else if (collecting) {
                // Once collecting is false, data arriving with no listener is dropped.
                pendingLogs.add(data)
            }
        }
    }

    /**
     * Launches the deferred startup work on [scope] and marks the manager as initialized.
     */
    fun start() {
        scope.launchWithSupervisor { AdsSdkEventHub.onInitialized() }
        // Set right after launching, before onInitialized has necessarily run.
        initialized = true
    }

    /**
     * Returns true when the "ik_native_ct_it" NCL flag is enabled.
     */
    suspend fun isNativeCtItEnabled(adConfigService: AdConfigService?): Boolean {
        // A null service, a missing entry or a null enable all count as disabled.
        return adConfigService?.fetchCustomNcl("ik_native_ct_it")?.enable == true
    }

    /**
     * Returns true when the "ik_native_ct_op" NCL flag is enabled.
     */
    suspend fun isNativeCtOpEnabled(adConfigService: AdConfigService?): Boolean {
        return adConfigService?.fetchCustomNcl("ik_native_ct_op")?.enable == true
    }

    /**
     * Checks whether a prod HP5 flag is enabled and its condition is satisfied.
     */
    suspend fun isProdHp5Enabled(adConfigService: AdConfigService?, key: String): Boolean {
        val data = adConfigService?.fetchProdHp5(key) ?: return false
        // The condition is evaluated only when enable is exactly true.
        if (data.enable != true) return false
        return ConditionEvaluator.evaluateCondition(data.condition)
    }


}
