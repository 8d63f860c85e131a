package com.app.work

import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * The end of the conversion work with this id, once: its result_path when it succeeded, an error
 * carrying its error_message when it failed or was cancelled.
 */
fun WorkManager.observeConversion(workId: String): Flow<Resource<String?>> =
    getWorkInfoByIdLiveData(UUID.fromString(workId)).asFlow()
        .filter { it != null && it.state.isFinished }
        .map { info ->
            if (info!!.state == WorkInfo.State.SUCCEEDED) {
                ResourceSuccess(info.outputData.getString("result_path"))
            } else {
                ResourceError(IllegalStateException(info.outputData.getString("error_message") ?: "Conversion ${info.state}"))
            }
        }
        .take(1)
