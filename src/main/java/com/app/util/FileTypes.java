/*
 * Classifies documents by the end of their path. Static extension lists for each format feed the
 * boolean checks, the type detector, the icon lookup and the tab filter. A path matches when it
 * ends with a list entry, ignoring case, so "Report.PDF" counts as a PDF. detectFileType tries the
 * lists in a fixed order and returns UNKNOWN when none match; getFileIconRes maps its result to a
 * drawable. getMimeType asks Android's MimeTypeMap first and falls back to a few fixed types. The
 * class also resolves PDF paths in the app's private files directory and builds timestamped scan
 * names.
 */
package com.app.util;

import android.content.Context;
import android.webkit.MimeTypeMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.app.helpers.ShapeHelper;
import kotlin.text.StringsKt;
import com.app.text.StringUtils;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public abstract class FileTypes {
    public static final List EPUB_EXTENSIONS;
    public static final List EXCEL_EXTENSIONS;
    public static final List HWP_EXTENSIONS;
    public static final List<String> PDF_EXTENSIONS;
    public static final List PPT_EXTENSIONS;
    public static final List<String> WORD_EXTENSIONS;
    /**
     * Formats the app asks to open by default with their own setting (PDF first, then Word), and
     * the other formats it opens whose default-app setting is shared (the EPUB_EXTENSIONS group).
     */
    public static final List<String> defaultAppFormats;
    public static final List<String> otherDefaultAppFormats;

    static {
        List pdfList;
        pdfList = CollectionsKt.listOf(".pdf");
        PDF_EXTENSIONS = pdfList;
        // Most entries start with a dot, so ".dat" matches "x.dat". Every list is used as a set of
        // case-insensitive suffixes, never parsed as an extension.
        EPUB_EXTENSIONS = CollectionsKt.listOf(new String[]{".epub", ".mobi", ".prc", ".odt", ".bin", ".dat", ".dll", ".azw", ".xps", ".oxps"});
        WORD_EXTENSIONS = CollectionsKt.listOf(new String[]{".doc", ".docx"});
        PPT_EXTENSIONS = CollectionsKt.listOf(new String[]{".ppt", ".pptx"});
        EXCEL_EXTENSIONS = CollectionsKt.listOf(new String[]{".xls", ".xlsx"});
        // Entries are tested as raw suffixes, whether or not they have a leading dot.
        HWP_EXTENSIONS = CollectionsKt.listOf(new String[]{".hwp", ".hwt", "hwpx", "application/x-hwp"});
        // plus builds a new list in the order [".pdf", ".doc", ".docx"], which holds the same
        // entries that isDefaultAppFormat tests.
        defaultAppFormats = CollectionsKt.plus(PDF_EXTENSIONS, (Iterable<String>) WORD_EXTENSIONS);
        // This is the same list object as EPUB_EXTENSIONS, so the two fields always hold the same
        // entries.
        otherDefaultAppFormats = EPUB_EXTENSIONS;
    }

    /**
     * Returns a pair of (exists, path) for the file fileName plus ".pdf" in the app's files
     * directory. The path comes back even when the file is missing; for example, "report" gives
     * (false, "<filesDir>/report.pdf"). Any exception while building the path gives (false, "").
     */
    public static final Pair findLocalPdf(Context context, String fileName) {
        Pair pair;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            String path = context.getFilesDir().getPath() + "/" + fileName + ".pdf";
            File file = new File(path);
            // A directory with that name counts as absent, because the path must also be a regular
            // file.
            pair = new Pair(Boolean.valueOf(file.exists() && file.isFile()), path);
        } catch (Exception unused) {
            pair = new Pair(Boolean.FALSE, "");
        }
        return pair;
    }

    /**
     * Keeps, in their original order, the items whose path ends with one of the tab's extensions.
     * Tab ordinal 0 keeps every item; ordinals 1 to 5 select HWP, PDF, Word, Excel and PPT in that
     * order; any other ordinal throws. Every element must be a DocumentItem, or the cast throws.
     */
    public static final ArrayList filterByTab(List list, FileTab fileTab) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(fileTab, "fileTab");
        ArrayList filtered = new ArrayList();
        outer:
        for (Object element : list) {
            DocumentItem item = (DocumentItem) element;
            int ordinal = fileTab.ordinal();
            if (ordinal == 1) {
                List hwpExtensions = HWP_EXTENSIONS;
                // If the tab's extension list is empty, the item is skipped, so the tab shows no
                // items.
                if (hwpExtensions != null && hwpExtensions.isEmpty()) {
                    continue;
                }
                Iterator it = hwpExtensions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // No suffix matched, so continue outer skips the add at the bottom for
                        // this item.
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it.next(), true)) {
                        // A match leaves the inner loop and falls through to the shared add at the
                        // end of the loop body.
                        break;
                    }
                }
            } else if (ordinal == 2) {
                List pdfExtensions = PDF_EXTENSIONS;
                if (pdfExtensions != null && pdfExtensions.isEmpty()) {
                    continue;
                }
                Iterator it = pdfExtensions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal == 3) {
                List wordExtensions = WORD_EXTENSIONS;
                if (wordExtensions != null && wordExtensions.isEmpty()) {
                    continue;
                }
                Iterator it = wordExtensions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal == 4) {
                List excelExtensions = EXCEL_EXTENSIONS;
                if (excelExtensions != null && excelExtensions.isEmpty()) {
                    continue;
                }
                Iterator it = excelExtensions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal == 5) {
                List pptExtensions = PPT_EXTENSIONS;
                if (pptExtensions != null && pptExtensions.isEmpty()) {
                    continue;
                }
                Iterator it = pptExtensions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal != 0) {
                throw new NoWhenBranchMatchedException();
            }
            // This is reached with no test for ordinal 0, or after a suffix match for ordinals 1
            // to 5.
            filtered.add(element);
        }
        return filtered;
    }

    /**
     * If the dot index from lastIndexOfChar is -1 (no dot) or 0 (a leading dot, as in ".pdf"), the
     * method returns null. Otherwise it returns the text after the dot with its case kept; for
     * example, "b.PDF" gives "PDF".
     */
    public static final String getExtension(String fileName) {
        int lastDotIndex = StringUtils.lastIndexOfChar(fileName, 0, 6, '.');
        if (lastDotIndex == -1 || lastDotIndex == 0) {
            return null;
        }
        String substring = fileName.substring(lastDotIndex + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Locked documents always get the lock icon, whatever their type. The switch uses
     * FileUtils.Type ordinals, so reordering that enum changes the icons. Ordinals 0 and 1 share
     * the PDF icon, and any ordinal above 5 throws.
     */
    public static final int getFileIconRes(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        if (documentItem.isLocked) {
            return R.drawable.ic_lock_pdf_2;
        }
        switch (detectFileType(documentItem.path).ordinal()) {
            case 0:
            case 1:
                return R.drawable.ic_pdf;
            case 2:
                return R.drawable.ic_word;
            case 3:
                return R.drawable.ic_ppt;
            case 4:
                return R.drawable.ic_xls;
            case 5:
                return R.drawable.ic_hwp;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Looks the extension up in MimeTypeMap. Only when that gives null does it try xps, cbz and
     * svg, compared ignoring case; for example, "map.SVG" with no map entry gives "image/svg+xml".
     * A missing or unrecognised extension gives null.
     */
    public static final String getMimeType(String path) {
        String mimeTypeFromExtension;
        Intrinsics.checkNotNullParameter(path, "path");
        String extension = getExtension(path);
        if (extension != null) {
            mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            mimeTypeFromExtension = null;
        }
        if (mimeTypeFromExtension == null) {
            String fallbackExtension = getExtension(path);
            // The fallback checks run one after another, and only one can match a given extension.
            if (fallbackExtension != null && fallbackExtension.compareToIgnoreCase("xps") == 0) {
                mimeTypeFromExtension = "application/vnd.ms-xpsdocument";
            }
            if (fallbackExtension != null && fallbackExtension.compareToIgnoreCase("cbz") == 0) {
                mimeTypeFromExtension = "application/x-cbz";
            }
            if (fallbackExtension != null && fallbackExtension.compareToIgnoreCase("svg") == 0) {
                return "image/svg+xml";
            }
            return mimeTypeFromExtension;
        }
        return mimeTypeFromExtension;
    }

    /**
     * Takes the path from the dot position returned by lastIndexOfString, keeping the dot,
     * lower-cases it with the ROOT locale, and checks it against the PDF, Word, Excel and PPT
     * lists. For example, "Deck.PPTX" becomes ".pptx", which gives true. Empty names and names
     * without a dot give false.
     */
    public static final boolean isConvertibleDocument(String fileName) {
        // EPUB and HWP extensions are never added to this list, so those files always give false.
        ArrayList convertibleExtensions = new ArrayList();
        convertibleExtensions.addAll(PDF_EXTENSIONS);
        convertibleExtensions.addAll(WORD_EXTENSIONS);
        convertibleExtensions.addAll(EXCEL_EXTENSIONS);
        convertibleExtensions.addAll(PPT_EXTENSIONS);
        if (fileName.length() > 0 && StringUtils.contains(fileName, ".", false)) {
            String extension = fileName.substring(StringUtils.lastIndexOfString(6, fileName, "."));
            Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
            String lowerCaseExtension = extension.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCaseExtension, "toLowerCase(...)");
            return convertibleExtensions.contains(lowerCaseExtension);
        }
        return false;
    }

    /**
     * A null, empty or dotless path returns false. Otherwise the method returns true as soon as
     * any Excel suffix matches, ignoring case.
     */
    public static final boolean isExcelFile(String path) {
        if (path != null && path.length() != 0 && StringUtils.contains(path, ".", false)) {
            Iterator it = EXCEL_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the Excel, EPUB, PDF and PPT checks, this one throws on a null path instead of
     * returning false.
     */
    public static final boolean isHwpFile(String path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        if (path.length() > 0 && StringUtils.contains(path, ".", false)) {
            Iterator it = HWP_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isEpubFile(String path) {
        if (path != null && path.length() != 0 && StringUtils.contains(path, ".", false)) {
            Iterator it = EPUB_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the path ends, ignoring case, with one of defaultAppFormats.
     */
    public static final boolean isDefaultAppFormat(String path) {
        // The null guard is needed because isWordFile throws on null. With it, a null path gives
        // false here.
        return isPdfFile(path) || (path != null && isWordFile(path));
    }

    /**
     * True when the path ends, ignoring case, with one of otherDefaultAppFormats.
     */
    public static final boolean isOtherDefaultAppFormat(String path) {
        // Delegates to the EPUB suffix check, so a null path gives false.
        return isEpubFile(path);
    }

    public static final boolean isPdfFile(String path) {
        if (path != null && path.length() != 0 && StringUtils.contains(path, ".", false)) {
            Iterator it = PDF_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isPptFile(String path) {
        if (path != null && path.length() != 0 && StringUtils.contains(path, ".", false)) {
            Iterator it = PPT_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isWordFile(String path) {
        // Like isHwpFile, this throws on a null path, so callers that can pass null must check
        // first.
        Intrinsics.checkNotNullParameter(path, "<this>");
        if (path.length() > 0 && StringUtils.contains(path, ".", false)) {
            Iterator it = WORD_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the name from the "Scan_" prefix and the current time formatted as yyyyMMdd_HHmmss in
     * the default locale. Two calls within the same second get the same timestamp.
     */
    public static final String newScanFileName() {
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return ShapeHelper.concatPair("Scan_", format);
    }

    /**
     * Returns the first match in the order PDF, Word, PPT, Excel, HWP, or UNKNOWN if none match.
     * For example, "notes.DOCX" matches ".docx" ignoring case and returns WORD. EPUB suffixes are
     * never checked, so "book.epub" gives UNKNOWN.
     */
    public static final FileUtils.Type detectFileType(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        List pdfExtensions = PDF_EXTENSIONS;
        if (pdfExtensions != null && !pdfExtensions.isEmpty()) {
            Iterator it = pdfExtensions.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return FileUtils.Type.PDF;
                }
            }
        }
        List wordExtensions = WORD_EXTENSIONS;
        if (wordExtensions != null && !wordExtensions.isEmpty()) {
            Iterator it = wordExtensions.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return FileUtils.Type.WORD;
                }
            }
        }
        List pptExtensions = PPT_EXTENSIONS;
        if (pptExtensions != null && !pptExtensions.isEmpty()) {
            Iterator it = pptExtensions.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return FileUtils.Type.PPT;
                }
            }
        }
        List excelExtensions = EXCEL_EXTENSIONS;
        if (excelExtensions != null && !excelExtensions.isEmpty()) {
            Iterator it = excelExtensions.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return FileUtils.Type.XLS;
                }
            }
        }
        List hwpExtensions = HWP_EXTENSIONS;
        if (hwpExtensions != null && !hwpExtensions.isEmpty()) {
            Iterator it = hwpExtensions.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(path, (String) it.next(), true)) {
                    return FileUtils.Type.HWP;
                }
            }
        }
        return FileUtils.Type.UNKNOWN;
    }
}
