/*
 * Copies a batch of files into the Pictures folder on external storage, then asks the media
 * scanner to index the copies. Each path is copied on the IO dispatcher in parallel. All results
 * are collected into savedPaths before notifyMediaScanner reads that list.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.concurrency.CoroutineDispatchers
import com.app.file.FileUtils
import com.app.logging.LoggerHolder.ErrorReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@HiltViewModel
class P2IViewModel
@Inject
constructor(
  @ApplicationContext private val context: Context,
  internal val appCoroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

  // Holds one entry per input path, in input order, with an empty string for each copy that
  // failed.
  internal var savedPaths: MutableList<String> = mutableListOf()

  fun saveUriToGallery(filePaths: ArrayList<String>) {
    if (filePaths.isEmpty()) return

    viewModelScope.launch {
      val ioDispatcher = Dispatchers.IO
      val saveJobs = filePaths.map { path ->
        async(ioDispatcher) {
          saveFile(path)
        }
      }
      // Clearing waits until awaitAll returns, so the list keeps the previous batch until every
      // copy in the new batch has finished.
      savedPaths.clear()
      savedPaths.addAll(saveJobs.awaitAll())
      notifyMediaScanner()
    }
  }

  // The destination keeps the source file name, so two sources with the same name target the same
  // path.
  private fun saveFile(path: String): String {
    return try {
      val file = File(path)
      val myFile: File =
        File(
          Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_PICTURES, file.name
        )
      if (myFile.exists().not()) myFile.mkdirs()
      FileUtils.copyFile(file, myFile)
      myFile.path
    } catch (e: Exception) {
      ErrorReporter.report(e)
      ""
    }
  }

  private fun notifyMediaScanner() {
    MediaScannerConnection.scanFile(
      context,
      savedPaths.toTypedArray(),
      arrayOf("image/*"),
      null,
    )
  }
}
