package com.app.file

import android.webkit.MimeTypeMap
import java.io.File

object FileUtils {
    /**
     * The MIME type that the file's extension stands for ("a.pdf" gives "application/pdf"), or an
     * empty string when the extension is unknown.
     */
    @JvmStatic
    fun getMimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: ""
}
