/*
 * Pairs a lifecycle owner with its own ViewModelStore; the owner must also implement
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.lib.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelProviderFactory {
    public static ViewModelStoreHolder create(LifecycleOwner owner) {
        return new ViewModelStoreHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
