/*
 * Immutable snapshot of the gallery screen: a loading flag plus five raw lists (albums, all
 * images, query results, selected images, processed images). A change means building a new
 * instance, usually through copy$default. equals and hashCode cover all six fields, so two
 * snapshots with equal contents count as the same state.
 */
package com.app.gallery;

import com.app.util.BuilderUtil;

import java.util.List;
import java.util.Objects;

/**
 * Trạng thái UI của màn hình thư viện ảnh.
 */
public final class GalleryUiState {
   public final boolean isLoading;
   public final List albumList;

   public final List allImageList;

   public final List queryImageList;

   public final List selectedImageList;

   public final List processImageList;

   public GalleryUiState(boolean isLoading, List albumList, List allImageList, List queryImageList,
                         List selectedImageList, List processImageList) {
      this.isLoading = isLoading;
      this.albumList = albumList;
      this.allImageList = allImageList;
      this.queryImageList = queryImageList;
      this.selectedImageList = selectedImageList;
      this.processImageList = processImageList;
   }

   /**
    * Each set mask bit keeps the old value instead of the argument: bit 2 for albumList, bit 4 for
    * allImageList and bit 16 for selectedImageList. queryImageList always comes from the argument,
    * while isLoading and processImageList always come from state. For example, mask 18 keeps
    * albums and selection but takes the new allImageList and queryImageList.
    */
   public static GalleryUiState copy$default(
      GalleryUiState state, List albumList, List allImageList, List queryImageList, List selectedImageList, int mask) {
      if ((mask & 2) != 0) {
         albumList = state.albumList;
      }

      if ((mask & 4) != 0) {
         allImageList = state.allImageList;
      }

      if ((mask & 16) != 0) {
         selectedImageList = state.selectedImageList;
      }

      return new GalleryUiState(state.isLoading, albumList, allImageList, queryImageList, selectedImageList,
         state.processImageList);
   }

   @Override
   public String toString() {
      return "GalleryUiState(isLoading=" + isLoading + ", albumList=" + albumList + ", allImageList=" + allImageList + ", queryImageList=" + queryImageList + ", selectedImageList=" + selectedImageList + ", processImageList=" + processImageList + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order, seeded with the loading flag's hash times 31, then
      // adds the process list's hash last.
      int hash = BuilderUtil.combineHash(BuilderUtil.combineHash(BuilderUtil.combineHash(
         BuilderUtil.combineHash(Boolean.hashCode(this.isLoading) * 31, 31, this.albumList), 31,
         this.allImageList), 31, this.queryImageList), 31, this.selectedImageList);
      return this.processImageList.hashCode() + hash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalleryUiState)) {
         return false;
      } else {
         GalleryUiState state = (GalleryUiState) other;
         // Fields are compared in the same order hashCode folds them, and lists go through
         // Objects.equals, so two null lists count as equal.
         if (this.isLoading != state.isLoading) {
            return false;
         } else if (!Objects.equals(this.albumList, state.albumList)) {
            return false;
         } else if (!Objects.equals(this.allImageList, state.allImageList)) {
            return false;
         } else if (!Objects.equals(this.queryImageList, state.queryImageList)) {
            return false;
         } else if (!Objects.equals(this.selectedImageList, state.selectedImageList)) {
            return false;
         } else {
            return Objects.equals(this.processImageList, state.processImageList);
         }
      }
   }
}
