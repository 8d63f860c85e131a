/*
 * Opens a document off the main thread and reports each stage to a Handler through numbered
 * messages. readFileAsync picks a reader from the path suffix, hands it to the handler, builds the
 * model on the IO dispatcher and then disposes the reader. Messages go out in order: 2 before
 * reading, 4 with the reader once built, 0 with the model or 1 with the exception, then 3 after a
 * 100 ms pause.
 */
package com.ixbeto.alldocumentreader.xs.system

import android.os.Handler
import android.os.Message
import android.util.Log
import com.ixbeto.alldocumentreader.xs.fc.doc.DOCReader
import com.ixbeto.alldocumentreader.xs.fc.doc.DOCXReader
import com.ixbeto.alldocumentreader.xs.fc.doc.TXTReader
import com.ixbeto.alldocumentreader.xs.fc.pdf.PDFReader
import com.ixbeto.alldocumentreader.xs.fc.ppt.PPTReader
import com.ixbeto.alldocumentreader.xs.fc.ppt.PPTXReader
import com.ixbeto.alldocumentreader.xs.fc.xls.XLSReader
import com.ixbeto.alldocumentreader.xs.fc.xls.XLSXReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by every call and a no-op by default; assign it to run code after the result message and
 * before message 3.
 */
var callback: () -> Unit = {}

fun readFileAsync(control: IControl, handler: Handler, filePath: String, encoding: String?) {
    Log.d("FileReaderThread", "readFileAsync: $filePath")

    // Each call creates its own scope, not bound to any lifecycle, so the read runs until it
    // finishes.
    CoroutineScope(Dispatchers.IO).launch {

        // Show the waiting dialog
        withContext(Dispatchers.Main) {
            val msg = Message()
            msg.what = 2
            // handleMessage is called directly rather than posted, so the handler runs
            // synchronously on the main thread before reading starts.
            handler.handleMessage(msg)
        }

        val viewMessage = Message()
        val hideDialogMsg = Message()
        hideDialogMsg.what = 3

        try {
            // Suffixes are compared case-insensitively and without a dot, so "Report.DOCX" takes
            // the docx branch, and any path matching no branch, even one with no extension, is
            // read as text.
            val reader: IReader = when {

                filePath.lowercase().endsWith("doc") ||
                        filePath.lowercase().endsWith("dot") ->
                    DOCReader(control, filePath)

                filePath.lowercase().endsWith("docx") ||
                        filePath.lowercase().endsWith("dotx") ||
                        filePath.lowercase().endsWith("dotm") ->
                    DOCXReader(control, filePath)

                filePath.lowercase().endsWith("txt") ->
                    TXTReader(control, filePath, encoding)

                filePath.lowercase().endsWith("xls") ||
                        filePath.lowercase().endsWith("xlt") ->
                    XLSReader(control, filePath)

                filePath.lowercase().endsWith("xlsx") ||
                        filePath.lowercase().endsWith("xltx") ||
                        filePath.lowercase().endsWith("xltm") ||
                        filePath.lowercase().endsWith("xlsm") ->
                    XLSXReader(control, filePath)

                filePath.lowercase().endsWith("ppt") ||
                        filePath.lowercase().endsWith("pot") ->
                    PPTReader(control, filePath)

                filePath.lowercase().endsWith("pptx") ||
                        filePath.lowercase().endsWith("pptm") ||
                        filePath.lowercase().endsWith("potx") ||
                        filePath.lowercase().endsWith("potm") ->
                    PPTXReader(control, filePath)

                filePath.lowercase().endsWith("pdf") ->
                    PDFReader(control, filePath)

                // Default fallback to TXT
                else ->
                    TXTReader(control, filePath, encoding)
            }

            // Hand the created reader to the handler
            val iReaderMsg = Message()
            iReaderMsg.obj = reader
            // The handler receives the reader before its model is built.
            iReaderMsg.what = 4
            withContext(Dispatchers.Main) {
                handler.handleMessage(iReaderMsg)
            }

            // The model is built here on the IO thread; finally disposes the reader even when
            // model throws, and that exception becomes message 1.
            val documentModel = try {
                reader.model
            } finally {
                reader.dispose()
            }

            viewMessage.what = 0
            viewMessage.obj = documentModel

        } catch (e: Exception) {
            // Failures from choosing, constructing or reading all end up here.
            viewMessage.what = 1 // Exception
            viewMessage.obj = e
        } finally {
            // Deliver the result, then dismiss the waiting dialog
            withContext(Dispatchers.Main) {
                handler.handleMessage(viewMessage)
                // This pause comes after the result is delivered and holds back both callback and
                // message 3.
                delay(100)
                callback()
                handler.handleMessage(hideDialogMsg)
            }
        }
    }
}
