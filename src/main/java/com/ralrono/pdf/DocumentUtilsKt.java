package com.ralrono.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.app.file.FileUtils;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import com.dortalor.global.data.domain.model.DocumentItem;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public abstract class DocumentUtilsKt {

    /**
     * Lowercase extensions without the dot, matched only by isSupportedExtension; isPdfDocument
     * uses its own suffix test instead.
     */
    public static final Set supportedExtensions = ArraysKt.toSet(new String[]{"pdf", "xps", "mobi", "fb2", "epub", "txt"});

    public static final String formatFileSize(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "<this>");
        float bytes = documentItem.size;
        // Units step at 1024, 1024^2 and 1024^3 (1.0737418E9), and float division keeps decimals,
        // e.g. 1536 bytes gives "1.5 KB" and 1048576 gives "1.0 MB". Reading size as float loses
        // precision on very large files.
        return bytes < 1024.0f ? bytes + " B" : bytes < 1048576.0f ? (bytes / 1024) + " KB" : bytes < 1.0737418E9f ? ((bytes / 1024) / 1024) + " MB" : (((bytes / 1024) / 1024) / 1024) + " GB";
    }

    public static final String formatFileSizeKb(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "<this>");
        // Sizes under 1024 bytes are returned unformatted, e.g. 512 gives "0.5kb". Larger ones get
        // two decimals in the default locale, so 2048 gives "2.00kb" or "2,00kb".
        double size = documentItem.size / 1024.0d;
        if (size < 1.0d) {
            return size + "kb";
        }
        Locale locale = Locale.getDefault();
        Object[] args = new Object[1];
        args[0] = Double.valueOf(size);
        return String.format(locale, "%.2fkb", Arrays.copyOf(args, args.length));
    }

    public static final int getPageCount(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "<this>");
        // Only paths ending in pdf are opened; any other path, and any failure to open or parse,
        // yields 0.
        if (isPdfDocument(documentItem)) {
            try {
                // Descriptor and renderer are each closed through closeFinally on both the normal
                // and the failing path, rethrowing the first error. The outer catch only handles
                // Exception, so an Error still propagates.
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(documentItem.path), ParcelFileDescriptor.MODE_READ_ONLY);
                int pageCount;
                try {
                    // PdfRenderer's constructor throws for a file that is not a readable PDF,
                    // which ends in the 0 result.
                    PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                    try {
                        pageCount = pdfRenderer.getPageCount();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            AutoCloseableKt.closeFinally(pdfRenderer, error);
                        }
                    }
                    AutoCloseableKt.closeFinally(pdfRenderer, null);
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(descriptor, error);
                    }
                }
                CloseableKt.closeFinally(descriptor, null);
                return pageCount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static final boolean isHwpDocument(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "<this>");
        // Case-insensitive suffix test on the whole path with no dot required, so any path ending
        // in those letters matches.
        return StringsKt.endsWith(documentItem.path, "hwp", true) || StringsKt.endsWith(documentItem.path, "hwpx", true);
    }

    public static final boolean isPdfDocument(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "<this>");
        // Also needs no dot, so a name that merely ends in pdf without an extension counts as PDF.
        return StringsKt.endsWith(documentItem.path, "pdf", true);
    }

    public static final boolean isSupportedExtension(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "<this>");
        // Takes the text after the last dot, or an empty string when there is none, lowercased
        // with Locale.ROOT so the result does not depend on the device language; the empty string
        // is not in the set.
        String extension = StringsKt.substringAfterLast(documentItem.path, '.', "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
        return supportedExtensions.contains(extension);
    }

    public static final DocumentItem toDocumentItem(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        String fileType = FileUtils.getMimeType(file);
        long length = file.length();
        long lastModified = file.lastModified();
        // A new item with id 0 and every boolean false, filled from the file's name, absolute
        // path, MIME type from FileUtils, length and last-modified time.
        return new DocumentItem(0L, name, absolutePath, fileType, length, lastModified, false, false, false, false, false, false, false, 0L, 0, "", 0, "", "");
    }

    public static final DocumentItem toDocumentItemWithPdfFlag(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        String fileType = FileUtils.getMimeType(file);
        long length = file.length();
        long lastModified = file.lastModified();
        return new DocumentItem(0L, name, absolutePath, fileType, length, lastModified, false, false, false, false, true, false, false, 0L, 0, "", 0, "", "");
    }
}
