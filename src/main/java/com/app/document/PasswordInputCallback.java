/*
 * Takes a password string and passes it, with the stored document and flag, to one of two
 * fragments that kind selects.
 */
package com.app.document;

import androidx.annotation.Nullable;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PasswordInputCallback implements Function1 {
    /**
     * For kind 0 the fragment must be a DocumentListFragment, for any other kind a
     * RecentFavoriteFragment, or invoke throws ClassCastException.
     */
    public final int kind;
    public final BaseFragment fragment;
    public final DocumentItem item;
    public final boolean flag;

    public PasswordInputCallback(BaseFragment fragment, DocumentItem item, boolean flag, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.flag = flag;
    }

    @Override
    @Nullable
    public Object invoke(@Nullable Object input) {
        switch (this.kind) {
            case 0 -> {
                String passwordInput = (String) input;
                DocumentListFragment this$0 = (DocumentListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DocumentItem document = this.item;
                Intrinsics.checkNotNullParameter(document, "$document");
                // A null input fails here, before the fragment is called.
                Intrinsics.checkNotNullParameter(passwordInput, "passwordInput");
                // The entered password is passed into DocumentItem.copy, and the resulting item
                // goes with flag to handleShowAdsWhenOpenFile.
                this$0.handleShowAdsWhenOpenFile(DocumentItem.copy(document, 0L, null, null, 0L, false, false, false, false, 0L, passwordInput, 0, null, 491519), flag);
                return Unit.INSTANCE;
            }
            default -> {
                // Returns whatever retryOpenWithPassword returns, while kind 0 always returns
                // Unit.INSTANCE.
                return RecentFavoriteFragment.retryOpenWithPassword((RecentFavoriteFragment) this.fragment, this.item, flag,
                        (String) input);
            }
        }
    }
}
