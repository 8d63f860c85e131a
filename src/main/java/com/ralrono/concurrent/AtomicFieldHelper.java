package com.ralrono.concurrent;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class AtomicFieldHelper {
   // Retries the swap while the field still holds the expected value.
   public static boolean compareAndSetField(Unsafe unsafe, AbstractFuture future, long offset, Object expected, Object update) {
      do {
         if (unsafe.compareAndSwapObject(future, offset, expected, update)) {
            return true;
         }
      } while (unsafe.getObject(future, offset) == expected);
      // Returns false only once the field holds a value other than expected. A failed swap with
      // the value unchanged loops again.
      return false;
   }
}
