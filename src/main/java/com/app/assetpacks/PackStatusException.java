/*
 * SessionTask subclass that adds a status code, a long and a detail string to the code and name
 * passed to the superclass.
 */
package com.app.assetpacks;

import com.app.session.SessionTask;

public final class PackStatusException extends SessionTask {
   public final int code;
   public final long length;
   public final String detail;

   public PackStatusException(int code, String name, int status, long mode, String info) {
      super(code, name);
      // The field code receives status, not the first constructor argument, which goes to super.
      this.code = status;
      this.length = mode;
      this.detail = info;
   }
}
