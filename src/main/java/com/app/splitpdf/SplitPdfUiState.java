/*
 * Immutable snapshot of the split PDF screen: loading and search flags, the chosen document and
 * its page count, the selected pages, the preview items, the select-all state and the password.
 * copy$default builds a changed copy in which each set bit of a mask keeps the old value. equals,
 * hashCode and toString cover all eight fields in declaration order, so two states with the same
 * values compare equal.
 */
package com.app.splitpdf;

import com.app.builder.BuilderUtil;
import com.ralrono.effects.HashCombiner;
import com.app.helpers.ShapeHelper;
import com.dortalor.global.data.domain.model.DocumentItem;

import java.util.List;

public final class SplitPdfUiState {
    /**
     * May be null, in which case it is compared null-safely and hashed as 0.
     */
    public final DocumentItem filePdfSelected;
    public final boolean isInSelectAll;
    public final boolean isLoading;
    /**
     * Untyped list, stored by reference; both lists are checked non-null in the constructor and in
     * copy$default.
     */
    public final List listPageSelected;
    public final List listPdfPreview;
    /**
     * May be null, in which case it is compared null-safely and hashed as 0.
     */
    public final String password;
    public final boolean searchMode;
    public final int totalPage;

    /**
     * Only the two lists are null-checked, and every other argument is stored as given.
     */
    public SplitPdfUiState(boolean isLoading, boolean searchMode, List listPageSelected, DocumentItem filePdfSelected, int totalPage, List listPdfPreview, boolean isInSelectAll, String password) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listPageSelected, "listPageSelected");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listPdfPreview, "listPdfPreview");
        this.isLoading = isLoading;
        this.searchMode = searchMode;
        this.listPageSelected = listPageSelected;
        this.filePdfSelected = filePdfSelected;
        this.totalPage = totalPage;
        this.listPdfPreview = listPdfPreview;
        this.isInSelectAll = isInSelectAll;
        this.password = password;
    }

    /**
     * Mask bits follow parameter order: 1 isLoading, 2 searchMode, 4 listPageSelected, 8
     * filePdfSelected, 16 totalPage, 32 listPdfPreview, 64 isInSelectAll, 128 password. A set bit
     * keeps the state's value and a clear bit takes the argument. For example, mask 254 with
     * isLoading true copies every field except isLoading, which becomes true.
     */
    public static SplitPdfUiState copy$default(SplitPdfUiState state, boolean isLoading, boolean searchMode, List listPageSelected, DocumentItem filePdfSelected, int totalPage, List listPdfPreview, boolean isInSelectAll, String password, int mask) {
        List newListPageSelected;
        boolean newIsInSelectAll;
        DocumentItem newFilePdfSelected;
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        boolean newSearchMode = (mask & 2) != 0 ? state.searchMode : searchMode;
        if ((mask & 4) != 0) {
            newListPageSelected = state.listPageSelected;
        } else {
            newListPageSelected = listPageSelected;
        }
        if ((mask & 8) != 0) {
            newFilePdfSelected = state.filePdfSelected;
        } else {
            newFilePdfSelected = filePdfSelected;
        }
        int newTotalPage = (mask & 16) != 0 ? state.totalPage : totalPage;
        List newListPdfPreview = (mask & 32) != 0 ? state.listPdfPreview : listPdfPreview;
        if ((mask & 64) != 0) {
            newIsInSelectAll = state.isInSelectAll;
        } else {
            newIsInSelectAll = isInSelectAll;
        }
        String newPassword = (mask & 128) != 0 ? state.password : password;
        // The lists are checked again because a clear bit can let a null argument through.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newListPageSelected, "listPageSelected");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newListPdfPreview, "listPdfPreview");
        return new SplitPdfUiState(newIsLoading, newSearchMode, newListPageSelected, newFilePdfSelected, newTotalPage, newListPdfPreview, newIsInSelectAll, newPassword);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitPdfUiState)) {
            return false;
        }
        SplitPdfUiState splitPdfUiState = (SplitPdfUiState) obj;
        if (this.isLoading != splitPdfUiState.isLoading) {
            return false;
        }
        if (this.searchMode != splitPdfUiState.searchMode) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.listPageSelected, splitPdfUiState.listPageSelected)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filePdfSelected, splitPdfUiState.filePdfSelected)) {
            return false;
        }
        if (this.totalPage != splitPdfUiState.totalPage) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.listPdfPreview, splitPdfUiState.listPdfPreview)) {
            return false;
        }
        if (this.isInSelectAll != splitPdfUiState.isInSelectAll) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.password, splitPdfUiState.password)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are folded in the same order as equals, with 31 passed as the step to each
        // helper.
        int hash = BuilderUtil.addHash(HashCombiner.addBooleanHash(Boolean.hashCode(this.isLoading) * 31, 31, this.searchMode), 31, this.listPageSelected);
        DocumentItem documentItem = this.filePdfSelected;
        // A null document adds 0 before the step multiply by 31.
        int withDocument = (hash + (documentItem == null ? 0 : documentItem.hashCode())) * 31;
        int withFlags = HashCombiner.addBooleanHash(BuilderUtil.addHash(ShapeHelper.hashScale(this.totalPage, withDocument, 31), 31, this.listPdfPreview), 31, this.isInSelectAll);
        String str = this.password;
        // A null password adds 0, so only the earlier fields decide the hash.
        return withFlags + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Each list prints through its own toString, and a null document or password prints as
        // null.
        return "SplitPdfUiState(isLoading=" + this.isLoading + ", searchMode=" + this.searchMode + ", listPageSelected=" + this.listPageSelected + ", filePdfSelected=" + this.filePdfSelected + ", totalPage=" + this.totalPage + ", listPdfPreview=" + this.listPdfPreview + ", isInSelectAll=" + this.isInSelectAll + ", password=" + this.password + ")";
    }
}
