package com.dortalor.global.data.mapper;

import androidx.paging.PagingData;

import com.dortalor.global.data.database.model.DocumentEntity;
import com.dortalor.global.data.domain.model.DocumentItem;
import androidx.paging.PagingDataTransforms;
import com.dortalor.global.domain.model.PdfPreviewItem;
import com.ralrono.pdf.PdfPagePreviewItem;

public abstract class DocumentMapper {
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
    // size comes before dateModified in this constructor call. The false flags, the 0 and the
    // empty string are fixed defaults and are not read from the entity.
    return new DocumentItem(id, name, path, extension, size, dateModified, favorite, false, false, false, false,
        locked, false, openRecently, 0, "", lastOpenedPage, convertPath, copyPath);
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
    // Example: favorite=true with mask=1 leaves favoriteValue null, so item.isFavorite is kept;
    // the same favorite with mask=0 stores true.
    boolean isFavorite = favoriteValue != null ? favoriteValue.booleanValue() : item.isFavorite;
    long openRecentlyTime = openRecentlyValue != null ? openRecentlyValue.longValue() : item.openRecently;
    // The ninth argument is false on every call, whatever the item holds.
    return new DocumentEntity(item.documentId, item.name, item.path, item.extension, item.size, item.dateModified,
        isFavorite, openRecentlyTime, false, item.isLocked, item.lastPage, item.convertPath, item.copyPath);
  }

  public static final PagingData toPdfPreviewItem(PagingData pagingData) {
    // Passing Runnable::run as the executor runs each mapping on the thread that consumes the
    // paging data. Each element is cast to PdfPagePreviewItem, so any other element type throws
    // ClassCastException.
    return PagingDataTransforms.map(pagingData, Runnable::run, page -> {
      PdfPagePreviewItem item = (PdfPagePreviewItem) page;
      return new PdfPreviewItem(false, item.bitmap, item.pageNumber, false);
    });
  }
}
