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

    /**
     * Copies src to dst, replacing whatever stands at dst (a file, or an empty folder left by a
     * caller's mkdirs).
     */
    @JvmStatic
    fun copyFile(src: File, dst: File): File = src.copyTo(dst, overwrite = true)
}
