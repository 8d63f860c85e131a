/*
 * Handles the result of an activity launched from DocumentListFragment. On a -1 result code it
 * starts the fragment's rate and add-widget coroutines in its lifecycle scope and runs a
 * DocumentListCallback against the fragment. Any other result is ignored.
 */
package com.dortalor.pdf.reader.presentation.document;

import androidx.activity.result.ActivityResult;

import com.dortalor.pdf.reader.utils.CommonExtKt;
import com.sybelix.coroutines.CoroutineLauncher;
import com.sybelix.result.ResultCallback;
import com.app.document.DocumentListCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentResultCallback implements ResultCallback {
    public final DocumentListFragment fragment;

    public DocumentResultCallback(DocumentListFragment documentListFragment) {
        this.fragment = documentListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        DocumentListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // -1 is the value of Activity.RESULT_OK; a cancelled result, 0, or any other code falls
        // through with no effect.
        if (it.a == -1) {
            // launch returns at once, so both coroutines are started before runOnFragment below
            // runs, and their order of completion is not fixed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new DocumentListFragment$handleShowRate$1(fragment, null), 3);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new DocumentListFragment$handleShowAddWidget$1(fragment, null), 3);
            CommonExtKt.runOnFragment(fragment, new DocumentListCallback(fragment, 1));
        }
    }
}
