/*
 * Factory for ResourceLoader and DataUrlLoader instances; kind chooses both the delegate made in
 * the constructor and the loader that build returns.
 */
package com.lib.loading;

import com.lib.analytics.AnalyticsHolder;
import com.lib.httpcore.ObjectPool;
import com.lib.model.Decoder;
import com.lib.model.LoaderContext;
import com.lib.model.ModelLoader;
import com.lib.model.ShapeAppearanceModel;
import com.lib.stream.DataUrlLoader;

public final class ResourceLoaderFactory implements ShapeAppearanceModel {
    public static volatile ObjectPool sharedPool;
    public final int kind;
    public final Object delegate;

    public ResourceLoaderFactory(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = new Decoder(3);
                return;
            case 2:
                this.delegate = new AnalyticsHolder(2);
                return;
            default:
                // Double-checked locking on the volatile field creates at most one ObjectPool, so
                // every factory that takes this branch shares the same pool.
                if (sharedPool == null) {
                    synchronized (ResourceLoaderFactory.class) {
                        if (sharedPool == null) {
                            sharedPool = new ObjectPool();
                        }
                    }
                }
                this.delegate = sharedPool;
                return;
        }
    }

    @Override // com.lib.model.ShapeAppearanceModel
    public final ModelLoader build(LoaderContext loaderContext) {
        // Kind 0 builds a kind-0 loader and kind 1 builds a kind-2 loader; only kinds 0, 1 and 2
        // give build a delegate that matches the cast it applies.
        switch (this.kind) {
            case 0:
                return new ResourceLoader((ObjectPool) this.delegate, 0);
            case 1:
                return new ResourceLoader((Decoder) this.delegate, 2);
            default:
                return new DataUrlLoader((AnalyticsHolder) this.delegate);
        }
    }
}
