/*
 * Abstract data-binding base that stores the icon and name views, which a subclass maps from its
 * inflated layout and passes in. It declares no bindable variables, and the subclass supplies
 * executeBindings and hasPendingBindings.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIconNameBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView name;

    public ItemIconNameBindingBase(View view, AppCompatImageView icon, AppCompatTextView name) {
        super(view, 0, null);
        this.icon = icon;
        this.name = name;
    }

}
