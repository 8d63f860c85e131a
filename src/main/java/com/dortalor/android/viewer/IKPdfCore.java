package com.dortalor.android.viewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;

import com.dortalor.android.control.PdfCoreMode;
import com.dortalor.android.control.TextWord;
import com.dortalor.android.libpdf.AndroidDrawDevice;
import com.dortalor.android.libpdf.Cookie;
import com.dortalor.android.libpdf.DisplayList;
import com.dortalor.android.libpdf.DisplayListDevice;
import com.dortalor.android.libpdf.Document;
import com.dortalor.android.libpdf.Image;
import com.dortalor.android.libpdf.Matrix;
import com.dortalor.android.libpdf.NativeDevice;
import com.dortalor.android.libpdf.PDFAnnotation;
import com.dortalor.android.libpdf.PDFPage;
import com.dortalor.android.libpdf.Page;
import com.dortalor.android.libpdf.Rect;
import com.dortalor.android.libpdf.StructuredText;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * The app's door to the PDF engine: one open document, a current page that gotoPage moves, page
 * sizes, drawing pages into bitmaps, text lines, and the annotations the reader adds or deletes.
 */
public class IKPdfCore {
    private static final String TAG = "IKPdfCore";

    /** Colours of the text markups, as red, green and blue from 0 to 1. */
    public enum AnnotationColor {
        HIGHLIGHT(new float[]{1f, 1f, 0f}),
        UNDERLINE(new float[]{0f, 0f, 1f}),
        STRIKETHROUGH(new float[]{1f, 0f, 0f});

        public final float[] color;

        AnnotationColor(float[] color) {
            this.color = color;
        }
    }

    public final String filePath;
    public Document document;
    public Page currentPage;
    public int pageCount;
    /** The editing action the reader is in; CopyOrClearTask acts on COPY, DELETE and NONE. */
    public PdfCoreMode mode = PdfCoreMode.NONE;
    public boolean isEditMode;
    /** Colour of the freehand strokes drawn before they are saved as ink. */
    public int drawColor = Color.RED;
    public boolean selectionEnabled = true;

    private final Function0<?> onChange;
    private int currentPageNumber = -1;
    private float pageWidth;
    private float pageHeight;

    /**
     * Opens the file at path; a file that cannot be opened throws. onChange, when given, is called
     * after each change this class makes to the document's annotations.
     */
    public IKPdfCore(String path, Function0<?> onChange) {
        this.filePath = path;
        this.onChange = onChange;
        this.document = Document.openDocument(path);
        this.pageCount = document.countPages();
    }

    public String getTitle() {
        Document doc = document;
        return doc == null ? null : doc.getMetaData(Document.META_INFO_TITLE);
    }

    /** True once the document is open and, when it needs one, its password was given. */
    public boolean getReady() {
        Document doc = document;
        return doc != null && !doc.needsPassword();
    }

    public Document getDocDocument() {
        return document;
    }

    public Page getPage() {
        return currentPage;
    }

    public synchronized boolean authenticatePassword(String password) {
        Document doc = document;
        if (doc == null)
            return false;
        boolean ok = doc.authenticatePassword(password);
        if (ok) {
            pageCount = doc.countPages();
            currentPage = null;
            currentPageNumber = -1;
        }
        return ok;
    }

    /** Makes page (clamped to the document) the current page, and reads its size. */
    public synchronized void gotoPage(int page) {
        Document doc = document;
        if (doc == null || pageCount <= 0)
            return;
        if (page > pageCount - 1)
            page = pageCount - 1;
        if (page < 0)
            page = 0;
        if (page == currentPageNumber && currentPage != null)
            return;
        currentPage = doc.loadPage(page);
        currentPageNumber = page;
        Rect bounds = currentPage.getBounds();
        pageWidth = bounds.x1 - bounds.x0;
        pageHeight = bounds.y1 - bounds.y0;
    }

    public void loadPage(int page) {
        gotoPage(page);
    }

    public float getPageWidth() {
        return pageWidth;
    }

    public float getPageHeight() {
        return pageHeight;
    }

    /** The current page's bounds in points. */
    public Rect pageBounds() {
        Page page = currentPage;
        return page == null ? new Rect(0, 0, pageWidth, pageHeight) : page.getBounds();
    }

    public Rect getPageBounds() {
        return pageBounds();
    }

    private Page pageAt(int page) {
        Document doc = document;
        if (doc == null || page < 0 || page >= pageCount)
            return null;
        return doc.loadPage(page);
    }

    /**
     * Draws page scaled to pageW x pageH pixels; the bitmap receives the part of it whose top left
     * corner is (patchX, patchY). The current page is left as it is.
     */
    public void drawPage(Bitmap bitmap, int page, int pageW, int pageH, int patchX, int patchY, Cookie cookie) {
        if (bitmap == null || bitmap.isRecycled() || pageW <= 0 || pageH <= 0)
            return;
        try {
            Page p = pageAt(page);
            if (p == null)
                return;
            Rect bounds = p.getBounds();
            float w = bounds.x1 - bounds.x0;
            float h = bounds.y1 - bounds.y0;
            if (w <= 0 || h <= 0)
                return;
            Matrix ctm = Matrix.Scale(pageW / w, pageH / h);
            AndroidDrawDevice device = new AndroidDrawDevice(bitmap, patchX, patchY);
            try {
                p.run(device, ctm, cookie);
            } finally {
                device.close();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "drawPage " + page + ": " + e);
        }
    }

    /** The page drawn as large as fits in width x height, keeping its proportions. */
    public Bitmap renderPageBitmap(int page, int width, int height) {
        Page p = pageAt(page);
        if (p == null || width <= 0 || height <= 0)
            return null;
        Rect bounds = p.getBounds();
        float w = bounds.x1 - bounds.x0;
        float h = bounds.y1 - bounds.y0;
        if (w <= 0 || h <= 0)
            return null;
        float scale = Math.min(width / w, height / h);
        int bw = Math.max(1, Math.round(w * scale));
        int bh = Math.max(1, Math.round(h * scale));
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        drawPage(bitmap, page, bw, bh, 0, 0, null);
        return bitmap;
    }

    /** Words per line of the text, split at spaces, as the selection works on them. */
    public static TextWord[][] getTextLines(StructuredText text) {
        ArrayList<TextWord[]> lines = new ArrayList<>();
        for (StructuredText.TextBlock block : text.getBlocks()) {
            for (StructuredText.TextLine line : block.lines) {
                ArrayList<TextWord> words = new ArrayList<>();
                TextWord word = new TextWord();
                for (StructuredText.TextChar ch : line.chars) {
                    if (!ch.isWhitespace()) {
                        word.add(ch);
                    } else if (word.getW().length() > 0) {
                        words.add(word);
                        word = new TextWord();
                    }
                }
                if (word.getW().length() > 0)
                    words.add(word);
                if (!words.isEmpty())
                    lines.add(words.toArray(new TextWord[0]));
            }
        }
        return lines.toArray(new TextWord[0][]);
    }

    /** Freehand ink on page, drawn 5 points wide; color is red, green, blue and alpha from 0 to 1. */
    public synchronized void addInkAnnotation(int page, PointF[][] strokes, float[] color) {
        gotoPage(page);
        new IKPdfCoreAddInkAnnotation(this, strokes, color).addInk();
        changed();
    }

    /** A drawn signature on page, as ink of the given width. */
    public synchronized void addSignatureInk(int page, PointF[][] strokes, float width, float[] color) {
        gotoPage(page);
        new IKPdfCoreAddInkSignatureAnnotation(this, strokes, width, color).addInk();
        changed();
    }

    public synchronized void deleteAnnotation(int page, PDFAnnotation annotation) {
        gotoPage(page);
        if (currentPage instanceof PDFPage && annotation != null) {
            ((PDFPage) currentPage).deleteAnnotation(annotation);
            changed();
        }
    }

    /** Deletes the annotation at index, counted in the page's document order. */
    public synchronized void deleteAnnotation(int page, int index) {
        gotoPage(page);
        if (!(currentPage instanceof PDFPage))
            return;
        PDFAnnotation[] annotations = ((PDFPage) currentPage).getAnnotations();
        if (index >= 0 && index < annotations.length) {
            ((PDFPage) currentPage).deleteAnnotation(annotations[index]);
            changed();
        }
    }

    public void deleteAnnotationAt(int page, int index) {
        deleteAnnotation(page, index);
    }

    /**
     * A new stamp showing image turned by rotation degrees, centred in rect. The image keeps the
     * size it had on the stamp it was read from; otherwise it is made as large as fits in rect.
     */
    public synchronized PDFAnnotation addStampAnnotation(int page, Image image, float rotation, Rect rect) {
        gotoPage(page);
        if (!(currentPage instanceof PDFPage) || image == null || rect == null)
            return null;
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.abs(Math.cos(rad));
        float sin = (float) Math.abs(Math.sin(rad));
        float aspect = image.getHeight() / (float) image.getWidth();
        float rectW = rect.x1 - rect.x0;
        float rectH = rect.y1 - rect.y0;
        float w;
        float h;
        if (image.getPlacedWidth() > 0 && image.getPlacedHeight() > 0) {
            w = image.getPlacedWidth();
            h = image.getPlacedHeight();
        } else {
            w = Math.min(rectW / (cos + aspect * sin), rectH / (sin + aspect * cos));
            h = aspect * w;
        }
        float boxW = w * cos + h * sin;
        float boxH = w * sin + h * cos;

        PDFAnnotation stamp = ((PDFPage) currentPage).createAnnotationStamp(13, 0);
        stamp.setRotationPdfAnnotStamp(rotation);
        DisplayList list = new DisplayList(new Rect(0, 0, boxW, boxH));
        NativeDevice device = new DisplayListDevice(list);
        try {
            Matrix m = Matrix.Identity();
            m.translate(boxW / 2, boxH / 2);
            m.rotate(rotation);
            m.scale(w, h);
            m.translate(-0.5f, -0.5f);
            device.fillImage(image, m, 1f, 0);
        } finally {
            device.close();
        }
        float cx = (rect.x0 + rect.x1) / 2;
        float cy = (rect.y0 + rect.y1) / 2;
        Rect box = new Rect(cx - boxW / 2, cy - boxH / 2, cx + boxW / 2, cy + boxH / 2);
        adjustRect(box);
        stamp.setRect(box);
        stamp.setAppearance(list);
        stamp.setIcon("");
        stamp.update();
        changed();
        return stamp;
    }

    /** Moves rect (keeping its size where it fits) so that it lies on the current page. */
    public void adjustRect(Rect rect) {
        Rect page = pageBounds();
        float w = rect.x1 - rect.x0;
        float h = rect.y1 - rect.y0;
        float pw = page.x1 - page.x0;
        float ph = page.y1 - page.y0;
        if (w > pw) {
            rect.y1 = rect.y0 + h * pw / w;
            h = rect.y1 - rect.y0;
            w = pw;
            rect.x1 = rect.x0 + w;
        }
        if (h > ph) {
            rect.x1 = rect.x0 + w * ph / h;
            w = rect.x1 - rect.x0;
            h = ph;
            rect.y1 = rect.y0 + h;
        }
        float dx = rect.x0 < page.x0 ? page.x0 - rect.x0 : rect.x1 > page.x1 ? page.x1 - rect.x1 : 0;
        float dy = rect.y0 < page.y0 ? page.y0 - rect.y0 : rect.y1 > page.y1 ? page.y1 - rect.y1 : 0;
        rect.x0 += dx;
        rect.x1 += dx;
        rect.y0 += dy;
        rect.y1 += dy;
    }

    private void changed() {
        if (onChange != null)
            onChange.invoke();
    }

    /** Closes the document; the core can't be used after this. */
    public synchronized void release() {
        Document doc = document;
        if (doc != null)
            doc.destroy();
        document = null;
        currentPage = null;
        currentPageNumber = -1;
    }
}
