/*
 * Holds a float value and one untyped object whose meaning depends on an integer type tag set by
 * each constructor: 1 is a value with a unit string, 4 a typeface with a size, 0 a size change
 * type, 2 a ValueRange taken from a list, and 3 the empty default. fromAnnotation builds a type-3
 * instance from annotation data, putting a number or the entry opacity in the value and a dash
 * float array in the object. The AnimatableValue methods cast the object to ValueRange, so they
 * expect an instance built by the list constructor.
 */
package com.library.shape;

import android.graphics.Typeface;

import com.google.android.material.shape.StateListSizeChange;
import com.ralrono.appearance.AnnotationEntry;
import com.library.values.ValueRange;
import com.library.pdf.PdfArray;
import com.library.pdf.PdfDictionary;
import com.library.pdf.PdfName;
import com.library.pdf.PdfNumber;
import com.library.pdf.PdfObject;
import com.library.to.PdfAnnotationHolder;
import com.library.animation.AnimatableValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DimensionValue implements AnimatableValue {
   public Object mObject;
   public float mValue;
   /**
    * Set by each constructor; it decides what mObject holds and which text toString produces.
    */
   public int mType;

   public DimensionValue() {
      this.mType = 3;
   }

   public DimensionValue(float value, String unit) {
      this.mType = 1;
      this.mValue = value;
      this.mObject = unit;
   }

   /**
    * Keeps the given typeface when its bold and italic bits already match style, otherwise derives
    * a new face from only those two bits, e.g. style 3 on a plain face creates a bold italic face.
    */
   public DimensionValue(Typeface typeface, int style, float value) {
      this.mType = 4;
      // Style bits: 1 is bold, 2 is italic
      int currentStyle = (typeface.isBold() ? 1 : 0) | (typeface.isItalic() ? 2 : 0);
      if(currentStyle == style) {
         this.mObject = typeface;
      } else {
         this.mObject = Typeface.create(typeface, ((style & 1) != 0 ? 1 : 0) | ((style & 2) != 0 ? 2 : 0));
      }

      this.mValue = value;
   }

   public DimensionValue(StateListSizeChange.SizeChangeType sizeChangeType, float value) {
      this.mType = 0;
      this.mObject = sizeChangeType;
      this.mValue = value;
   }

   public DimensionValue(String familyName) {
      this(createTypeface(familyName), 0, 10.0F);
      this.mType = 4;
   }

   /**
    * Only the first element is kept, cast to ValueRange, so an empty list throws; the value is
    * fixed at -1.
    */
   public DimensionValue(List list) {
      this.mType = 2;
      this.mValue = -1.0F;
      this.mObject = (ValueRange)list.get(0);
   }

   // Falls back to the default typeface when the family is not found
   private static Typeface createTypeface(String familyName) {
      Typeface typeface = Typeface.create(familyName.toLowerCase(Locale.US), 0);
      return typeface == null ? Typeface.DEFAULT : typeface;
   }

   /**
    * With no entry, reads the number at array index 2 into the value and a float array at index 3
    * into the object, skipping either when absent or of another kind; with an entry, takes its
    * opacity and, only when the state string is "D", a copy of its appearance values.
    */
   public static DimensionValue fromAnnotation(PdfAnnotationHolder annotation, AnnotationEntry entry) {
      DimensionValue result = new DimensionValue();
      result.mObject = null;
      result.mValue = 0.0F;
      if(entry == null) {
         PdfArray array = annotation.getArray();
         ArrayList objects = array.objects;
         if(objects.size() >= 3 && array.getObject(2) instanceof PdfNumber) {
            result.mValue = ((PdfNumber)array.getObject(2)).getFloatValue();
         }

         if(objects.size() > 3) {
            PdfObject dashObject = array.getObject(3);
            if(dashObject instanceof PdfArray) {
               result.mObject = ((PdfArray)dashObject).toFloatArray();
            }
         }
      } else {
         result.mValue = entry.getOpacity();
         PdfName styleKey = PdfName.STATE;
         PdfDictionary dictionary = entry.dictionary;
         String style = dictionary.getString(styleKey);
         if(style == null) {
            style = "S";
         }

         if(style.equals("D")) {
            result.mObject = entry.getAppearanceArray().values.clone();
         }

         String underlineStyle = dictionary.getString(styleKey);
         if(underlineStyle == null) {
            underlineStyle = "S";
         }

         underlineStyle.equals("U");
      }

      // Returns as soon as one non-zero dash is seen, e.g. {0, 3} is kept while {0, 0} becomes
      // null.
      float[] dashArray = (float[])result.mObject;
      if(dashArray != null) {
         for(float dash : dashArray) {
            if(Float.compare(dash, 0.0F) != 0) {
               return result;
            }
         }

         // A dash array of only zeros is dropped
         result.mObject = null;
      }

      return result;
   }

   @Override
   public ValueRange getObject() {
      return (ValueRange)this.mObject;
   }

   /**
    * Ignores progress and depends only on the stored range.
    */
   @Override
   public boolean isValid(float progress) {
      ValueRange range = (ValueRange)this.mObject;
      boolean valid = true;
      if(range.isInvalid()) {
         valid = false;
      }

      return valid;
   }

   @Override
   public float getMaxValue() {
      return ((ValueRange)this.mObject).getMax();
   }

   @Override
   public float getMinValue() {
      return ((ValueRange)this.mObject).getMin();
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   /**
    * Returns true when the value was already equal and nothing changed, false after storing a new
    * one; the check is exact float equality, so NaN never matches.
    */
   @Override
   public boolean updateValue(float value) {
      if(this.mValue == value) {
         return true;
      } else {
         this.mValue = value;
         return false;
      }
   }

   /**
    * Only the value-with-unit form has its own text, e.g. 12 and "dp" give Dimension{value=12.0,
    * unit='dp'}; other types fall back to Object.toString.
    */
   @Override
   public String toString() {
      switch(this.mType) {
         case 1:
            StringBuilder builder = new StringBuilder("Dimension{value=");
            builder.append(this.mValue);
            builder.append(", unit='");
            builder.append((String)this.mObject);
            builder.append("'}");
            return builder.toString();
         default:
            return super.toString();
      }
   }
}
