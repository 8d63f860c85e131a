package com.core.merge

import android.util.Pair
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File

/**
 * PDFMergerUtility whose sources each carry a password, so protected PDFs can be merged: every
 * source is opened with its password and its pages appended, in list order, to one new document
 * written to destinationStream (or, without a stream, to destinationFileName).
 */
class PdfMerger : PDFMergerUtility() {
    val sources = ArrayList<Pair<File, String>>()

    override fun mergeDocuments(memUsageSetting: MemoryUsageSetting?) {
        val setting = memUsageSetting ?: MemoryUsageSetting.setupMainMemoryOnly()
        val destination = PDDocument(setting)
        val opened = ArrayList<PDDocument>()
        try {
            for (source in sources) {
                val document = PDDocument.load(source.first, source.second.orEmpty(), setting)
                opened.add(document)
                appendDocument(destination, document)
            }
            val stream = destinationStream
            if (stream != null) {
                destination.save(stream)
            } else {
                destination.save(destinationFileName)
            }
        } finally {
            destination.close()
            opened.forEach { it.close() }
        }
    }
}
