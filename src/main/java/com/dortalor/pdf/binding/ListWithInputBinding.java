/*
 * Groups a LinearLayout root with a title, a text input and a RecyclerView, all supplied by the
 * caller. It only stores these references and performs no lookup, so the caller decides which
 * views they are and whether any is null. getRoot returns the LinearLayout.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListWithInputBinding implements ViewBinding {
    public final AppCompatEditText input;

    public final RecyclerView list;

    public final LinearLayout rootView;

    public final AppCompatTextView title;

    public ListWithInputBinding(LinearLayout rootView,
            AppCompatTextView title, AppCompatEditText input,
            RecyclerView list) {
        this.rootView = rootView;
        this.title = title;
        this.input = input;
        this.list = list;
    }


    @Override
    public View getRoot() {
        return rootView;
    }
}
