/*
 * Gives RecyclerView's DiffUtil three answers for many list item types: whether two entries are
 * the same row, whether their contents match, and which partial-update tag to send. The item type
 * is chosen by the integer viewType fixed at construction. Each callback switches on viewType,
 * casts both items to that type, rejects nulls, then compares one key field or calls equals().
 * DiffUtil asks areItemsTheSame first. It asks areContentsTheSame only for pairs that share a row,
 * and getChangePayload only for those pairs whose contents differ, so the three branches for one
 * viewType must agree. In the first two callbacks any value outside 1–16 falls to the JobOrFeature
 * branch used by 0.
 */
package com.dortalor.pdf.reader.lambdas;

import androidx.recyclerview.widget.DiffUtil;

import com.dortalor.global.data.domain.model.BookmarkItem;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.domain.model.PdfPreviewItem;
import com.dortalor.global.domain.model.Signature;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;
import com.app.recent.BannerItem;
import com.app.gallery.AlbumItem;
import com.app.gallery.ImageItem;
import com.app.language.Language;
import com.dortalor.pdf.reader.action.PreviewPageItem;
import com.app.share.ShareItem;
import com.rendarix.ui.DrawSignatureColor;

import kotlin.jvm.internal.Intrinsics;

/**
 * A raw ItemCallback, so items arrive as Object; if viewType does not match the list's element
 * type, the first cast throws ClassCastException.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Chooses the branch in every callback; being final, one instance serves a single item type
     * for its whole life.
     */
    public final int viewType;
    public ItemDiffCallback(int viewType) {
        this.viewType = viewType;
    }

    /**
     * A false result makes DiffUtil request a payload for the pair. Most branches defer to the
     * item class's equals(), so "changed" means whatever fields that equals() covers.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (viewType) {
            case 0:
                JobOrFeature oldFeature = (JobOrFeature) oldItem;
                JobOrFeature newFeature = (JobOrFeature) newItem;
                // Casting null succeeds, so these checks are what make a null item throw, with the
                // parameter name in the message; every branch repeats them.
                Intrinsics.checkNotNullParameter((Object) oldFeature, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newFeature, "newItem");
                return oldFeature.equals(newFeature);
            case 1:
                DocumentItem oldDocument = (DocumentItem) oldItem;
                DocumentItem newDocument = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldDocument, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newDocument, "newItem");
                return oldDocument.equals(newDocument);
            case 2:
                PreviewPageItem oldPage = (PreviewPageItem) oldItem;
                PreviewPageItem newPage = (PreviewPageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldPage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newPage, "newItem");
                // The flags and index are checked first, and only if all three match are the image
                // hash codes compared, a null image counting as 0. Example: isLoaded true,
                // isSelect false and index 3 on both sides with both images null gives 0 == 0, so
                // the pages match.
                int oldBitmapHash = 0;
                boolean samePage;
                if (oldPage.isLoaded == newPage.isLoaded && oldPage.isSelect == newPage.isSelect && oldPage.index == newPage.index) {
                    if (oldPage.image != null) {
                        oldBitmapHash = oldPage.image.hashCode();
                    }

                    int newBitmapHash = 0;
                    if (newPage.image != null) {
                        newBitmapHash = newPage.image.hashCode();
                    }

                    // Equal hash codes are taken as the same image; the images' equals() is never
                    // called.
                    if (oldBitmapHash == newBitmapHash) {
                        samePage = true;
                    } else {
                        samePage = false;
                    }
                } else {
                    samePage = false;
                }

                return samePage;
            case 3:
                // Cases 3 and 4 compare DocumentItem exactly like case 1 here; they differ only in
                // how getChangePayload picks a tag.
                DocumentItem oldDocumentSelectHash = (DocumentItem) oldItem;
                DocumentItem newDocumentSelectHash = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldDocumentSelectHash, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newDocumentSelectHash, "newItem");
                return oldDocumentSelectHash.equals(newDocumentSelectHash);
            case 4:
                DocumentItem oldHeaderDocument = (DocumentItem) oldItem;
                DocumentItem newHeaderDocument = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldHeaderDocument, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newHeaderDocument, "newItem");
                return oldHeaderDocument.equals(newHeaderDocument);
            case 5:
                BannerItem oldBanner = (BannerItem) oldItem;
                BannerItem newBanner = (BannerItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldBanner, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newBanner, "newItem");
                return oldBanner.equals(newBanner);
            case 6:
                ToolsType oldTool = (ToolsType) oldItem;
                ToolsType newTool = (ToolsType) newItem;
                Intrinsics.checkNotNullParameter((Object) oldTool, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newTool, "newItem");
                // Compared by reference, not equals(), the same test areItemsTheSame uses.
                return oldTool == newTool;
            case 7:
                PdfPreviewItem oldPageItem = (PdfPreviewItem) oldItem;
                PdfPreviewItem newPageItem = (PdfPreviewItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldPageItem, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newPageItem, "newItem");
                // Same scheme as case 2 using isLoaded, isSelected, pageNumber and previewBitmap.
                // A null bitmap hashes to 0, so a page whose bitmap goes from null to loaded
                // differs unless that bitmap's hash code is 0.
                int oldPreviewHash = 0;
                boolean samePreview;
                if (oldPageItem.isLoaded == newPageItem.isLoaded && oldPageItem.isSelected == newPageItem.isSelected && oldPageItem.pageNumber == newPageItem.pageNumber) {
                    if (oldPageItem.previewBitmap != null) {
                        oldPreviewHash = oldPageItem.previewBitmap.hashCode();
                    }

                    int newPreviewHash = 0;
                    if (newPageItem.previewBitmap != null) {
                        newPreviewHash = newPageItem.previewBitmap.hashCode();
                    }

                    if (oldPreviewHash == newPreviewHash) {
                        samePreview = true;
                    } else {
                        samePreview = false;
                    }
                } else {
                    samePreview = false;
                }

                return samePreview;
            case 8:
                AlbumItem oldAlbum = (AlbumItem) oldItem;
                AlbumItem newAlbum = (AlbumItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldAlbum, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newAlbum, "newItem");
                return oldAlbum.equals(newAlbum);
            case 9:
                ImageItem oldImage = (ImageItem) oldItem;
                ImageItem newImage = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldImage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newImage, "newItem");
                return oldImage.equals(newImage);
            case 10:
                BookmarkItem oldBookmark = (BookmarkItem) oldItem;
                BookmarkItem newBookmark = (BookmarkItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldBookmark, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newBookmark, "newItem");
                return oldBookmark.equals(newBookmark);
            case 11:
                // Cases 9 and 11 handle ImageItem identically in all three callbacks.
                ImageItem oldImageItem = (ImageItem) oldItem;
                ImageItem newImageItem = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldImageItem, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newImageItem, "newItem");
                return oldImageItem.equals(newImageItem);
            case 12:
                ShareItem oldShare = (ShareItem) oldItem;
                ShareItem newShare = (ShareItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldShare, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newShare, "newItem");
                return oldShare.equals(newShare);
            case 13:
                Language oldLanguage = (Language) oldItem;
                Language newLanguage = (Language) newItem;
                Intrinsics.checkNotNullParameter((Object) oldLanguage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newLanguage, "newItem");
                return oldLanguage.equals(newLanguage);
            case 14:
                DrawSignatureColor oldColor = (DrawSignatureColor) oldItem;
                DrawSignatureColor newColor = (DrawSignatureColor) newItem;
                Intrinsics.checkNotNullParameter((Object) oldColor, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newColor, "newItem");
                return oldColor.equals(newColor);
            case 15:
                Signature oldHeader = (Signature) oldItem;
                Signature newHeader = (Signature) newItem;
                Intrinsics.checkNotNullParameter((Object) oldHeader, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newHeader, "newItem");
                return oldHeader.equals(newHeader);
            case 16:
                // String content is plain equals(), which decides every change for this type,
                // because areItemsTheSame accepts any pair.
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                Intrinsics.checkNotNullParameter((Object) oldString, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newString, "newItem");
                return oldString.equals(newString);
            // Any viewType not listed above, 17 included, is treated as JobOrFeature like case 0.
            default:
                JobOrFeature oldJobOrFeature = (JobOrFeature) oldItem;
                JobOrFeature newJobOrFeature = (JobOrFeature) newItem;
                Intrinsics.checkNotNullParameter((Object) oldJobOrFeature, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newJobOrFeature, "newItem");
                return oldJobOrFeature.equals(newJobOrFeature);
        }
    }

    /**
     * Decides row identity by one key per type: title, documentId, index, type, pageNumber, path,
     * page, appName, languageCode, color or id. A false result makes DiffUtil treat the pair as a
     * removal plus an insertion, not an update.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (viewType) {
            case 0:
                JobOrFeature oldFeature = (JobOrFeature) oldItem;
                JobOrFeature newFeature = (JobOrFeature) newItem;
                Intrinsics.checkNotNullParameter((Object) oldFeature, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newFeature, "newItem");
                // title is compared with == rather than equals(); for a reference-typed field that
                // means the same instance.
                return oldFeature.title == newFeature.title;
            case 1:
                DocumentItem oldDocument = (DocumentItem) oldItem;
                DocumentItem newDocument = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldDocument, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newDocument, "newItem");
                return oldDocument.documentId == newDocument.documentId;
            case 2:
                PreviewPageItem oldPage = (PreviewPageItem) oldItem;
                PreviewPageItem newPage = (PreviewPageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldPage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newPage, "newItem");
                // Rows are keyed by position index, so a page that moves to another index counts
                // as a different item.
                return oldPage.index == newPage.index;
            case 3:
                DocumentItem oldDocumentSelectHash = (DocumentItem) oldItem;
                DocumentItem newDocumentSelectHash = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldDocumentSelectHash, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newDocumentSelectHash, "newItem");
                return oldDocumentSelectHash.documentId == newDocumentSelectHash.documentId;
            case 4:
                DocumentItem oldHeaderDocument = (DocumentItem) oldItem;
                DocumentItem newHeaderDocument = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldHeaderDocument, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newHeaderDocument, "newItem");
                return oldHeaderDocument.documentId == newHeaderDocument.documentId;
            case 5:
                BannerItem oldBanner = (BannerItem) oldItem;
                BannerItem newBanner = (BannerItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldBanner, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newBanner, "newItem");
                // Banners with the same type are one row, whatever their other fields.
                return oldBanner.type == newBanner.type;
            case 6:
                ToolsType oldTool = (ToolsType) oldItem;
                ToolsType newTool = (ToolsType) newItem;
                Intrinsics.checkNotNullParameter((Object) oldTool, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newTool, "newItem");
                return oldTool == newTool;
            case 7:
                PdfPreviewItem oldPageItem = (PdfPreviewItem) oldItem;
                PdfPreviewItem newPageItem = (PdfPreviewItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldPageItem, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newPageItem, "newItem");
                return oldPageItem.pageNumber == newPageItem.pageNumber;
            case 8:
                AlbumItem oldAlbum = (AlbumItem) oldItem;
                AlbumItem newAlbum = (AlbumItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldAlbum, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newAlbum, "newItem");
                // areEqual is null-safe: two null paths match, one null against a non-null does
                // not.
                return Intrinsics.areEqual(oldAlbum.path, newAlbum.path);
            case 9:
                ImageItem oldImage = (ImageItem) oldItem;
                ImageItem newImage = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldImage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newImage, "newItem");
                return Intrinsics.areEqual(oldImage.path, newImage.path);
            case 10:
                BookmarkItem oldBookmark = (BookmarkItem) oldItem;
                BookmarkItem newBookmark = (BookmarkItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldBookmark, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newBookmark, "newItem");
                // Bookmarks are keyed by the page number from getPage().
                return oldBookmark.getPage() == newBookmark.getPage();
            case 11:
                ImageItem oldImageItem = (ImageItem) oldItem;
                ImageItem newImageItem = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldImageItem, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newImageItem, "newItem");
                return Intrinsics.areEqual(oldImageItem.path, newImageItem.path);
            case 12:
                ShareItem oldShare = (ShareItem) oldItem;
                ShareItem newShare = (ShareItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldShare, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newShare, "newItem");
                // Share targets are keyed by appName, so two entries with the same name are
                // treated as one row.
                return Intrinsics.areEqual(oldShare.appName, newShare.appName);
            case 13:
                Language oldLanguage = (Language) oldItem;
                Language newLanguage = (Language) newItem;
                Intrinsics.checkNotNullParameter((Object) oldLanguage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newLanguage, "newItem");
                // Languages are keyed by languageCode.
                return Intrinsics.areEqual(oldLanguage.languageCode, newLanguage.languageCode);
            case 14:
                DrawSignatureColor oldColor = (DrawSignatureColor) oldItem;
                DrawSignatureColor newColor = (DrawSignatureColor) newItem;
                Intrinsics.checkNotNullParameter((Object) oldColor, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newColor, "newItem");
                return oldColor.color == newColor.color;
            case 15:
                Signature oldHeader = (Signature) oldItem;
                Signature newHeader = (Signature) newItem;
                Intrinsics.checkNotNullParameter((Object) oldHeader, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newHeader, "newItem");
                // Signatures are keyed by getId().
                return oldHeader.getId() == newHeader.getId();
            case 16:
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                Intrinsics.checkNotNullParameter((Object) oldString, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newString, "newItem");
                // Every pair of strings counts as the same row, so DiffUtil reports no moves here;
                // a reordered list shows up as in-place content changes.
                return true;
            default:
                JobOrFeature oldJobOrFeature = (JobOrFeature) oldItem;
                JobOrFeature newJobOrFeature = (JobOrFeature) newItem;
                Intrinsics.checkNotNullParameter((Object) oldJobOrFeature, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newJobOrFeature, "newItem");
                return oldJobOrFeature.title == newJobOrFeature.title;
        }
    }

    /**
     * Returns a string tag naming the part of a row to rebind, or null for a full rebind. The
     * label lets case 17 leave the switch and reach the null return at the end.
     */
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        payload:
        switch (viewType) {
            case 0:
                JobOrFeature oldFeature = (JobOrFeature) oldItem;
                JobOrFeature newFeature = (JobOrFeature) newItem;
                Intrinsics.checkNotNullParameter((Object) oldFeature, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newFeature, "newItem");
                // Only a change of isSelect yields a tag; any other content difference returns
                // null.
                return oldFeature.isSelect != newFeature.isSelect ? "PAYLOAD_UPDATE_SELECTED" : null;
            case 1:
                DocumentItem oldDocument = (DocumentItem) oldItem;
                DocumentItem newDocument = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldDocument, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newDocument, "newItem");
                return oldDocument.isSelected != newDocument.isSelected ? "PAYLOAD_UPDATE_SELECTED" : null;
            case 2:
                PreviewPageItem oldPage = (PreviewPageItem) oldItem;
                PreviewPageItem newPage = (PreviewPageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldPage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newPage, "newItem");
                // A load-state change with equal image hash codes (0 when null) is tagged as a
                // bitmap update; otherwise control falls through to the selection test. Example:
                // isLoaded false to true with both images null gives 0 == 0 and
                // PAYLOAD_UPDATE_BITMAP, even if isSelect also changed.
                if (oldPage.isLoaded != newPage.isLoaded) {
                    int oldBitmapHash = 0;
                    if (oldPage.image != null) {
                        oldBitmapHash = oldPage.image.hashCode();
                    }

                    int newBitmapHash = 0;
                    if (newPage.image != null) {
                        newBitmapHash = newPage.image.hashCode();
                    }

                    if (oldBitmapHash == newBitmapHash) {
                        return "PAYLOAD_UPDATE_BITMAP";
                    }
                }

                // Reached when isLoaded is unchanged or the image hashes differ; then only a
                // selection change yields a tag, so a new image alone returns null.
                if (oldPage.isSelect == newPage.isSelect) {
                    return null;
                }

                return "PAYLOAD_UPDATE_SELECTED";
            case 3:
                DocumentItem oldDocumentSelectHash = (DocumentItem) oldItem;
                DocumentItem newDocumentSelectHash = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldDocumentSelectHash, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newDocumentSelectHash, "newItem");
                boolean oldSelected = oldDocumentSelectHash.isSelected;
                boolean newSelected = newDocumentSelectHash.isSelected;
                boolean oldSelecting = oldDocumentSelectHash.isSelecting;
                boolean newSelecting = newDocumentSelectHash.isSelecting;
                // Returns null only when the selection did not flip while selecting mode was on
                // for both, isSelecting itself is unchanged, and isFavorite is unchanged. Example:
                // isSelecting true on both sides with isSelected false to true returns
                // PAYLOAD_UPDATE_SELECTED; isSelecting false on both with only isSelected changing
                // returns null.
                if (!(oldSelected != newSelected && oldSelecting && newSelecting) && oldSelecting == newSelecting && oldDocumentSelectHash.isFavorite == newDocumentSelectHash.isFavorite) {
                    return null;
                }

                return "PAYLOAD_UPDATE_SELECTED";
            case 4:
                DocumentItem oldHeaderDocument = (DocumentItem) oldItem;
                DocumentItem newHeaderDocument = (DocumentItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldHeaderDocument, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newHeaderDocument, "newItem");
                // Tagged only when the paths are equal; these rows were matched by documentId, so
                // a changed path returns null.
                return Intrinsics.areEqual(oldHeaderDocument.path, newHeaderDocument.path) ? "PAYLOAD_UPDATE_SELECTED" : null;
            case 5:
            case 6:
            case 10:
            case 12:
            case 15:
            case 16:
            // These codes, and any value not listed, use the base ItemCallback result, which is
            // null.
            default:
                return super.getChangePayload(oldItem, newItem);
            case 7:
                PdfPreviewItem oldPageItem = (PdfPreviewItem) oldItem;
                PdfPreviewItem newPageItem = (PdfPreviewItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldPageItem, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newPageItem, "newItem");
                // Unlike case 2, the bitmap tag here also needs isSelected unchanged, so a pair
                // that changes both load state and selection gets PAYLOAD_UPDATE_SELECTED.
                if (oldPageItem.isLoaded != newPageItem.isLoaded && oldPageItem.isSelected == newPageItem.isSelected) {
                    int oldHash = 0;
                    if (oldPageItem.previewBitmap != null) {
                        oldHash = oldPageItem.previewBitmap.hashCode();
                    }

                    int newHash = 0;
                    if (newPageItem.previewBitmap != null) {
                        newHash = newPageItem.previewBitmap.hashCode();
                    }

                    if (oldHash == newHash) {
                        return "PAYLOAD_UPDATE_BITMAP";
                    }
                }

                if (oldPageItem.isSelected == newPageItem.isSelected) {
                    return null;
                }

                return "PAYLOAD_UPDATE_SELECTED";
            case 8:
                AlbumItem oldAlbum = (AlbumItem) oldItem;
                AlbumItem newAlbum = (AlbumItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldAlbum, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newAlbum, "newItem");
                // areItemsTheSame already required equal paths, so under DiffUtil this always
                // returns PAYLOAD_UPDATE_SELECT, a tag spelled without the final D used by cases
                // 0–4.
                return Intrinsics.areEqual(oldAlbum.path, newAlbum.path) ? "PAYLOAD_UPDATE_SELECT" : null;
            case 9:
                ImageItem oldImage = (ImageItem) oldItem;
                ImageItem newImage = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldImage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newImage, "newItem");
                return Intrinsics.areEqual(oldImage.path, newImage.path) ? "PAYLOAD_UPDATE_SELECT" : null;
            case 11:
                ImageItem oldImageItem = (ImageItem) oldItem;
                ImageItem newImageItem = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter((Object) oldImageItem, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newImageItem, "newItem");
                return Intrinsics.areEqual(oldImageItem.path, newImageItem.path) ? "PAYLOAD_UPDATE_SELECT" : null;
            case 13:
                Language oldLanguage = (Language) oldItem;
                Language newLanguage = (Language) newItem;
                Intrinsics.checkNotNullParameter((Object) oldLanguage, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newLanguage, "newItem");
                // Uses the tag UPDATE_SELECT, unlike the PAYLOAD_ strings of the other cases; code
                // reading payloads has to match each string exactly.
                return oldLanguage.selected != newLanguage.selected ? "UPDATE_SELECT" : null;
            case 14:
                DrawSignatureColor oldColor = (DrawSignatureColor) oldItem;
                DrawSignatureColor newColor = (DrawSignatureColor) newItem;
                Intrinsics.checkNotNullParameter((Object) oldColor, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newColor, "newItem");
                // Rows were matched on equal color, so under DiffUtil this always returns the tag.
                return oldColor.color == newColor.color ? "PAYLOAD_UPDATE_SELECT" : null;
            // 17 has its own branch only here; areItemsTheSame and areContentsTheSame send it to
            // their default JobOrFeature branch.
            case 17:
                JobOrFeature oldJobOrFeature = (JobOrFeature) oldItem;
                JobOrFeature newJobOrFeature = (JobOrFeature) newItem;
                Intrinsics.checkNotNullParameter((Object) oldJobOrFeature, "oldItem");
                Intrinsics.checkNotNullParameter((Object) newJobOrFeature, "newItem");
                if (oldJobOrFeature.isSelect == newJobOrFeature.isSelect) {
                    // An unchanged selection leaves the labelled switch and returns null below.
                    break payload;
                }

                return "PAYLOAD_UPDATE_SELECTED";
        }

        // Reached only through the break in case 17.
        return null;
    }
}
