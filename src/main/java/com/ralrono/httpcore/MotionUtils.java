/*
 * Instances carry a kind that decides whether toString uses the subclass's describe(). Static
 * helpers append elements or quoted, escaped keys to a StringBuilder and resolve theme attributes.
 * resolveInterpolator uses isDefinitionOf and parseControlPoint to turn cubic-bezier(...) or
 * path(...) text into a PathInterpolator, and loads any other string as an interpolator resource.
 */
package com.ralrono.httpcore;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.app.font.ResourceFontProvider;
import kotlin.jvm.functions.Function1;
import com.ralrono.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringBuilderUtil;
import com.app.typeface.FontWeightSettings;
import com.app.util.CloseableUtils;
import com.app.vector.PathNode;

import java.io.IOException;

public abstract class MotionUtils {
   public final int kind;

   public MotionUtils(int kind) {
      this.kind = kind;
   }

   /**
    * A non-null transform always wins. Otherwise null and CharSequence values are appended
    * directly, a Character as one char, and anything else via toString(). A null element appends
    * the text null, as StringBuilder does.
    */
   public static void appendElement(StringBuilder builder, Object element, Function1 transform) throws IOException {
      Intrinsics.checkNotNullParameter(builder, "<this>");
      if (transform != null) {
         ((Appendable) builder).append((CharSequence) transform.invoke(element));
      } else if (element == null ? true : element instanceof CharSequence) {
         ((Appendable) builder).append((CharSequence) element);
      } else if (element instanceof Character) {
         ((Appendable) builder).append(((Character) element).charValue());
      } else {
         ((Appendable) builder).append((CharSequence) element.toString());
      }
   }

   // Writes the key in double quotes, percent-encoding line breaks and quotes.
   public static void appendQuotedEscaped(StringBuilder builder, String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      builder.append('"');
      int length = key.length();
      // For the key a"b the builder receives "a%22b" with its quotes; other characters,
      // backslashes included, are copied unchanged.
      for (int i = 0; i < length; i++) {
         char charAt = key.charAt(i);
         if (charAt == '\n') {
            builder.append("%0A");
         } else if (charAt == '\r') {
            builder.append("%0D");
         } else if (charAt == '"') {
            builder.append("%22");
         } else {
            builder.append(charAt);
         }
      }
      builder.append('"');
   }

   public static final androidx.compose.ui.text.font.a createFontFamilyResolver(Context context) {
      ResourceFontProvider fontProvider = new ResourceFontProvider(context, 1);
      // fontWeightAdjustment exists only from API 31, so older devices use 0.
      int weightAdjustment = Build.VERSION.SDK_INT >= 31 ? context.getResources().getConfiguration().fontWeightAdjustment : 0;
      FontWeightSettings weightSettings = new FontWeightSettings(weightAdjustment);
      return new androidx.compose.ui.text.font.a(fontProvider, weightSettings);
   }

   /**
    * Non-numeric text throws NumberFormatException. Float.parseFloat ignores surrounding
    * whitespace, so " 0.2" from a comma split is accepted.
    */
   public static float parseControlPoint(int index, String[] values) {
      float parseFloat = Float.parseFloat(values[index]);
      if (parseFloat < 0.0F || parseFloat > 1.0F) {
         throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
               + parseFloat);
      }
      return parseFloat;
   }

   /**
    * Only the prefix type( and the closing parenthesis are checked, so path(M0,0 L1,1) matches
    * type path.
    */
   public static boolean isDefinitionOf(String value, String type) {
      return value.startsWith(type.concat("(")) && value.endsWith(")");
   }

   public static int resolveInteger(Context context, int attr, int defaultValue) {
      TypedValue value = CloseableUtils.resolveTypedValue(context, attr);
      // 16 is TypedValue.TYPE_INT_DEC; any other type, or an unresolved attribute, gives
      // defaultValue.
      return value != null && value.type == 16 ? value.data : defaultValue;
   }

   public static TimeInterpolator resolveInterpolator(Context context, int attr, Interpolator defaultInterpolator) {
      TypedValue value = new TypedValue();
      // A missing attribute falls back to defaultInterpolator, and any type other than 3,
      // TypedValue.TYPE_STRING, is rejected.
      if (!context.getTheme().resolveAttribute(attr, value, true)) {
         return defaultInterpolator;
      }
      if (value.type != 3) {
         throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
      }
      String definition = String.valueOf(value.string);
      if (!isDefinitionOf(definition, "cubic-bezier") && !isDefinitionOf(definition, "path")) {
         return AnimationUtils.loadInterpolator(context, value.resourceId);
      }
      PathInterpolator interpolator;
      if (isDefinitionOf(definition, "cubic-bezier")) {
         // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4,0,0.2,1)" splits into four
         // control points, each checked to lie within 0 to 1.
         String[] points = definition.substring(13, definition.length() - 1).split(",");
         if (points.length != 4) {
            String message = "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                  + points.length;
            throw new IllegalArgumentException(message);
         }
         float x1 = parseControlPoint(0, points);
         float y1 = parseControlPoint(1, points);
         float x2 = parseControlPoint(2, points);
         float y2 = parseControlPoint(3, points);
         interpolator = new PathInterpolator(x1, y1, x2, y2);
      } else {
         if (!isDefinitionOf(definition, "path")) {
            String message = "Invalid motion easing type: ".concat(definition);
            throw new IllegalArgumentException(message);
         }
         String pathData = StringBuilderUtil.extractSection(1, 5, definition);
         Path path = new Path();
         PathNode[] nodes = CommonUtils.createNodesFromPathData(pathData);
         // A RuntimeException is rethrown with the path text in its message and the original as
         // cause.
         try {
            PathNode.nodesToPath(nodes, path);
         } catch (RuntimeException e) {
            String message = "Error in parsing ".concat(pathData);
            throw new RuntimeException(message, e);
         }
         interpolator = new PathInterpolator(path);
      }
      return interpolator;
   }

   public abstract String describe();

   @Override
   public String toString() {
      // Only kind 1 delegates to describe(); other kinds print Object's default text.
      switch (this.kind) {
         case 1:
            return this.describe();
         default:
            return super.toString();
      }
   }
}
