package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.sybelix.loader.BottomAppBarTarget
import com.sybelix.result.Resource
import com.sybelix.result.ResourceError
import com.sybelix.result.ResourceSuccess
import com.sybelix.options.LoadOptions
import com.sybelix.document.PageContext
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Removes all encryption and overwrites the input file. A wrong password fails at load and is
 * returned as a mapped error.
 */
internal suspend fun ToolRepositoryImpl.unlockPdfLambda(
    inputPath: String,
    password: String?
) : Resource<Boolean> {
    val dataSource = pdfDataSource as ToolPdfDataSourceImpl
    val result: Resource<Boolean> = try {
        if (!BottomAppBarTarget.isReady()) {
            BottomAppBarTarget.init(dataSource.context)
        }
        val file = File(inputPath)
        val document = PageContext.load(file, password, LoadOptions(true, true, 52428800L, -1L))
        document.removeAllSecurity = true
        document.save(file)
        document.close()
        ResourceSuccess(true)
    } catch (e: Throwable) {
        ResourceError(e)
    }
    // Cancellation is rethrown so the caller's coroutine stops instead of receiving an error.
    when (result) {
        is ResourceSuccess -> Unit
        is ResourceError -> {
            val error = result.error
            if (error is CancellationException) {
                throw error
            }
        }
    }
    return when (result) {
        is ResourceSuccess -> result
        is ResourceError -> ResourceError(dataSource.errorMapper(result.error))
    }
}
