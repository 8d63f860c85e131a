/*
 * Immutable value for one gallery image: its path, album id, selection flag and an index count.
 * copy$default produces changed copies, and equals and hashCode cover all four fields.
 */
package com.app.gallery;

import com.ralrono.effects.HashCombiner;
import com.app.helpers.ShapeHelper;
import com.app.text.StringFormatter;

import java.util.Objects;

/**
 * Mô hình hình ảnh cơ bản
 *
 */
public final class ImageItem{
  public final String path;
  public final String albumId;
  public final boolean isSelected;
  public final int indexCount;

    /**
     * @param indexCount index.
     * @param path đường dẫn của ảnh.
     * @param albumId Album id.
     * @param isSelected là nó được chọn.
     */
  public ImageItem(int indexCount, String path, String albumId, boolean isSelected) {
      this.path = path;
      this.albumId = albumId;
      this.isSelected = isSelected;
      this.indexCount = indexCount;
   }

   /**
    * Only bit 4 of mask matters: when it is set, the old isSelected is kept instead of the
    * argument. indexCount always comes from the argument, and path and albumId always come from
    * item. So copy$default(item, true, 3, 0) selects the image and sets its index to 3.
    */
   public static ImageItem copy$default(ImageItem item, boolean isSelected, int indexCount, int mask) {
      if ((mask & 4) != 0) {
         isSelected = item.isSelected;
      }

      return new ImageItem(indexCount, item.path, item.albumId, isSelected);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ImageItem(path=").append(path).append(", albumId=").append(albumId)
         .append(", isSelected=").append(isSelected).append(", indexCount=");
      return StringFormatter.appendAndBuild(indexCount, ")", builder);
   }

   @Override
   public int hashCode() {
      int hash = HashCombiner.combineHash(ShapeHelper.combineHash(this.path.hashCode() * 31, 31, this.albumId), 31,
         this.isSelected);
      return Integer.hashCode(this.indexCount) + hash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageItem)) {
         return false;
      } else {
         ImageItem item = (ImageItem) other;
         // Fields are compared in the same order that hashCode combines them.
         if (!Objects.equals(this.path, item.path)) {
            return false;
         } else if (!Objects.equals(this.albumId, item.albumId)) {
            return false;
         } else if (this.isSelected != item.isSelected) {
            return false;
         } else {
            return this.indexCount == item.indexCount;
         }
      }
   }
}
