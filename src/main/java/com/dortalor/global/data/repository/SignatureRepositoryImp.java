package com.dortalor.global.data.repository;

import android.graphics.Bitmap;

import com.core.datasource.ImageProcessor;
import com.app.concurrency.CoroutineDispatchers;
import com.core.domain.SignatureRepository;
import com.dortalor.global.domain.model.Signature;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureRepositoryImp implements SignatureRepository {

    public final ImageProcessor toolPdfDataSource;

    public final CoroutineDispatchers appCoroutineDispatchers;



    /**
     * The dependencies are public final fields, set once here and never reassigned.
     */
    public SignatureRepositoryImp(ImageProcessor toolPdfDataSource, CoroutineDispatchers appCoroutineDispatchers) {
        // Kotlin's check throws NullPointerException naming the parameter, so wrong wiring fails
        // at construction instead of on first use.
        Intrinsics.checkNotNullParameter(toolPdfDataSource, "toolPdfDataSource");
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        this.toolPdfDataSource = toolPdfDataSource;
        this.appCoroutineDispatchers = appCoroutineDispatchers;
    }


    // Each operation runs its work on the IO dispatcher.
    public final Object removeSignature(Signature signature, Continuation continuation) {
        // The returned Object is either the finished result or the coroutine suspension marker.
        // The caller's continuation resumes once the work completes.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new SignatureRepositoryImp$removeSignature$2(this, signature, null), continuation);
    }



    /**
     * The name argument is passed unchanged to the work block along with the bitmap. This method
     * does not validate it.
     */
    public final Object saveBitmapToImage(Bitmap bitmap, String name, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new SignatureRepositoryImp$saveBitmapToImage$2(this, bitmap, name, null), continuation);
    }



    public final Object saveSignature(Signature signature, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new SignatureRepositoryImp$saveSignature$2(this, signature, null), continuation);
    }


}
