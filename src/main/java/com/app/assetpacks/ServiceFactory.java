/*
 * Provider that builds one of two objects from the same five providers, chosen by kind. Kind 0
 * builds f, any other kind builds o. Both take the session from sessionProvider and a lazily
 * wrapped context, but they use stateProvider, clockProvider and configProvider in different
 * roles, so the provider bound to each constructor slot must match the kind.
 */
package com.app.assetpacks;

import com.app.inject.ProviderAdapter;
import com.app.playcore.LazyProvider;
import com.app.playcore.ValueProvider;
import com.google.android.play.core.assetpacks.b;
import com.google.android.play.core.assetpacks.f;
import com.google.android.play.core.assetpacks.j;
import com.google.android.play.core.assetpacks.o;

public final class ServiceFactory implements ValueProvider {
   public final LazyProvider sessionProvider;
   public final ContextProvider context;
   public final LazyProvider stateProvider;
   public final LazyProvider clockProvider;
   public final LazyProvider configProvider;
   /**
    * 0 picks the f branch; every other value picks the o branch.
    */
   public final int kind;

   public ServiceFactory(LazyProvider sessionProvider, ContextProvider context, LazyProvider stateProvider, LazyProvider clockProvider, LazyProvider configProvider, int kind) {
      this.kind = kind;
      this.sessionProvider = sessionProvider;
      this.context = context;
      this.stateProvider = stateProvider;
      this.clockProvider = clockProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            b session = (b)this.sessionProvider.get();
            // Each get() builds new ProviderAdapter and LazyProvider wrappers, so no wrapper is
            // shared between calls.
            ProviderAdapter contextAdapter = new ProviderAdapter(this.context, 25);
            LazyProvider lazyContext = new LazyProvider(contextAdapter);
            ProviderAdapter stateAdapter = new ProviderAdapter(this.stateProvider, 25);
            LazyProvider lazyState = new LazyProvider(stateAdapter);
            // Here clockProvider must yield a PackMetadataProvider and configProvider a
            // PackConfig, or the casts throw.
            PackMetadataProvider metadata = (PackMetadataProvider)this.clockProvider.get();
            PackConfig config = (PackConfig)this.configProvider.get();
            return new f(session, lazyContext, lazyState, metadata, config);
         default:
            b otherSession = (b)this.sessionProvider.get();
            ProviderAdapter otherContextAdapter = new ProviderAdapter(this.context, 25);
            LazyProvider otherLazyContext = new LazyProvider(otherContextAdapter);
            // In this branch stateProvider is read at once and must yield a j, clockProvider is
            // only wrapped, and configProvider must yield a PackMetadataProvider.
            j state = (j)this.stateProvider.get();
            ProviderAdapter clockAdapter = new ProviderAdapter(this.clockProvider, 25);
            LazyProvider lazyClock = new LazyProvider(clockAdapter);
            PackMetadataProvider otherMetadata = (PackMetadataProvider)this.configProvider.get();
            return new o(otherSession, otherLazyContext, state, lazyClock, otherMetadata);
      }
   }
}
