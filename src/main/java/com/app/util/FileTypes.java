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

/**
 * Extension lists and path helpers. Entries start with a dot so a suffix match covers the whole
 * extension, e.g. "report.pdf" ends with ".pdf".
 */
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
        List H;
        H = CollectionsKt.listOf(".pdf");
        PDF_EXTENSIONS = H;
        EPUB_EXTENSIONS = CollectionsKt.listOf(new String[]{".epub", ".mobi", ".prc", ".odt", ".bin", ".dat", ".dll", ".azw", ".xps", ".oxps"});
        WORD_EXTENSIONS = CollectionsKt.listOf(new String[]{".doc", ".docx"});
        PPT_EXTENSIONS = CollectionsKt.listOf(new String[]{".ppt", ".pptx"});
        EXCEL_EXTENSIONS = CollectionsKt.listOf(new String[]{".xls", ".xlsx"});
        HWP_EXTENSIONS = CollectionsKt.listOf(new String[]{".hwp", ".hwt", "hwpx", "application/x-hwp"});
        defaultAppFormats = CollectionsKt.plus(PDF_EXTENSIONS, (Iterable<String>) WORD_EXTENSIONS);
        otherDefaultAppFormats = EPUB_EXTENSIONS;
    }

    /**
     * Looks for filesDir/fileName.pdf and returns the pair (exists as a regular file, path).
     * ".pdf" is appended here, so fileName must not already end with it. Any exception returns
     * false with an empty path.
     */
    public static final Pair findLocalPdf(Context context, String fileName) {
        Pair pair;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            String path = context.getFilesDir().getPath() + "/" + fileName + ".pdf";
            File file = new File(path);
            pair = new Pair(Boolean.valueOf(file.exists() && file.isFile()), path);
        } catch (Exception unused) {
            pair = new Pair(Boolean.FALSE, "");
        }
        return pair;
    }

    /**
     * Keeps items whose path ends, ignoring case, with an extension from the tab's list, in input
     * order. Ordinal 0 keeps every item; 1 HWP, 2 PDF, 3 Word, 4 Excel, 5 PPT; any other ordinal
     * throws.
     */
    public static final ArrayList filterByTab(List list, FileTab fileTab) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(fileTab, "fileTab");
        ArrayList arrayList = new ArrayList();
        outer:
        for (Object obj : list) {
            DocumentItem item = (DocumentItem) obj;
            int ordinal = fileTab.ordinal();
            if (ordinal == 1) {
                List list3 = HWP_EXTENSIONS;
                // An empty list can match nothing, so the item is dropped.
                if (list3 != null && list3.isEmpty()) {
                    continue;
                }
                Iterator it = list3.iterator();
                // Breaking out means a match, and the item is added below. Running out of
                // extensions skips to the next item.
                while (true) {
                    if (!it.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal == 2) {
                List list4 = PDF_EXTENSIONS;
                if (list4 != null && list4.isEmpty()) {
                    continue;
                }
                Iterator it2 = list4.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it2.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal == 3) {
                List list7 = WORD_EXTENSIONS;
                if (list7 != null && list7.isEmpty()) {
                    continue;
                }
                Iterator it5 = list7.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it5.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal == 4) {
                List list6 = EXCEL_EXTENSIONS;
                if (list6 != null && list6.isEmpty()) {
                    continue;
                }
                Iterator it4 = list6.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it4.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal == 5) {
                List list5 = PPT_EXTENSIONS;
                if (list5 != null && list5.isEmpty()) {
                    continue;
                }
                Iterator it3 = list5.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        continue outer;
                    }
                    if (StringsKt.endsWith(item.path, (String) it3.next(), true)) {
                        break;
                    }
                }
            } else if (ordinal != 0) {
                throw new NoWhenBranchMatchedException();
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Returns the text after the last dot, without the dot. There is no result when there is no
     * dot or the last dot is the first character, so "a.pdf" gives "pdf" and ".pdf" gives null.
     */
    public static final String getExtension(String str) {
        int L = StringUtils.lastIndexOfChar(str, 0, 6, '.');
        if (L == -1 || L == 0) {
            return null;
        }
        String substring = str.substring(L + 1);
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
     * Asks the platform MimeTypeMap first. Only when it has no answer are xps, cbz and svg mapped
     * here, ignoring case. Returns null when there is no extension or it is unknown.
     */
    public static final String getMimeType(String str) {
        String mimeTypeFromExtension;
        Intrinsics.checkNotNullParameter(str, "path");
        String extension = getExtension(str);
        if (extension != null) {
            mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            mimeTypeFromExtension = null;
        }
        if (mimeTypeFromExtension == null) {
            String extension2 = getExtension(str);
            if (extension2 != null && extension2.compareToIgnoreCase("xps") == 0) {
                mimeTypeFromExtension = "application/vnd.ms-xpsdocument";
            }
            if (extension2 != null && extension2.compareToIgnoreCase("cbz") == 0) {
                mimeTypeFromExtension = "application/x-cbz";
            }
            if (extension2 != null && extension2.compareToIgnoreCase("svg") == 0) {
                return "image/svg+xml";
            }
            return mimeTypeFromExtension;
        }
        return mimeTypeFromExtension;
    }

    /**
     * Lower-cases the part from the last dot onward, so "A.PDF" matches ".pdf". Only PDF, Word,
     * Excel and PPT count. Empty names and names without a dot return false.
     */
    public static final boolean isConvertibleDocument(String str) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(PDF_EXTENSIONS);
        arrayList.addAll(WORD_EXTENSIONS);
        arrayList.addAll(EXCEL_EXTENSIONS);
        arrayList.addAll(PPT_EXTENSIONS);
        if (str.length() > 0 && StringUtils.contains(str, ".", false)) {
            String substring = str.substring(StringUtils.lastIndexOfString(6, str, "."));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = substring.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(substring2, "toLowerCase(...)");
            return arrayList.contains(substring2);
        }
        return false;
    }

    /**
     * Null, empty or dot-less input returns false. The suffix match ignores case, so "Book.XLSX"
     * is Excel.
     */
    public static final boolean isExcelFile(String str) {
        if (str != null && str.length() != 0 && StringUtils.contains(str, ".", false)) {
            Iterator it = EXCEL_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(str, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike isExcelFile, null input throws instead of returning false.
     */
    public static final boolean isHwpFile(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() > 0 && StringUtils.contains(str, ".", false)) {
            Iterator it = HWP_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(str, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts null and returns false for it. The match ignores case and covers every entry of
     * EPUB_EXTENSIONS.
     */
    public static final boolean isEpubFile(String str) {
        if (str != null && str.length() != 0 && StringUtils.contains(str, ".", false)) {
            Iterator it = EPUB_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(str, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the path ends, ignoring case, with one of defaultAppFormats.
     */
    public static final boolean isDefaultAppFormat(String str) {
        return isPdfFile(str) || (str != null && isWordFile(str));
    }

    /**
     * True when the path ends, ignoring case, with one of otherDefaultAppFormats.
     */
    public static final boolean isOtherDefaultAppFormat(String str) {
        return isEpubFile(str);
    }

    public static final boolean isPdfFile(String str) {
        if (str != null && str.length() != 0 && StringUtils.contains(str, ".", false)) {
            Iterator it = PDF_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(str, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isPptFile(String str) {
        if (str != null && str.length() != 0 && StringUtils.contains(str, ".", false)) {
            Iterator it = PPT_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(str, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null input throws here, as in isHwpFile.
     */
    public static final boolean isWordFile(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() > 0 && StringUtils.contains(str, ".", false)) {
            Iterator it = WORD_EXTENSIONS.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(str, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Built from local time down to the second, so two calls in the same second return the same
     * name. Digits follow the device's default locale.
     */
    public static final String newScanFileName() {
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return ShapeHelper.concatPair("Scan_", format);
    }

    /**
     * Checks PDF, Word, PPT, Excel and HWP in that order and returns the first type that matches.
     * A path matching none is UNKNOWN.
     */
    public static final FileUtils.Type detectFileType(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        List list = PDF_EXTENSIONS;
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringsKt.endsWith(str, (String) it.next(), true)) {
                    return FileUtils.Type.PDF;
                }
            }
        }
        List list2 = WORD_EXTENSIONS;
        if (list2 != null && !list2.isEmpty()) {
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                if (StringsKt.endsWith(str, (String) it2.next(), true)) {
                    return FileUtils.Type.WORD;
                }
            }
        }
        List list3 = PPT_EXTENSIONS;
        if (list3 != null && !list3.isEmpty()) {
            Iterator it3 = list3.iterator();
            while (it3.hasNext()) {
                if (StringsKt.endsWith(str, (String) it3.next(), true)) {
                    return FileUtils.Type.PPT;
                }
            }
        }
        List list4 = EXCEL_EXTENSIONS;
        if (list4 != null && !list4.isEmpty()) {
            Iterator it4 = list4.iterator();
            while (it4.hasNext()) {
                if (StringsKt.endsWith(str, (String) it4.next(), true)) {
                    return FileUtils.Type.XLS;
                }
            }
        }
        List list5 = HWP_EXTENSIONS;
        if (list5 != null && !list5.isEmpty()) {
            Iterator it5 = list5.iterator();
            while (it5.hasNext()) {
                if (StringsKt.endsWith(str, (String) it5.next(), true)) {
                    return FileUtils.Type.HWP;
                }
            }
        }
        return FileUtils.Type.UNKNOWN;
    }
}
