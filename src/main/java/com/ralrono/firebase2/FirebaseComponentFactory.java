/*
 * Firebase component factory whose creation path depends on kind. Kind 0 passes name, a version
 * extractor and the container to LibraryVersionComponent.a. Any other kind passes name, a
 * Component and the container to ComponentMonitor.a.
 */
package com.ralrono.firebase2;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class FirebaseComponentFactory implements ComponentFactory {
   public final int kind;
   public final String name;
   /**
    * Its runtime type must match kind: a VersionExtractor for 0 and a Component otherwise, or
    * create throws ClassCastException.
    */
   public final Object argument;

   public FirebaseComponentFactory(String name, Object argument, int kind) {
      super();
      this.kind = kind;
      this.name = name;
      this.argument = argument;
   }

   @Override
   public final Object create(ComponentContainer container) {
      switch(this.kind) {
      case 0:
         return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor)this.argument, container);
      default:
         return ComponentMonitor.a(this.name, (Component)this.argument, container);
      }
   }
}
