/*
 * Supplies Striped instances sized by numStripes, through Striped.a for kind 0 and Striped.c for
 * every other kind.
 */
package com.ralrono.concurrent;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedSupplier implements Supplier {
   public final int kind;
   public final int numStripes;

   /**
    * The stripe count comes first and the kind second, the reverse of the field order.
    */
   public StripedSupplier(int numStripes, int kind) {
      super();
      this.kind = kind;
      this.numStripes = numStripes;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return Striped.a(this.numStripes);
         default:
            return Striped.c(this.numStripes);
      }
   }
}
