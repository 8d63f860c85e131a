package com.app.text

/**
 * A file name as the document lists show it, without its extension: "report.pdf" shows as
 * "report". A missing name shows as an empty one.
 */
fun toDisplayName(fileName: String?): String = fileName.orEmpty().substringBeforeLast('.')
