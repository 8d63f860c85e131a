/*
 * ViewModel that owns a ShapeAppearanceBuilder collection and empties it when the ViewModel is
 * cleared; FACTORY is a shared ViewModelFactory built with argument 1.
 */
package com.lib.loader;

import com.lib.collection.ShapeAppearanceBuilder;
import androidx.lifecycle.ViewModel;
import com.lib.util.StringBuilderUtil;
import com.lib.viewmodel.ViewModelFactory;

public final class CleanupViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(1);
    public final ShapeAppearanceBuilder observers = new ShapeAppearanceBuilder();

    @Override // com.lib.lifecycle.ViewModelBase
    public final void onCleared() {
        super.onCleared();
        ShapeAppearanceBuilder shapeAppearanceBuilder = this.observers;
        if (shapeAppearanceBuilder.size() > 0) {
            StringBuilderUtil.checkNotEmpty(shapeAppearanceBuilder.get(0));
            throw null;
        }
        // Nulling each used slot drops the references held by the backing array; count and
        // finalized are then reset, so the collection reads as empty and can be reused.
        Object[] objArr = shapeAppearanceBuilder.elements;
        for (int i = 0; i < shapeAppearanceBuilder.count; i++) {
            objArr[i] = null;
        }
        shapeAppearanceBuilder.count = 0;
        shapeAppearanceBuilder.finalized = false;
    }
}
