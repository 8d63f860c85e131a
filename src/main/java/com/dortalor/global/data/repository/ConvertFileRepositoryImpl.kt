/*
 * Sends documents to two remote conversion services and turns their replies into files or download
 * links. HWP-style conversion goes through convertWithFormat, which yields a link wrapped in
 * Resource, and downloadFile then fetches that link into a folder over a plain HttpURLConnection.
 * Word-to-PDF and PDF-to-Word upload the file as a multipart part built by filePart and pass the
 * reply to saveBody, which writes it into the public Downloads folder and yields a Result<File>.
 * Each public method moves its blocking work to an IO dispatcher before calling the private block
 * that does it.
 */
package com.dortalor.global.data.repository

import android.os.Environment
import com.app.concurrency.CoroutineDispatchers
import com.app.errors.LocalErrorMapper
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.tags.SyncMarker
import com.dortalor.global.data.remote.ConvertDortalorOfficeService
import com.dortalor.global.data.remote.ConvertWordToPDFService
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class ConvertFileRepositoryImpl(
    private val service: ConvertWordToPDFService,
    private val dortalorOfficeService: ConvertDortalorOfficeService,
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val localErrorMapper: LocalErrorMapper
) : SyncMarker {

    /**
     * Runs the upload on the injected io dispatcher and yields the Resource<String> from
     * convertWithFormatBlock, a success holding the download link.
     */
    suspend fun convertWithFormat(
        file: File,
        format: String
    ) = withContext(appCoroutineDispatchers.io) {
        convertWithFormatBlock(
            file = file,
            format = format
        )
    }

    /**
     * downloadFileBlock blocks on network and disk, so it is wrapped here to run on the injected
     * io dispatcher.
     */
    suspend fun downloadFile(
        file: File,
        downloadLink: String
    ) = withContext(appCoroutineDispatchers.io) {
        downloadFileBlock(
            file = file,
            downloadLink = downloadLink,
        )
    }

    /**
     * This and convertPdfToWord use Dispatchers.IO directly, so replacing the injected dispatchers
     * does not move them.
     */
    override suspend fun convertWordToPdf(
        inputFile: File
    ): Result<File> = withContext(Dispatchers.IO) {
        convertWordToPDFBlock(inputFile)
    }

    override suspend fun convertPdfToWord(
        inputFile: File,
        password: String
    ): Result<File> = withContext(Dispatchers.IO) {
        convertPDFToWordBlock(inputFile, password)
    }

    /**
     * Uploads the file to the HWP conversion server and answers the link of the converted file.
     * An empty format asks for PDF.
     */
    private suspend fun convertWithFormatBlock(file: File, format: String): Resource<String> = try {
        // For a file named report.hwp and an empty format, the parts sent are the file itself,
        // outputName report and outputFormat pdf, with no password part.
        val response = dortalorOfficeService.convertHwpToPDF(
            file = filePart(file, "application/octet-stream"),
            outputName = file.nameWithoutExtension.toRequestBody(TEXT_PLAIN),
            outputFormat = format.ifEmpty { "pdf" }.toRequestBody(TEXT_PLAIN),
            password = null
        )
        val link = response.downloadUrl
        // A reply without a link counts as a failure, carrying the server's message or a fixed
        // text through the same error mapper.
        if (link.isNullOrEmpty()) {
            ResourceError(localErrorMapper(IOException(response.message ?: "No download link")))
        } else {
            ResourceSuccess(link)
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller is not turned into a ResourceError by the
        // catch-all below.
        throw e
    } catch (e: Throwable) {
        ResourceError(localErrorMapper(e))
    }

    /**
     * Downloads the link into the folder and answers the path of the file written there, named
     * after the link's last segment.
     */
    private fun downloadFileBlock(file: File, downloadLink: String): Resource<String> = try {
        // Any failure here, including a malformed link or a non-2xx status, ends in the outer
        // catch as a ResourceError.
        val connection = URL(downloadLink).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IOException("Download failed: HTTP " + connection.responseCode)
            }
            file.mkdirs()
            // Drops the query and keeps the last path segment: a link ending in /files/out.pdf?x=1
            // gives out.pdf, and a link ending in a slash gives converted.pdf.
            val name = downloadLink.substringBefore('?').substringAfterLast('/').ifEmpty { "converted.pdf" }
            val target = File(file, name)
            // An existing file with the same name in the folder is overwritten.
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
            ResourceSuccess(target.absolutePath)
        } finally {
            connection.disconnect()
        }
    } catch (e: Throwable) {
        ResourceError(localErrorMapper(e))
    }

    private suspend fun convertWordToPDFBlock(file: File): Result<File> = runCatching {
        val response = service.convertWordToPDF(
            filePart(file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        )
        saveBody(response, file, "pdf")
    }

    /**
     * A locked PDF is sent with its password; an empty password part is left out.
     */
    private suspend fun convertPDFToWordBlock(file: File, password: String): Result<File> = runCatching {
        val response = service.convertPDFToWord(
            filePart(file, "application/pdf"),
            password.takeIf { it.isNotEmpty() }?.toRequestBody(TEXT_PLAIN)
        )
        saveBody(response, file, "docx")
    }

    private fun filePart(file: File, mimeType: String): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType()))

    /**
     * Writes a successful reply's body to the Downloads folder under the source's name with the new
     * extension, numbered when that name is taken; a non-2xx reply throws HttpException. Both
     * bodies are closed.
     */
    private fun saveBody(response: Response<ResponseBody>, source: File, extension: String): File {
        try {
            val body = response.body()
            // The error body is not read; the HttpException carries the status of the reply.
            if (!response.isSuccessful || body == null) {
                throw HttpException(response)
            }
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            folder.mkdirs()
            var target = File(folder, source.nameWithoutExtension + "." + extension)
            var index = 1
            // If report.pdf exists, the loop tries report (1).pdf, then report (2).pdf, and stops
            // at the first free name.
            while (target.exists()) {
                target = File(folder, source.nameWithoutExtension + " (" + index++ + ")." + extension)
            }
            body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            return target
        } finally {
            // Closing in finally releases the reply's resources whether the write succeeded or
            // threw.
            response.body()?.close()
            response.errorBody()?.close()
        }
    }

    private companion object {
        val TEXT_PLAIN = "text/plain".toMediaType()
    }
}
