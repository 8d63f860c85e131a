/*
 * Supplies a lock on each call: kind 0 returns Striped.b(), and any other kind a new
 * ReentrantReadWriteLock.
 */
package com.ralrono.concurrent;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockSupplier implements Supplier {
   /**
    * Fixed at construction; only 0 is treated specially.
    */
   public final int kind;

   public LockSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return Striped.b();
         default:
            return new ReentrantReadWriteLock();
      }
   }
}
