/*
 * Provider that builds a context-based object on each get(): kind 0 yields a new AssetPackStore,
 * any other kind the result of ContextModule.create.
 */
package com.app.assetpacks;

import android.content.Context;

import com.app.context.ContextModule;
import com.app.playcore.ValueProvider;

public final class ComponentGetter implements ValueProvider {
   public final int kind;
   public final ComponentHolder owner;

   public ComponentGetter(ComponentHolder owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // owner.module must be a ContextModule, or the cast throws ClassCastException.
            Context context2 = ((ContextModule)this.owner.module).context;
            return new AssetPackStore(context2);
         default:
            Context context = ((ContextModule)this.owner.module).context;
            return ContextModule.create(context);
      }
   }
}
