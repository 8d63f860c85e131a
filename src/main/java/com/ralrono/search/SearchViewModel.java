/*
 * Holds the search screen's state: an m created by z.c from an all-default SearchUiState, and a v
 * built around that same object.
 */
package com.ralrono.search;

import com.ralrono.fu.v;
import com.ralrono.fu.z;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.m;

public final class SearchViewModel extends ViewModel {
    public final m uiState = z.c(new SearchUiState(null, null, null, null, false, 63));
    /**
     * Must stay after uiState: field initializers run in order, and uiState would otherwise still
     * be null here.
     */
    public final v stateHolder = new v(uiState);
}
