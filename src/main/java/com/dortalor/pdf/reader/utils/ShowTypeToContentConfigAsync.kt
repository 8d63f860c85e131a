/*
 * Suspends to fetch the content config stored under the "auto_show_read_file" position.
 */
package com.dortalor.pdf.reader.utils

import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig

internal suspend fun showTypeToContentConfigAsync() =
    SetAppDefaultContentConfig.getConfigContentByPosition("auto_show_read_file")
