package com.dortalor.global.data.datasource.local

import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.domain.model.Signature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** The signature rows as signatures, newest first; a failed read gives one mapped error. */
fun ToolPdfDataSourceImpl.getAllSignature(): Flow<Resource<List<Signature>>> =
    signatureEntityDao.getAllSignatureEntity()
        .map<_, Resource<List<Signature>>> { rows ->
            ResourceSuccess(rows.map { Signature(it.id, it.previewPath, it.color, it.stroke, it.jsonPointF) })
        }
        .catch { emit(ResourceError(localErrorMapper.invoke(it))) }
