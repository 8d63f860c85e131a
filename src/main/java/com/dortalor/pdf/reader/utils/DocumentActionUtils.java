/*
 * Actions on documents from the app's lists: copying an asset into internal storage, opening a
 * document in the right viewer, deleting files, renaming through RenameFileActionKt and sharing
 * through an ACTION_SEND intent. deleteDocument removes files one at a time and reports each
 * result to a DeleteCallback. That callback does the follow-up work once and runs the caller's
 * onConfirm or onCancel.
 */
package com.dortalor.pdf.reader.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ralrono.pdf.DocumentUtilsKt;
import com.ralrono.repository3.Document2;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.app.util.AppUtils;
import com.app.util.FileTypes;
import com.dortalor.global.data.domain.model.DocumentItem;
import kotlinx.coroutines.flow.Flow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DocumentActionUtils {
   public final Document2 documentProvider;
   public final Context context;
   public final ContentResolver contentResolver;

   public DocumentActionUtils(Document2 documentProvider, Context context, ContentResolver contentResolver) {
      this.documentProvider = documentProvider;
      this.context = context;
      this.contentResolver = contentResolver;
   }

   // Copies an asset into the app's files dir unless already present; returns "" on failure
   public static String copyAssetToFilesDir(Context context, File file) {
      String result;
      try {
         // The target keeps only the file name, while the whole path is used as the asset path:
         // File("sample/a.pdf") reads asset sample/a.pdf and writes filesDir/a.pdf.
         File target = new File(context.getFilesDir(), file.getName());
         // An existing target is returned as is, with no check of its size or contents.
         if (target.exists()) {
            return target.getPath();
         }
         InputStream input = context.getAssets().open(file.getPath());
         OutputStream output = new FileOutputStream(target);
         byte[] buffer = new byte[1024];
         while (true) {
            int read = input.read(buffer);
            if (read == -1) {
               break;
            }
            output.write(buffer, 0, read);
         }
         input.close();
         output.flush();
         output.close();
         return target.getPath();
      } catch (Exception e) {
         e.printStackTrace();
         result = "";
      }
      return result;
   }

   // Opens a document from the home lists: supported types in the PDF reader, the rest in the
   // other-file viewer.
   public final void openDocument(Activity activity, DocumentItem item, boolean isFileSample) {
      Intent intent;
      // A supported document goes over whole as DOCUMENT_ITEM; the other viewer gets the path,
      // name and type as separate extras.
      if (DocumentUtilsKt.isSupportedExtension(item)) {
         intent = new Intent(activity, PdfReaderActivity.class);
         intent.putExtra("DOCUMENT_ITEM", item);
      } else {
         intent = new Intent(activity, ViewOtherFileActivity.class);
         intent.putExtra("path", item.path);
         intent.putExtra("name", item.name);
         // The file type is sent as a String.
         intent.putExtra("fileType", "" + MainConstant.getFileType(item.path));
         intent.putExtra("fromAppActivity", true);
      }
      // Both intents carry the sample flag and "home" as their source.
      intent.putExtra(ViewOtherFileActivity.IS_FILE_SAMPLE, isFileSample);
      intent.putExtra("sourceFrom", "home");
      activity.startActivity(intent);
   }

   public final void deleteDocument(ArrayList items, Function0 onConfirm, Function0 onCancel) {
      ArrayList copy = new ArrayList<>();
      copy.addAll(items);
      Context context = this.context;
      ArrayList toDelete = new ArrayList<>();
      // The callback gets the caller's list rather than the copy, and deleteDocumentBlocking works
      // on that list after the first success.
      DeleteCallback callback = new DeleteCallback(onConfirm, onCancel, this, items);
      toDelete.clear();
      toDelete.addAll(copy);
      // An empty list runs neither onConfirm nor onCancel.
      if (toDelete.size() != 0) {
         boolean deleted = true;
         for (DocumentItem item : (ArrayList<DocumentItem>) toDelete) {
            try {
               File file = new File(item.path);
               // deleteRecursively runs before file.delete(), so if it already removed the file,
               // delete() returns false and removed carries the success; the result is then
               // confirmed with !file.exists().
               boolean removed = AppUtils.INSTANCE.deleteRecursively(context, file);
               if (!file.delete() && !removed) {
                  AppUtils.INSTANCE.validateExternalPath(context, file);
                  deleted = false;
               } else {
                  deleted = !file.exists();
               }
            } catch (Exception e) {
               // On an exception, the callback gets the deleted value left from the previous item
               // (or true for the first item), and the loop ends.
               e.printStackTrace();
               callback.invoke(item.path, deleted);
               return;
            }

            String path = item.path;
            // Trace with two items where only the second fails: the first call runs the follow-up
            // and onConfirm, the second runs onCancel, and the loop stops, so both callbacks run.
            if (deleted) {
               callback.invoke(path, deleted);
               continue;
            }

            // Stop at the first file that could not be deleted
            try {
               callback.invoke(path, deleted);
               break;
            } catch (Exception e) {
               e.printStackTrace();
               callback.invoke(item.path, deleted);
               return;
            }
         }
      }
   }

   public final Flow renameFile(DocumentItem documentItem, String newFileName) {
      // The Flow comes from RenameFileActionKt, which is handed this instance.
      return RenameFileActionKt.renameFileAsFlow(documentItem, newFileName, this);
   }

   /**
    * Shares the file through the system's chooser.
    */
   public final void shareFile(Activity activity, File file) {
      shareFile(activity, file, null);
   }

   /**
    * Shares the file; with a package name it goes straight to that app, otherwise through the
    * system's chooser. The file is offered through the app's FileProvider, or as a file URI when
    * the app declares none.
    */
   public final void shareFile(Activity activity, File file, String packageName) {
      Uri uri;
      try {
         // The authority is the package name followed by ".provider".
         uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
      } catch (IllegalArgumentException noProvider) {
         uri = Uri.fromFile(file);
      }
      Intent intent = new Intent(Intent.ACTION_SEND);
      String mimeType = FileTypes.getMimeType(file.getPath());
      intent.setType(mimeType != null ? mimeType : "*/*");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      // The read grant lets the receiving app open the content URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      if (packageName != null) {
         intent.setPackage(packageName);
         activity.startActivity(intent);
      } else {
         activity.startActivity(Intent.createChooser(intent, null));
      }
   }
}
