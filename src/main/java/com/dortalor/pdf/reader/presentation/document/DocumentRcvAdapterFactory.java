/*
 * Builds the fragment's DocumentListAdapter on demand. invoke wires three of the fragment's
 * handlers in as function references, then reads the fragment's lifecycle coroutine scope, its
 * native in-list screen name and the main view model's isTestingMain2 value. It returns a new
 * adapter on every call.
 */
package com.dortalor.pdf.reader.presentation.document;

import com.app.document.DocumentListAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class DocumentRcvAdapterFactory implements Function0 {
    public final DocumentListFragment fragment;

    public DocumentRcvAdapterFactory(DocumentListFragment documentListFragment) {
        this.fragment = documentListFragment;
    }

    @Override
    public final Object invoke() {
        DocumentListFragment fragment = this.fragment;
        // Guards the captured fragment reference before any handler is bound to it.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // According to its descriptor, handleClickItem takes a DocumentItem and a boolean, while
        // the other two handlers take only a DocumentItem.
        DocumentListFragment$documentRcvAdapter$2$1 clickItem = new DocumentListFragment$documentRcvAdapter$2$1(1, fragment, DocumentListFragment.class, "handleClickItem", "handleClickItem(Lcom/dortalor/global/data/domain/model/DocumentItem;Z)V", 0);
        DocumentListFragment$documentRcvAdapter$2$2 clickOption = new DocumentListFragment$documentRcvAdapter$2$2(1, fragment, DocumentListFragment.class, "handleClickOption", "handleClickOption(Lcom/dortalor/global/data/domain/model/DocumentItem;)V", 0);
        DocumentListFragment$documentRcvAdapter$2$3 unFavorite = new DocumentListFragment$documentRcvAdapter$2$3(1, fragment, DocumentListFragment.class, "handleUnFavorite", "handleUnFavorite(Lcom/dortalor/global/data/domain/model/DocumentItem;)V", 0);
        String nativeInListScreenName = fragment.getNativeInListScreenName();
        // Coroutines launched in this scope are cancelled when the fragment's lifecycle is
        // destroyed.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // The screen name and isTestingMain2() are read once, when the adapter is built, so the
        // fragment and its main view model must be reachable at this point.
        return new DocumentListAdapter(clickItem, clickOption, unFavorite, scope, nativeInListScreenName, fragment.getMainViewModel().isTestingMain2());
    }
}
