package com.dortalor.global.data.mapper;

import androidx.paging.PagingData;

import com.dortalor.global.data.database.model.DocumentEntity;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.lib.paging.PagingTransforms;

public abstract class DocumentMapper {
  /**
   * Copies the stored fields into a DocumentItem. Size is passed before dateModified here, the
   * reverse of the order they are read in. The false flag and the 0 are fixed values, not taken
   * from the entity.
   */
  public static final DocumentItem toDocumentItem(DocumentEntity entity) {
    long id = entity.getId();
    String name = entity.getName();
    String path = entity.getPath();
    String extension = entity.getExtension();
    long dateModified = entity.getDateModified();
    long size = entity.getSize();
    boolean favorite = entity.isFavorite();
    long openRecently = entity.getOpenRecently();
    boolean locked = entity.isLocked();
    int lastOpenedPage = entity.getLastOpenedPage();
    String convertPath = entity.getConvertPath();
    String copyPath = entity.getCopyPath();
    return new DocumentItem(id, name, path, extension, size, dateModified, favorite, false, locked, openRecently, 0,
        lastOpenedPage, convertPath, copyPath, 55168);
  }

  // Bit 0 of mask drops the favorite override, bit 1 drops the openRecently override.
  public static DocumentEntity toDocumentEntity(DocumentItem item, Boolean favorite, Long openRecently, int mask) {
    Long openRecentlyValue = null;
    Boolean favoriteValue;
    if ((mask & 1) != 0) {
      favoriteValue = null;
    } else {
      favoriteValue = favorite;
    }
    if ((mask & 2) == 0) {
      openRecentlyValue = openRecently;
    }
    // A null override, whether passed in or dropped by the mask, keeps the item's own value.
    // Example: mask 1 with favorite=true still writes item.favorite.
    boolean isFavorite = favoriteValue != null ? favoriteValue.booleanValue() : item.favorite;
    long openRecentlyTime = openRecentlyValue != null ? openRecentlyValue.longValue() : item.openRecently;
    // The false argument is the same for every entity built here and is not read from the item.
    return new DocumentEntity(item.id, item.name, item.path, item.extension, item.size, item.dateModified,
        isFavorite, openRecentlyTime, false, item.locked, item.lastOpenedPage, item.convertPath, item.copyPath,
        256, null);
  }

  /**
   * Returns a new PagingData whose items pass through the preview mapping.
   */
  public static final PagingData toPdfPreviewItem(PagingData pagingData) {
    return PagingTransforms.map(pagingData, new DocumentDataDisplayMapperKt$toPdfPreviewItem$1(2, null));
  }
}
