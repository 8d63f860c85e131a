package com.app.compat

import android.os.Bundle
import com.core.locale.ApiCompat
import com.dortalor.global.data.domain.model.DocumentItem

/**
 * The DOCUMENT_ITEM argument read with the typed getParcelable, which needs API 33 or higher.
 */
fun Bundle.getDocumentItemFromBundle(): DocumentItem? = ApiCompat.getDocumentItem(this) as DocumentItem?
