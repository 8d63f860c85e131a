/*
 * A saved signature: color, stroke width, nullable JSON points and preview path.
 */
package com.dortalor.global.data.database.model

data class SignatureEntity(
    val id: Int = 0,
    val color: Int,
    val stroke: Float,
    val jsonPointF: String?,
    val previewPath: String
)
