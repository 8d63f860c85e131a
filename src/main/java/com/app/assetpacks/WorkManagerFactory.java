/*
 * Provider keyed by kind: kind 0 returns a new PackStateCache for the owner's context, any other
 * kind the WorkManager instance for that context.
 */
package com.app.assetpacks;

import android.content.Context;

import androidx.work.WorkManager;

import com.app.context.ContextModule;
import com.app.playcore.ValueProvider;
import com.app.util.BottomAppBarTarget;

public final class WorkManagerFactory implements ValueProvider {
   public final ComponentHolder owner;
   public final int kind;

   public WorkManagerFactory(ComponentHolder owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // Each kind 0 call creates a separate cache, so a cached version code lives only in
            // the instance returned.
            Context context2 = ((ContextModule)this.owner.module).context;
            return new PackStateCache(context2);
         default:
            Context context = ((ContextModule)this.owner.module).context;
            WorkManager workManager = WorkManager.getInstance(context);
            BottomAppBarTarget.checkNotNull(workManager);
            return workManager;
      }
   }
}
