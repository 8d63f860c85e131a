/*
 * Describes a shape that changes with view state: a default ShapeAppearanceModel, parallel arrays
 * of state sets and their shapes, and optional per-corner overrides, all taken from a builder.
 * loadFromResource opens an XML resource, and when its root is a selector, inflateItems turns each
 * item child into one state set plus one shape added to the builder, which then builds the list.
 * toShape applies any corner overrides to the default shape, and hasCustomCorners reports whether
 * the list type or any corner type is above 1.
 */
package com.library.shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.ralrono.styles.StyleAttrs;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class ShapeStateList {
   public final CornerSize bottomLeftCorner;
   public final CornerSize bottomRightCorner;
   public final ShapeAppearanceModel defaultShape;
   public final int[][] stateSets;
   public final ShapeAppearanceModel[] stateShapes;
   public final int type;
   public final CornerSize topLeftCorner;
   public final CornerSize topRightCorner;

   /**
    * Casts the builder's fields to their concrete types; the arrays are the builder's own
    * references, not copies.
    */
   public ShapeStateList(ShapeStateListBuilder builder) {
      this.type = builder.type;
      this.defaultShape = (ShapeAppearanceModel)builder.defaultShape;
      this.stateSets = (int[][])builder.stateSets;
      this.stateShapes = (ShapeAppearanceModel[])builder.stateShapes;
      this.topLeftCorner = (CornerSize)builder.topLeftCorner;
      this.topRightCorner = (CornerSize)builder.topRightCorner;
      this.bottomLeftCorner = (CornerSize)builder.bottomLeftCorner;
      this.bottomRightCorner = (CornerSize)builder.bottomRightCorner;
   }

   /**
    * Returns the default shape itself when no corner is overridden; otherwise copies it into a
    * builder and replaces only the set corners, so a list with just a top-left override yields the
    * default shape with that one corner changed.
    */
   public final ShapeAppearanceModel toShape() {
      ShapeAppearanceModel defaultShape = this.defaultShape;
      CornerSize bottomRight = this.bottomRightCorner;
      CornerSize bottomLeft = this.bottomLeftCorner;
      CornerSize topRight = this.topRightCorner;
      CornerSize topLeft = this.topLeftCorner;
      if(topLeft == null && topRight == null && bottomLeft == null && bottomRight == null) {
         return defaultShape;
      } else {
         ShapeAppearanceBuilder shapeBuilder = defaultShape.toBuilder();
         if(topLeft != null) {
            shapeBuilder.topLeftCorner = topLeft.value;
         }

         if(topRight != null) {
            shapeBuilder.topRightCorner = topRight.value;
         }

         if(bottomLeft != null) {
            shapeBuilder.bottomLeftCorner = bottomLeft.value;
         }

         if(bottomRight != null) {
            shapeBuilder.bottomRightCorner = bottomRight.value;
         }

         return shapeBuilder.build();
      }
   }

   /**
    * Expects the parser on the selector start tag; items sit one level below it, and the loop ends
    * at end of document or at an end tag above item depth, which is the selector's own end tag.
    */
   public static void inflateItems(ShapeStateListBuilder builder, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
      int itemDepth = parser.getDepth() + 1;

      while(true) {
         int eventType = parser.next();
         // 1 is END_DOCUMENT
         if(eventType == 1) {
            break;
         }

         int depth = parser.getDepth();
         // 3 is END_TAG
         if(depth < itemDepth && eventType == 3) {
            break;
         }

         // 2 is START_TAG
         if(eventType == 2 && depth <= itemDepth && parser.getName().equals("item")) {
            Resources resources = context.getResources();
            int[] itemAttrs = StyleAttrs.shapeAppearanceAttrs;
            TypedArray array;
            // Without a theme, attributes come from resources alone, so theme attribute references
            // are not resolved.
            if(theme == null) {
               array = resources.obtainAttributes(attrs, itemAttrs);
            } else {
               array = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }

            // The first two obtained attributes give the two resource ids passed to the shape
            // builder, 0 when unset.
            int shapeAppearanceId = array.getResourceId(0, 0);
            ShapeAppearanceModel shape = ShapeAppearanceModel.builder(context, shapeAppearanceId, array.getResourceId(1, 0)).build();
            // The TypedArray must not be read after recycling, so both ids are taken first.
            array.recycle();
            int attributeCount = attrs.getAttributeCount();
            int[] stateSet = new int[attributeCount];
            int stateCount = 0;

            // Each attribute other than the two shape attributes becomes a state entry: its
            // resource id when true, the negated id otherwise, e.g. state_pressed="false" stores
            // minus that id.
            for(int index = 0; index < stateSet.length; ++index) {
               int nameResource = attrs.getAttributeNameResource(index);
               if(nameResource != R.attr.shapeAppearance && nameResource != R.attr.shapeAppearanceOverlay) {
                  int nextCount = stateCount + 1;
                  // States set to false are stored as negated ids
                  if(!attrs.getAttributeBooleanValue(index, false)) {
                     nameResource = -nameResource;
                  }

                  stateSet[stateCount] = nameResource;
                  stateCount = nextCount;
               }
            }

            // stateCount can be below attributeCount, so only the filled entries are kept.
            builder.addStateShape(StateSet.trimStateSet(stateSet, stateCount), shape);
         }
      }

   }

   /**
    * Returns null when the attribute holds no resource or the resource is not an XML file; any
    * lookup or parse failure resets the builder, so an empty list is built instead of an exception
    * being thrown.
    */
   public static ShapeStateList loadFromResource(Context context, TypedArray array, int index) {
      int resourceId = array.getResourceId(index, 0);
      if(resourceId == 0) {
         return null;
      } else if(!Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
         return null;
      }

      ShapeStateListBuilder builder = new ShapeStateListBuilder(0);
      builder.reset();

      try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
         AttributeSet attrs = Xml.asAttributeSet(parser);

         int eventType;
         // Skips events up to the first start tag; reaching the end first means the document has
         // no root element.
         do {
            eventType = parser.next();
         } while(eventType != 2 && eventType != 1);

         if(eventType != 2) {
            throw new XmlPullParserException("No start tag found");
         }

         // Any root other than selector builds a list without state items.
         if(parser.getName().equals("selector")) {
            inflateItems(builder, context, parser, attrs, context.getTheme());
         }
      } catch (IOException | Resources.NotFoundException | XmlPullParserException e) {
         builder.reset();
      }

      return builder.build();
   }

   /**
    * True when the list type is above 1 or any set corner has a type above 1; null corners count
    * as not custom, so type 0 with only a top-left corner of type 2 gives true.
    */
   public final boolean hasCustomCorners() {
      boolean result = true;
      if(this.type <= 1) {
         CornerSize corner = this.topLeftCorner;
         if(corner == null || corner.type <= 1) {
            corner = this.topRightCorner;
            if(corner == null || corner.type <= 1) {
               corner = this.bottomLeftCorner;
               if(corner == null || corner.type <= 1) {
                  corner = this.bottomRightCorner;
                  if(corner == null || corner.type <= 1) {
                     result = false;
                  }
               }
            }
         }
      }

      return result;
   }
}
