/*
 * Implements ImageProcessor: converting images into a PDF, merging PDFs, and saving, removing and
 * listing signatures. Each of the four suspending operations switches to Dispatchers.IO with
 * withContext and hands the work, along with this instance, to a top-level helper function. The
 * signature listing returns its helper's Flow without switching dispatchers. The static
 * decodeUprightBitmap and rotateBitmap load an image file and turn it upright, and decoding
 * failures come back as a Kotlin Result failure instead of being thrown.
 */
package com.dortalor.global.data.datasource.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.core.datasource.ImageProcessor;
import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.DefaultCoroutineDispatchers;
import com.app.errors.LocalErrorMapper;
import com.dortalor.global.data.database.dao.SignatureEntityDao;
import com.dortalor.global.domain.model.Signature;
import androidx.exifinterface.media.ExifInterface;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ToolPdfDataSourceImpl implements ImageProcessor {
    /**
     * These fields are public so the helper functions that receive this instance can reach the
     * context, error mapper and signature DAO.
     */
    public final Context context;
    public final CoroutineDispatchers appCoroutineDispatchers;
    public final LocalErrorMapper localErrorMapper;
    public final SignatureEntityDao signatureEntityDao;

    public ToolPdfDataSourceImpl(Context context, CoroutineDispatchers appCoroutineDispatchers, LocalErrorMapper localErrorMapper, SignatureEntityDao signatureEntityDao) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        Intrinsics.checkNotNullParameter(localErrorMapper, "localErrorMapper");
        Intrinsics.checkNotNullParameter(signatureEntityDao, "signatureEntityDao");
        this.context = context;
        this.appCoroutineDispatchers = appCoroutineDispatchers;
        this.localErrorMapper = localErrorMapper;
        this.signatureEntityDao = signatureEntityDao;
    }

    // Decodes the image and turns it upright by its EXIF orientation (3, 6, 8 = 180, 90, 270 degrees).
    public static final Object decodeUprightBitmap(ToolPdfDataSourceImpl toolPdfDataSourceImpl, File file) {
        // This dereference sits outside the try block, so a null instance throws at once instead
        // of becoming a failure result.
        toolPdfDataSourceImpl.getClass();
        Object result;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            Bitmap bitmap;
            try (FileInputStream stream = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(stream);
            }
            // decodeStream returns null for data it cannot decode. The null check then throws
            // inside the try, which turns an unreadable file into a failure result.
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeStream(...)");
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // A missing orientation tag defaults to normal. Any value other than 3, 6 or 8,
            // including the mirrored ones, returns the decoded bitmap without rotation. For
            // example, orientation 6 calls rotateBitmap(bitmap, 90), so a 4000x3000 image comes
            // back as 3000x4000.
            result = orientation != 3 ? orientation != 6 ? orientation != 8 ? bitmap : rotateBitmap(bitmap, 270) : rotateBitmap(bitmap, 90) : rotateBitmap(bitmap, 180);
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        // The failure is only logged and is still returned, so callers get either a Bitmap or a
        // Result.Failure and must check which one they have.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
        return result;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int i) {
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        // Filtering is on, so the rotated copy is smoothed. For 90 or 270 degrees, its width and
        // height are swapped.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        return createBitmap;
    }

    @Override // com.core.datasource.ImageProcessor
    public final Object convertImageToPDF(String outputPath, ArrayList list, Continuation frame) {
        ((DefaultCoroutineDispatchers) this.appCoroutineDispatchers).getClass();
        // The cast above requires the injected dispatchers to be a DefaultCoroutineDispatchers and
        // throws ClassCastException otherwise. The work itself runs on Dispatchers.IO, and the
        // caller's continuation frame resumes with the helper's result.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> ConvertImageToPdfKt.convertImageToPdf(this, outputPath, list, continuation), frame);
    }

    @Override // com.core.datasource.ImageProcessor
    public final Object mergePdfByPaths(ArrayList pdfFilePaths, long timestamp, String outputPath, Continuation frame) {
        ((DefaultCoroutineDispatchers) this.appCoroutineDispatchers).getClass();
        // The helper takes the output path first and the list of paths last, which is the reverse
        // of this method's parameter order.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> MergePdfByPathsKt.mergePdfByPaths(this, outputPath, timestamp, pdfFilePaths, continuation), frame);
    }

    @Override // com.core.datasource.ImageProcessor
    public final Object removeSignature(Signature signature, Continuation frame) {
        ((DefaultCoroutineDispatchers) this.appCoroutineDispatchers).getClass();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> RemoveSignatureContinuationKt.removeSignature(this, signature, continuation), frame);
    }

    @Override // com.core.datasource.ImageProcessor
    public final Object saveSignature(Signature signature, Continuation frame) {
        ((DefaultCoroutineDispatchers) this.appCoroutineDispatchers).getClass();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> SaveSignatureContinuationKt.saveSignature(this, signature, continuation), frame);
    }

    @Override // com.core.datasource.ImageProcessor
    public final kotlinx.coroutines.flow.Flow getAllSignature() {
        // There is no withContext here, so this method does no switch to the IO dispatcher.
        return GetAllSignatureKt.getAllSignature(this);
    }
}
