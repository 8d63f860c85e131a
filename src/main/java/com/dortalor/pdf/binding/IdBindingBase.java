/*
 * Abstract ViewDataBinding base that passes the root, the observable field count and the binding
 * component straight to the parent constructor and adds nothing else.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IdBindingBase extends ViewDataBinding {

    public IdBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

}
