package com.common.ui

import android.net.Uri
import com.app.main.MainEvent

/**
 * A document another app opened with this one: MainActivity imports uri (into Downloads when
 * storage access is held) and opens it.
 */
data class OpenDocument(
    val uri: Uri?,
    val mimeType: String?,
    val isHasPermission: Boolean,
) : MainEvent
