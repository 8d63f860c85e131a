package com.app.document

import com.dortalor.global.data.domain.model.DocumentItem

/**
 * Loaded list plus a refreshing flag. (Kotlin form of SuccessResult.java, whose callers copy it
 * with named arguments.)
 */
data class SuccessResult(
    @JvmField val data: List<DocumentItem>,
    @JvmField val isRefreshing: Boolean,
) : UiResult {
    override fun toString(): String = "Success(data=$data, isRefreshing=$isRefreshing)"
}
