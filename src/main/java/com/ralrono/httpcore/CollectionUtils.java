/*
 * Static helpers that share no state. They build a request-body group, compare nullable values,
 * merge collections in order without duplicates, build a form-data part named file, pull values
 * out of nested arrays, filter header values, and parse unsigned decimal text. The form-data
 * builder quotes its names through MotionUtils.appendQuotedEscaped.
 */
package com.ralrono.httpcore;

import com.app.builder.HeadersBuilder;
import com.app.collections.HeaderList;
import com.app.text.StringFormatter;
import kotlin.jvm.functions.Function1;
import com.app.group.RequestBodyGroup;
import com.app.header.EmptyHeaderValue;
import com.app.header.HeaderValue;
import kotlin.jvm.internal.Intrinsics;
import com.app.numbers.ParsedInt;
import com.app.numbers.ParsedLong;
import com.app.pdf.JsonPrimitive;
import com.app.pdf.PdfArray;
import com.app.pdf.PdfObject;
import okhttp3.RequestBody;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class CollectionUtils {
   /**
    * Rejects an empty argument list; otherwise passes the varargs array itself, with the value 1,
    * to RequestBodyGroup.
    */
   public static RequestBodyGroup newGroup(Function1... functions) {
      if (functions.length <= 0) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      return new RequestBodyGroup(functions, 1);
   }

   /**
    * Null sorts before any non-null value, and two nulls or the same instance compare as 0, so
    * (null, "a") gives -1 and ("a", null) gives 1.
    */
   public static int compareNullable(Comparable o1, Comparable o2) {
      if (o1 == o2) {
         return 0;
      } else if (o1 != null) {
         return o2 == null ? 1 : o1.compareTo(o2);
      } else {
         return -1;
      }
   }

   /**
    * An empty collection returns target unchanged, even a null target. A null target returns
    * collection as it is, without deduplication. A LinkedHashSet target is mutated in place, and
    * any other target is copied into a new LinkedHashSet, so callers must use the return value.
    */
   public static final Collection mergeUnique(Collection target, Collection collection) {
      Intrinsics.checkNotNullParameter(collection, "collection");
      if (collection.isEmpty()) {
         return target;
      }
      if (target == null) {
         return collection;
      }
      if (target instanceof LinkedHashSet) {
         ((LinkedHashSet) target).addAll(collection);
         return target;
      }
      AbstractCollection newSet = new LinkedHashSet<>(target);
      newSet.addAll(collection);
      return newSet;
   }

   /**
    * For fileName a.txt the only header is Content-Disposition: form-data; name="file";
    * filename="a.txt". A null fileName drops the filename clause.
    */
   public static MultipartPart createFormDataPart(String fileName, RequestBody body) {
      StringBuilder builder = StringFormatter.builderOf("form-data; name=");
      MediaType form = MultipartBody.FORM;
      MotionUtils.appendQuotedEscaped(builder, "file");
      if (fileName != null) {
         builder.append("; filename=");
         MotionUtils.appendQuotedEscaped(builder, fileName);
      }
      String disposition = builder.toString();
      Intrinsics.checkNotNullExpressionValue(disposition, "StringBuilder().apply(builderAction).toString()");
      HeadersBuilder headersBuilder = new HeadersBuilder(2);
      headersBuilder.add("Content-Disposition", disposition);
      Headers headers = headersBuilder.build();
      // A part's own headers may not carry Content-Type or Content-Length; either one fails
      // construction.
      if (headers.get("Content-Type") != null) {
         throw new IllegalArgumentException("Unexpected header: Content-Type");
      }
      if (headers.get("Content-Length") != null) {
         throw new IllegalArgumentException("Unexpected header: Content-Length");
      }
      return new MultipartPart(headers, body);
   }

   public static final boolean equalInts(int a, int b) {
      return a == b;
   }

   /**
    * A primitive yields a one-item list, and any non-array, non-primitive input yields an empty
    * list. For an array, primitive items are taken directly, and a nested array contributes its
    * element at index when that element exists and is primitive. With index 1 and [1, [2, 3],
    * [4]], [4] is too short, giving [1, 3].
    */
   public static List collectValuesAt(int index, PdfObject json) {
      if (index < 0 || index > 1) {
         throw new IllegalArgumentException("Only 0 and 1 are allowed as an index into two-element arrays");
      }
      if (json instanceof JsonPrimitive) {
         ArrayList values = new ArrayList<>(1);
         values.add(((JsonPrimitive) json).getValue());
         return values;
      }
      if (json instanceof PdfArray) {
         ArrayList values = new ArrayList<>();
         for (PdfObject element : (ArrayList<PdfObject>) ((PdfArray) json).items) {
            if (element instanceof JsonPrimitive) {
               values.add(((JsonPrimitive) element).getValue());
               continue;
            }
            if (element instanceof PdfArray) {
               PdfArray pair = (PdfArray) element;
               if (pair.items.size() >= index + 1 && pair.get(index) instanceof JsonPrimitive) {
                  values.add(((JsonPrimitive) pair.get(index)).getValue());
               }
            }
         }
         return values;
      }
      return Collections.emptyList();
   }

   /**
    * Keeps entries other than null and EmptyHeaderValue.INSTANCE in order; an entry that is not a
    * HeaderValue throws ClassCastException.
    */
   public static final HeaderList filterValid(ArrayList values) {
      HeaderList result = new HeaderList();
      for (Object item : values) {
         HeaderValue value = (HeaderValue) item;
         if (value != null && value != EmptyHeaderValue.INSTANCE) {
            result.add(item);
         }
      }
      return result;
   }

   public static int maxOf(int first, int... others) {
      for (int value : others) {
         first = Math.max(first, value);
      }
      return first;
   }

   // Parses an unsigned decimal number; returns null on invalid input or overflow.
   public static final ParsedInt parseIntOrNull(String text) {
      NumberChecks.checkRadix(10);
      int length = text.length();
      if (length == 0) {
         return null;
      }
      int result = 0;
      char first = text.charAt(0);
      int start;
      // Any first character below '0' other than '+' returns null, as does a lone "+", so "-5" is
      // refused and "+5" parses as 5.
      if (Intrinsics.compare(first, 48) < 0) {
         start = 1;
         if (length == 1 || first != '+') {
            return null;
         }
      } else {
         start = 0;
      }
      // XOR with 0x80000000 makes each compare unsigned. Once result passes this starting limit,
      // the limit is recomputed as 4294967295 / 10 = 429496729, the largest value that still fits
      // in 32 bits after multiplying by 10.
      int limit = 119304647;
      for (; start < length; start++) {
         int digit = Character.digit((int) text.charAt(start), 10);
         if (digit < 0) {
            return null;
         }
         int flipped = result ^ 0x80000000;
         if (Integer.compare(flipped, limit ^ 0x80000000) > 0) {
            if (limit != 119304647) {
               return null;
            }
            limit = (int) ((-1 & 0xffffffffL) / (10 & 0xffffffffL));
            if (Integer.compare(flipped, limit ^ 0x80000000) > 0) {
               return null;
            }
         }
         int scaled = result * 10;
         result = scaled + digit;
         // A sum that wraps comes out smaller than scaled. For "4294967296", scaled is 4294967290
         // and adding 6 wraps to 0, so null is returned.
         if (Integer.compare(result ^ 0x80000000, scaled ^ 0x80000000) < 0) {
            return null;
         }
      }
      // Values above 2147483647 keep their unsigned bit pattern, so "4294967295" is stored as the
      // int -1.
      return new ParsedInt(result);
   }

   // Parses an unsigned decimal number; returns null on invalid input or overflow.
   public static final ParsedLong parseLongOrNull(String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      NumberChecks.checkRadix(10);
      int length = text.length();
      if (length != 0) {
         char first = text.charAt(0);
         int firstCompare = Intrinsics.compare(first, 48);
         int roundUp = 1;
         int index;
         if (firstCompare < 0) {
            if (length == 1 || first != '+') {
               return null;
            }
            index = 1;
         } else {
            index = 0;
         }
         long radix = 10;
         long result = 0L;
         // Past this limit it is recomputed for radix 10. The quotient is (Long.MAX_VALUE / 10) <<
         // 1 = 1844674407370955160, and the remainder -1 - quotient * 10 is 15, not below 10. So
         // roundUp stays 1 and the limit becomes 1844674407370955161.
         long limit = 512409557603043100L;
         while (true) {
            if (index >= length) {
               return new ParsedLong(result);
            }
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
               break;
            }
            long flipped = result ^ 0x8000000000000000L;
            if (Long.compare(flipped, limit ^ 0x8000000000000000L) > 0) {
               if (limit != 512409557603043100L) {
                  break;
               }
               if (radix < 0L) {
                  if (Long.MAX_VALUE < (radix ^ 0x8000000000000000L)) {
                     limit = 0L;
                  } else {
                     limit = 1L;
                  }
               } else {
                  long quotient = Long.MAX_VALUE / radix << 1;
                  if ((-1L - quotient * radix ^ 0x8000000000000000L) < (radix ^ 0x8000000000000000L)) {
                     roundUp = 0;
                  }
                  limit = quotient + roundUp;
               }
               if (Long.compare(flipped, limit ^ 0x8000000000000000L) > 0) {
                  break;
               }
            }
            long scaled = result * radix;
            result = (digit & 0xffffffffL) + scaled;
            // Every failure breaks out of the loop to the final return null.
            if (Long.compare(result ^ 0x8000000000000000L, scaled ^ 0x8000000000000000L) < 0) {
               break;
            }
            index++;
            roundUp = 1;
         }
      }
      return null;
   }
}
