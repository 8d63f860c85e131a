/*
 * Pairs a part's headers with its body, both fixed at construction.
 */
package com.ralrono.httpcore;

public final class MultipartPart {
   public final Headers headers;
   public final HttpBody body;

   public MultipartPart(Headers headers, HttpBody body) {
      super();
      this.headers = headers;
      this.body = body;
   }
}
