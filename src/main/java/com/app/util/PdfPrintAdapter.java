/*
 * Feeds a PDF file on disk to Android's print framework. onLayout either reports the cancel or
 * describes the job as one document named after the file. onWrite streams the file's bytes into
 * the printer's descriptor; when the password is not blank, it first saves a copy of the document
 * with its security removed. Failures in either step go to PrintHelper.listener when one is set,
 * and onWrite also reports them to the framework. The whole file is written and reported as
 * ALL_PAGES, whatever pages were requested.
 */
package com.app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.fragment.app.FragmentActivity;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final String password;
    public final FragmentActivity context;
    public final String filePath;

    public PdfPrintAdapter(String password, FragmentActivity activity, String filePath) {
        this.password = password;
        this.context = activity;
        this.filePath = filePath;
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
        Intrinsics.checkNotNullParameter(oldAttributes, "oldAttributes");
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(metadata, "extras");
        try {
            // On cancel, the framework gets onLayoutCancelled and the listener gets a
            // CancellationException. No document info is built.
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                PrintCallback printCallback = PrintHelper.listener;
                if (printCallback != null) {
                    printCallback.onPrintError(new CancellationException("Print cancelled by CancellationSignal"));
                    return;
                }
                return;
            }
            // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT. The page count is left
            // unset.
            PrintDocumentInfo documentInfo = new PrintDocumentInfo.Builder(new File(this.filePath).getName()).setContentType(0).build();
            Intrinsics.checkNotNullExpressionValue(documentInfo, "build(...)");
            // Passing true tells the framework the layout changed, so it requests a new write
            // after this layout.
            callback.onLayoutFinished(documentInfo, true);
        } catch (Exception e) {
            PrintCallback printCallback = PrintHelper.listener;
            if (printCallback != null) {
                printCallback.onPrintError(e);
            }
        }
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
        InputStream fileInputStream;
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            // isBlank treats an empty or whitespace-only password as no password, so the original
            // file is streamed unchanged.
            if (StringsKt.isBlank(this.password)) {
                fileInputStream = new FileInputStream(this.filePath);
            } else {
                // Password-protected documents are decrypted into a temporary copy first.
                Context context = this.context;
                // The whole document is loaded into main memory only. A wrong password throws here
                // and ends in the outer catch, which reports the failure.
                PDDocument document = PDDocument.load(new File(this.filePath), this.password, MemoryUsageSetting.setupMainMemoryOnly());
                // The copy goes in the activity's cache directory. With no activity,
                // createTempFile uses the default temporary directory.
                File tempFile = File.createTempFile("unlocked_pdf_", ".pdf", context != null ? context.getCacheDir() : null);
                try {
                    // Removing all security lets the saved copy be read without the password.
                    document.setAllSecurityToBeRemoved(true);
                    document.save(tempFile);
                } catch (Throwable error) {
                    tempFile.delete();
                    CloseableKt.closeFinally(document, error);
                    throw error;
                }
                // The document is closed before the copy is reopened as a stream.
                CloseableKt.closeFinally(document, null);
                fileInputStream = new FileInputStream(tempFile);
                // The file is deleted right after the stream opens. On Android's Linux file
                // system, the open stream can still read the unlinked file.
                tempFile.delete();
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(destination.getFileDescriptor());
                try {
                    // Copies 8 KB at a time until read returns -1. For example, a 20,000-byte file
                    // takes reads of 8192, 8192 and 3616 bytes.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int bytesRead = fileInputStream.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                } catch (Throwable error) {
                    // closeFinally closes the stream and attaches any close failure to the
                    // original error, which is then rethrown.
                    CloseableKt.closeFinally(fileOutputStream, error);
                    throw error;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable error) {
                CloseableKt.closeFinally(fileInputStream, error);
                throw error;
            }
            CloseableKt.closeFinally(fileInputStream, null);
            // Reported only after both streams are closed, so the destination holds the complete
            // file.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            // Every exception is reported to the framework with its message and, when a listener
            // is set, to the listener.
            callback.onWriteFailed(e.getMessage());
            PrintCallback printCallback = PrintHelper.listener;
            if (printCallback != null) {
                printCallback.onPrintError(e);
            }
        }
    }
}
