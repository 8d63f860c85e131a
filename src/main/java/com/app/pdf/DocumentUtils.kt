package com.app.pdf

import com.dortalor.global.data.domain.model.DocumentItem
import com.ralrono.pdf.DocumentUtilsKt
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import java.io.File

// DocumentItem helpers as Kotlin extensions; the work is done in com.ralrono.pdf.DocumentUtilsKt.

fun DocumentItem.formatFileSize(): String = DocumentUtilsKt.formatFileSize(this)

fun DocumentItem.formatFileSizeKb(): String = DocumentUtilsKt.formatFileSizeKb(this)

fun DocumentItem.getPageCount(): Int = DocumentUtilsKt.getPageCount(this)

// The same two as plain functions, as the reader's screens call them.

@JvmName("formatFileSizeKbOf")
fun formatFileSizeKb(documentItem: DocumentItem): String = DocumentUtilsKt.formatFileSizeKb(documentItem)

@JvmName("getPageCountOf")
fun getPageCount(documentItem: DocumentItem): Int = DocumentUtilsKt.getPageCount(documentItem)

fun DocumentItem.isHwpDocument(): Boolean = DocumentUtilsKt.isHwpDocument(this)

fun DocumentItem.isPdfDocument(): Boolean = DocumentUtilsKt.isPdfDocument(this)

fun DocumentItem.isSupportedExtension(): Boolean = DocumentUtilsKt.isSupportedExtension(this)

fun File.toDocumentItem(): DocumentItem = DocumentUtilsKt.toDocumentItem(this)

fun File.toDocumentItemWithPdfFlag(): DocumentItem = DocumentUtilsKt.toDocumentItemWithPdfFlag(this)

/**
 * True when the PDF at path needs a password to open: loading it with an empty one fails with
 * InvalidPasswordException. A file that can't be read otherwise counts as not locked.
 */
fun isPdfLocked(path: String): Boolean =
    try {
        // Temp-file-only memory keeps large PDFs off the heap while probing.
        PDDocument.load(File(path), "", MemoryUsageSetting.setupTempFileOnly()).close()
        false
    } catch (e: InvalidPasswordException) {
        true
    } catch (e: Exception) {
        false
    }
