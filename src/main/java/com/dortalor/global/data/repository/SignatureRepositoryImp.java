/*
 * Exposes signature storage backed by ToolPdfDataSourceImpl. Reads come straight from the data
 * source as a Flow. Removal and both save operations are suspend-style methods that move to the IO
 * dispatcher and run a new action object bound to this repository and the given arguments.
 */
package com.dortalor.global.data.repository;

import android.graphics.Bitmap;

import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl;
import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.markers.MarkerC;
import com.dortalor.global.domain.model.Signature;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureRepositoryImp implements MarkerC {

    public final ToolPdfDataSourceImpl toolPdfDataSource;

    public final CoroutineDispatchers appCoroutineDispatchers;



    /**
     * Both dependencies are checked for null up front, so a missing argument fails at construction
     * rather than at the first call.
     */
    public SignatureRepositoryImp(ToolPdfDataSourceImpl toolPdfDataSource, CoroutineDispatchers appCoroutineDispatchers) {
        Intrinsics.checkNotNullParameter(toolPdfDataSource, "toolPdfDataSource");
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        this.toolPdfDataSource = toolPdfDataSource;
        this.appCoroutineDispatchers = appCoroutineDispatchers;
    }


    /**
     * Returns the data source's Flow as is; no dispatcher switch is added here.
     */
    public final kotlinx.coroutines.flow.Flow getAllSignature() {
        return toolPdfDataSource.getAllSignature();
    }

    // Each operation runs its work on the IO dispatcher.
    public final Object removeSignature(Signature signature, Continuation continuation) {
        // Returns either the result or the coroutine suspension marker, following Kotlin's suspend
        // calling convention. A new RemoveSignatureAction is built on each call.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, frame) -> new RemoveSignatureAction(this, signature).invoke(frame), continuation);
    }



    /**
     * The bitmap and name are bound into a new SaveBitmapToImageAction; neither is checked for
     * null here.
     */
    public final Object saveBitmapToImage(Bitmap bitmap, String name, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, frame) -> new SaveBitmapToImageAction(this, bitmap, name).invoke(frame), continuation);
    }



    /**
     * Same pattern as removal, with the signature bound into a new SaveSignatureAction.
     */
    public final Object saveSignature(Signature signature, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, frame) -> new SaveSignatureAction(this, signature).invoke(frame), continuation);
    }


}
