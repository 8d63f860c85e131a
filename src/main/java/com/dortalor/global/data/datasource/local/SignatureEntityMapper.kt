package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.model.SignatureEntity
import com.dortalor.global.domain.model.Signature

/** The database row of a signature; the id is kept so a stored signature can be deleted. */
internal fun Signature.toSignatureEntity() = SignatureEntity(
    id = id,
    color = color,
    stroke = strokeWidth,
    jsonPointF = jsonPointF,
    previewPath = previewPath
)
