/*
 * Builds the DocumentListAdapter for a SearchFragment: each invoke wraps three of the fragment's
 * click handlers as callbacks and pairs them with the fragment's lifecycle coroutine scope. The
 * factory holds only the fragment, so repeated calls make new adapters rather than sharing one.
 */
package com.dortalor.pdf.reader.presentation.search;

import com.app.document.DocumentListAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

public final class SearchAdapterFactory implements Function0 {
    public final SearchFragment fragment;

    public SearchAdapterFactory(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SearchFragment fragment = this.fragment;
        // Each callback is given the fragment with the name and JVM descriptor of the
        // SearchFragment method it stands for, each taking one DocumentItem.
        SearchFragment$searchAdapter$2$1 onItemClick = new SearchFragment$searchAdapter$2$1(1, fragment, SearchFragment.class,
                "handleClickItem", "handleClickItem(Lcom/dortalor/global/data/domain/model/DocumentItem;)V", 0);
        SearchFragment$searchAdapter$2$2 onOptionClick = new SearchFragment$searchAdapter$2$2(1, fragment, SearchFragment.class,
                "handleClickOption", "handleClickOption(Lcom/dortalor/global/data/domain/model/DocumentItem;)V", 0);
        SearchFragment$searchAdapter$2$3 onUnFavoriteClick = new SearchFragment$searchAdapter$2$3(1, fragment, SearchFragment.class,
                "handleClickUnFavorite", "handleClickUnFavorite(Lcom/dortalor/global/data/domain/model/DocumentItem;)V", 0);
        // That scope is cancelled when the fragment's lifecycle is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // The argument order must match DocumentListAdapter's constructor: item, option and
        // unfavorite callbacks, then LifecycleOwnerKt.getLifecycleScope(fragment), the "home_native_list_file" key and the flag.
        return new DocumentListAdapter(onItemClick, onOptionClick, onUnFavoriteClick, lifecycleScope, "home_native_list_file", false);
    }
}
