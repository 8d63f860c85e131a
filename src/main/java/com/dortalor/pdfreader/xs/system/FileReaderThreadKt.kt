/*
 * Picks a document reader by file extension, builds its model on an IO coroutine and reports
 * progress through a Handler on the main thread. The Handler gets what codes in order: 2 when
 * reading starts, 4 carrying the reader before its model is built, then 0 with the model or 1 with
 * the exception, and 3 after onComplete runs.
 */
package com.dortalor.pdfreader.xs.system

import android.os.Handler
import android.os.Message
import android.util.Log

import com.dortalor.pdfreader.xs.fc.doc.DOCReader
import com.dortalor.pdfreader.xs.fc.doc.DOCXReader
import com.dortalor.pdfreader.xs.fc.doc.TXTReader
import com.dortalor.pdfreader.xs.fc.pdf.PDFReader
import com.dortalor.pdfreader.xs.fc.ppt.PPTReader
import com.dortalor.pdfreader.xs.fc.ppt.PPTXReader
import com.dortalor.pdfreader.xs.fc.xls.XLSReader
import com.dortalor.pdfreader.xs.fc.xls.XLSXReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

fun readFileAsync(
    control: IControl,
    handler: Handler,
    filePath: String,
    encoding: String?,
    onComplete: () -> Unit = {}
) {
    Log.d("FileReaderThread", "readFileAsync: $filePath")
    // A fresh scope is built on each call and its Job is not returned, so the caller has no handle
    // to cancel the read.
    CoroutineScope(Dispatchers.IO).launch {
        // begin
        withContext(Dispatchers.Main) {
            val msg = Message()
            msg.what = 2
            // Calling handleMessage directly runs it at once inside this Main context instead of
            // queueing it, so code 2 is handled before reading starts.
            handler.handleMessage(msg)
        }

        val end = Message()
        end.what = 3
        val msg = Message()
        try {
            // Matching is by suffix with no dot, and lowercasing makes case irrelevant:
            // "Report.DOTM" becomes "report.dotm" and takes the DOCX branch.
            val fileName = filePath.lowercase(Locale.ROOT)
            val reader =
                if (fileName.endsWith("doc") || fileName.endsWith("dot")) {
                    DOCReader(control, filePath)
                } else if (
                    fileName.endsWith("docx") || fileName.endsWith("dotx") || fileName.endsWith("dotm")
                ) {
                    DOCXReader(control, filePath)
                } else if (fileName.endsWith("txt")) {
                    TXTReader(control, filePath, encoding)
                } else if (fileName.endsWith("xls") || fileName.endsWith("xlt")) {
                    XLSReader(control, filePath)
                } else if (
                    fileName.endsWith("xlsx") // xlsx, xltx, xltm, xlsm
                    || fileName.endsWith("xltx")
                    || fileName.endsWith("xltm")
                    || fileName.endsWith("xlsm")
                ) {
                    XLSXReader(control, filePath)
                } else if (fileName.endsWith("ppt") || fileName.endsWith("pot")) {
                    PPTReader(control, filePath)
                } else if (
                    fileName.endsWith("pptx") // pptx, pptm, potx, potm
                    || fileName.endsWith("pptm")
                    || fileName.endsWith("potx")
                    || fileName.endsWith("potm")
                ) {
                    PPTXReader(control, filePath)
                } else if (fileName.endsWith("pdf")) {
                    PDFReader(control, filePath)
                } else {
                    // Any unmatched suffix is read as text with the given encoding.
                    TXTReader(control, filePath, encoding)
                }
            val msgChangeView = Message()
            msgChangeView.obj = reader
            msgChangeView.what = 4
            withContext(Dispatchers.Main) {
                handler.handleMessage(msgChangeView)
            }
            // Dispose sits in finally so the reader is cleared even when building the model
            // throws; that exception then reaches the outer catch as code 1.
            val iModel = try {
                reader.model
            } finally {
                // end read, clear cache
                reader.dispose()
            }
            msg.what = 0
            msg.obj = iModel

        } catch (e: Exception) {
            msg.what = 1
            msg.obj = e
        } finally {
            // end
            withContext(Dispatchers.Main) {
                handler.handleMessage(msg)
                // This suspends Main without blocking it, so onComplete and the end message come
                // at least 100 ms after the result.
                delay(100)
                onComplete()
                handler.handleMessage(end)
            }

        }
    }

}



/**
 * Starts as a no-op; as a top-level var it can be replaced from anywhere in the module.
 */
var callback: () -> Unit = {}
