/*
 * Immutable state for the search screen: the selected screen and file tabs, the result list,
 * optional error text, and loading and keyboard flags. A mask constructor fills in defaults, and
 * the static copy rebuilds a state while keeping chosen fields. equals, hashCode and toString all
 * cover the six fields. The main constructor rejects null tabs and null data, so only error may be
 * null in any state built.
 */
package com.ralrono.search;

import com.ralrono.effects.HashCombiner;
import com.app.util.BuilderUtil;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.document.ScreenTab;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SearchUiState {
    public final ScreenTab screenTab;
    public final FileTab fileTab;
    public final List data;
    /**
     * null means there is no error.
     */
    public final String error;
    public final boolean isLoading;
    public final boolean isShowingKeyboard;

    // Bits of i select the defaults for the first five arguments
    public SearchUiState(ScreenTab screenTab, FileTab fileTab, List data, String str, boolean z, int i) {
        // isShowingKeyboard is always true from this constructor, whatever z or the mask say, and
        // bit 32 is not read. With mask 63, as SearchViewModel uses, every null passed in is
        // replaced: ALL, PDF, an empty list, no error and loading true.
        this((i & 1) != 0 ? ScreenTab.ALL : screenTab, (i & 2) != 0 ? FileTab.PDF : fileTab,
                (i & 4) != 0 ? EmptyList.INSTANCE : data, (i & 8) != 0 ? null : str, (i & 16) != 0 ? true : z, true);
    }

    public SearchUiState(ScreenTab screenTab, FileTab fileTab, List data, String str, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(screenTab, "screenTab");
        Intrinsics.checkNotNullParameter(fileTab, "fileTab");
        Intrinsics.checkNotNullParameter(data, "data");
        this.screenTab = screenTab;
        this.fileTab = fileTab;
        this.data = data;
        this.error = str;
        this.isLoading = z;
        this.isShowingKeyboard = z2;
    }

    /**
     * Bit 1 keeps the source's screenTab, bit 2 its fileTab and bit 32 its isShowingKeyboard.
     * data, error and isLoading always come from the source, whatever the mask. Example: copy(s,
     * null, FileTab.PDF, false, 1) keeps s.screenTab, sets fileTab to PDF and sets
     * isShowingKeyboard to false.
     */
    public static SearchUiState copy(SearchUiState searchUiState, ScreenTab screenTab, FileTab fileTab, boolean z, int i) {
        if ((i & 1) != 0) {
            screenTab = searchUiState.screenTab;
        }
        if ((i & 2) != 0) {
            fileTab = searchUiState.fileTab;
        }
        List data = searchUiState.data;
        String str2 = searchUiState.error;
        boolean z2 = searchUiState.isLoading;
        if ((i & 32) != 0) {
            z = searchUiState.isShowingKeyboard;
        }
        searchUiState.getClass();
        // A null tab that stayed because its bit was clear makes this throw.
        Intrinsics.checkNotNullParameter(screenTab, "screenTab");
        Intrinsics.checkNotNullParameter(fileTab, "fileTab");
        Intrinsics.checkNotNullParameter(data, "data");
        return new SearchUiState(screenTab, fileTab, data, str2, z2, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchUiState)) {
            return false;
        }
        SearchUiState searchUiState = (SearchUiState) obj;
        // Enum fields compare by identity. data and error below use null-safe equality.
        if (this.screenTab != searchUiState.screenTab) {
            return false;
        }
        if (this.fileTab != searchUiState.fileTab) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, searchUiState.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, searchUiState.error)) {
            return false;
        }
        if (this.isLoading != searchUiState.isLoading) {
            return false;
        }
        return this.isShowingKeyboard == searchUiState.isShowingKeyboard;
    }

    @Override
    public final int hashCode() {
        // Starts from screenTab's hash times 31 plus fileTab's hash, multiplies by 31 and folds in
        // data through BuilderUtil.mixHash.
        int d = BuilderUtil.mixHash((this.fileTab.hashCode() + (this.screenTab.hashCode() * 31)) * 31, 31, this.data);
        String str = this.error;
        // A null error adds 0. The sum times 31 is combined with isLoading, then
        // isShowingKeyboard's hash is added: 1231 for true, 1237 for false.
        return Boolean.hashCode(this.isShowingKeyboard) + HashCombiner.mixHash((d + (str == null ? 0 : str.hashCode())) * 31, 31, this.isLoading);
    }

    @Override
    public final String toString() {
        return "SearchUiState(screenTab=" + this.screenTab + ", fileTab=" + this.fileTab + ", data=" + this.data + ", error=" + this.error + ", isLoading=" + this.isLoading + ", isShowingKeyboard=" + this.isShowingKeyboard + ")";
    }
}
