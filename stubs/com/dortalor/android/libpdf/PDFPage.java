// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A page of a PDFDocument: its size, rendering through pdfbox's
// PDFRenderer, text through PDFTextStripper, links, and its annotations. Page space has its origin
// at the top left of the (rotated) crop box with y going down, in points, as in MuPDF.
package com.dortalor.android.libpdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.dortalor.android.control.Annotation;
import com.dortalor.android.control.AnnotationType;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDFontDescriptor;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PDFPage extends Page {
	final PDFDocument doc;
	final int number;

	PDFPage(PDFDocument doc, int number) {
		this.doc = doc;
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public PDFDocument getDocument() {
		return doc;
	}

	/** The pdfbox page, looked up each time since undo may have replaced the document. */
	PDPage pdPage() {
		PDDocument pd = doc.structure();
		if (pd == null)
			throw new IllegalStateException("document is not readable");
		return pd.getPage(number);
	}

	PDDocument pdDocument() {
		PDDocument pd = doc.pdDocument();
		if (pd == null)
			throw new IllegalStateException("document is locked");
		return pd;
	}

	// ---- geometry: PDF user space <-> page space ----

	private static int rotation(PDPage page) {
		int r = page.getRotation() % 360;
		return r < 0 ? r + 360 : r;
	}

	float[] toPage(float x, float y) {
		PDPage page = pdPage();
		PDRectangle crop = page.getCropBox();
		float llx = crop.getLowerLeftX(), lly = crop.getLowerLeftY();
		float urx = crop.getUpperRightX(), ury = crop.getUpperRightY();
		switch (rotation(page)) {
			case 90: return new float[] { y - lly, x - llx };
			case 180: return new float[] { urx - x, y - lly };
			case 270: return new float[] { ury - y, urx - x };
			default: return new float[] { x - llx, ury - y };
		}
	}

	float[] toPdf(float px, float py) {
		PDPage page = pdPage();
		PDRectangle crop = page.getCropBox();
		float llx = crop.getLowerLeftX(), lly = crop.getLowerLeftY();
		float urx = crop.getUpperRightX(), ury = crop.getUpperRightY();
		switch (rotation(page)) {
			case 90: return new float[] { py + llx, px + lly };
			case 180: return new float[] { urx - px, py + lly };
			case 270: return new float[] { urx - py, ury - px };
			default: return new float[] { px + llx, ury - py };
		}
	}

	Rect toPage(PDRectangle r) {
		float[] a = toPage(r.getLowerLeftX(), r.getLowerLeftY());
		float[] b = toPage(r.getUpperRightX(), r.getUpperRightY());
		return new Rect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
	}

	PDRectangle toPdf(Rect r) {
		float[] a = toPdf(r.x0, r.y0);
		float[] b = toPdf(r.x1, r.y1);
		float x0 = Math.min(a[0], b[0]), y0 = Math.min(a[1], b[1]);
		return new PDRectangle(x0, y0, Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1]));
	}

	@Override
	public Rect getBounds() {
		PDDocument pd = doc.structure();
		if (pd == null)
			return new Rect(0, 0, 612, 792);
		PDPage page = pd.getPage(number);
		PDRectangle crop = page.getCropBox();
		int r = rotation(page);
		if (r == 90 || r == 270)
			return new Rect(0, 0, crop.getHeight(), crop.getWidth());
		return new Rect(0, 0, crop.getWidth(), crop.getHeight());
	}

	// ---- rendering ----

	@Override
	public void run(AndroidDrawDevice device, Matrix ctm, Cookie cookie) {
		// The cookie argument is never read, so a caller cannot abort this rendering or follow its
		// progress through the cookie, unlike MuPDF's Page.run, which checks the cookie's abort
		// flag while it draws.
		Bitmap bitmap = device.bitmap;
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		synchronized (doc) {
			com.tom_roush.pdfbox.rendering.PDFRenderer renderer = doc.renderer();
			if (renderer == null)
				return;
			android.graphics.Matrix m = new android.graphics.Matrix();
			m.setValues(new float[] { ctm.a, ctm.c, ctm.e - device.xOrigin, ctm.b, ctm.d, ctm.f - device.yOrigin, 0, 0, 1 });
			canvas.concat(m);
			// renderPageToGraphics fills the page with this paint before drawing it: white paper.
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.FILL);
			try {
				renderer.renderPageToGraphics(number, paint, canvas, 1f);
			} catch (IOException e) {
				throw new RuntimeException("cannot render page " + number + ": " + e.getMessage(), e);
			}
		}
	}

	// ---- text ----

	@Override
	public StructuredText toStructuredText() {
		StructuredText cached = doc.cachedText(number);
		if (cached != null)
			return cached;
		StructuredText text;
		synchronized (doc) {
			PDDocument pd = doc.pdDocument();
			if (pd == null)
				return new StructuredText(new StructuredText.TextBlock[0]);
			try {
				Collector collector = new Collector();
				collector.setStartPage(number + 1);
				collector.setEndPage(number + 1);
				collector.setSortByPosition(true);
				collector.writeText(pd, new StringWriter());
				collector.flushBlock();
				text = new StructuredText(collector.blocks.toArray(new StructuredText.TextBlock[0]));
			} catch (IOException e) {
				// When text extraction fails, this stub returns an empty StructuredText and caches
				// it, whereas MuPDF's toStructuredText throws a RuntimeException on failure.
				text = new StructuredText(new StructuredText.TextBlock[0]);
			}
		}
		doc.cacheText(number, text);
		return text;
	}

	/** Collects PDFTextStripper's output as blocks (paragraphs), lines and characters. */
	private static final class Collector extends PDFTextStripper {
		final List<StructuredText.TextBlock> blocks = new ArrayList<>();
		private final List<StructuredText.TextLine> lines = new ArrayList<>();
		private final List<StructuredText.TextChar> chars = new ArrayList<>();
		private boolean pendingSpace;

		Collector() throws IOException {
			super();
		}

		@Override
		protected void writeString(String text, List<TextPosition> positions) {
			for (TextPosition tp : positions) {
				Quad q = quadOf(tp);
				if (pendingSpace && !chars.isEmpty()) {
					Quad prev = chars.get(chars.size() - 1).quad;
					chars.add(new StructuredText.TextChar(' ', new Quad(prev.ur_x, prev.ur_y, q.ul_x, q.ul_y, prev.lr_x, prev.lr_y, q.ll_x, q.ll_y)));
				}
				pendingSpace = false;
				String unicode = tp.getUnicode();
				if (unicode == null || unicode.isEmpty())
					continue;
				int count = unicode.codePointCount(0, unicode.length());
				float step = (q.ur_x - q.ul_x) / count;
				int i = 0;
				for (int off = 0; off < unicode.length(); ) {
					int cp = unicode.codePointAt(off);
					off += Character.charCount(cp);
					float x0 = q.ul_x + step * i, x1 = x0 + step;
					chars.add(new StructuredText.TextChar(cp, new Quad(x0, q.ul_y, x1, q.ur_y, x0, q.ll_y, x1, q.lr_y)));
					i++;
				}
			}
		}

		@Override
		protected void writeWordSeparator() {
			pendingSpace = true;
		}

		@Override
		protected void writeLineSeparator() {
			flushLine();
		}

		@Override
		protected void writeParagraphEnd() {
			flushBlock();
		}

		@Override
		protected void endPage(PDPage page) {
			flushBlock();
		}

		void flushLine() {
			pendingSpace = false;
			if (!chars.isEmpty()) {
				lines.add(new StructuredText.TextLine(chars.toArray(new StructuredText.TextChar[0])));
				chars.clear();
			}
		}

		void flushBlock() {
			flushLine();
			if (!lines.isEmpty()) {
				blocks.add(new StructuredText.TextBlock(lines.toArray(new StructuredText.TextLine[0])));
				lines.clear();
			}
		}

		private static Quad quadOf(TextPosition tp) {
			float x = tp.getXDirAdj();
			float base = tp.getYDirAdj();
			float w = tp.getWidthDirAdj();
			float size = tp.getFontSizeInPt();
			float ascent = 0.8f, descent = -0.2f;
			PDFont font = tp.getFont();
			PDFontDescriptor fd = font != null ? font.getFontDescriptor() : null;
			if (fd != null) {
				if (fd.getAscent() > 0)
					ascent = Math.min(1.2f, Math.max(0.5f, fd.getAscent() / 1000f));
				if (fd.getDescent() < 0)
					descent = Math.max(-0.5f, fd.getDescent() / 1000f);
			}
			float top = size > 0 ? base - ascent * size : base - tp.getHeightDir();
			float bottom = size > 0 ? base - descent * size : base;
			return new Quad(x, top, x + w, top, x, bottom, x + w, bottom);
		}
	}

	// ---- links ----

	@Override
	public Link[] getLinks() {
		List<Link> links = new ArrayList<>();
		synchronized (doc) {
			PDDocument pd = doc.pdDocument();
			if (pd == null)
				return new Link[0];
			try {
				for (PDAnnotation a : pdPage().getAnnotations()) {
					if (!(a instanceof PDAnnotationLink))
						continue;
					PDAnnotationLink link = (PDAnnotationLink) a;
					String uri = null;
					PDAction action = link.getAction();
					if (action instanceof PDActionURI) {
						uri = ((PDActionURI) action).getURI();
					} else {
						PDDestination dest = link.getDestination();
						if (dest == null && action instanceof PDActionGoTo)
							dest = ((PDActionGoTo) action).getDestination();
						int target = pageOf(pd, dest);
						if (target >= 0)
							uri = "#page=" + (target + 1);
					}
					if (uri != null && link.getRectangle() != null)
						links.add(new Link(toPage(link.getRectangle()), uri));
				}
			} catch (IOException ignored) {
			}
		}
		return links.toArray(new Link[0]);
	}

	private static int pageOf(PDDocument pd, PDDestination dest) throws IOException {
		if (dest instanceof PDNamedDestination)
			dest = pd.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
		if (dest instanceof PDPageDestination) {
			PDPageDestination pageDest = (PDPageDestination) dest;
			return pageDest.retrievePageNumber();
		}
		return -1;
	}

	// ---- annotations ----

	/** The page's annotations in document order, leaving out links, popups and form widgets. */
	List<PDAnnotation> listedAnnotations() {
		List<PDAnnotation> out = new ArrayList<>();
		try {
			for (PDAnnotation a : pdPage().getAnnotations()) {
				int type = PDFAnnotation.typeOf(a);
				if (type != PDFAnnotation.TYPE_LINK && type != PDFAnnotation.TYPE_POPUP && type != PDFAnnotation.TYPE_WIDGET)
					out.add(a);
			}
		} catch (IOException ignored) {
		}
		return out;
	}

	/** The annotations in document order. */
	public PDFAnnotation[] getAnnotations() {
		synchronized (doc) {
			if (doc.pdDocument() == null)
				return new PDFAnnotation[0];
			List<PDAnnotation> list = listedAnnotations();
			PDFAnnotation[] out = new PDFAnnotation[list.size()];
			for (int i = 0; i < out.length; i++)
				out[i] = new PDFAnnotation(this, list.get(i));
			return out;
		}
	}

	/** The annotations as the viewer lists them: newest (topmost) first. */
	public List<PDFAnnotation> getPdfAnnotationsImpl() {
		List<PDFAnnotation> list = new ArrayList<>();
		Collections.addAll(list, getAnnotations());
		Collections.reverse(list);
		return list;
	}

	/** The annotations' boxes for hit testing, in the same order as getPdfAnnotationsImpl. */
	public List<Annotation> getAnnotationsImpl(Document document) {
		List<Annotation> list = new ArrayList<>();
		PDFAnnotation[] annots = getAnnotations();
		for (int i = 0; i < annots.length; i++) {
			PDFAnnotation a = annots[i];
			Rect r = a.getRect();
			String contents = a.getContents();
			int type = a.getType();
			if (type < -1 || type >= AnnotationType.values().length - 1)
				type = -1;
			Annotation box = new Annotation(r.x0, r.y0, r.x1, r.y1, type, contents.getBytes());
			box.setIndex(i);
			box.setPage(number);
			list.add(box);
		}
		Collections.reverse(list);
		return list;
	}

	/** A new annotation of the given MuPDF type code, added to the page with MuPDF's default box. */
	public PDFAnnotation createAnnotation(int type) {
		synchronized (doc) {
			doc.willChange();
			PDAnnotation annot = PDFAnnotation.newAnnotation(type);
			annot.setPage(pdPage());
			annot.setPrinted(true);
			annot.setModifiedDate(Calendar.getInstance());
			if (annot instanceof PDAnnotationMarkup)
				((PDAnnotationMarkup) annot).setCreationDate(Calendar.getInstance());
			Rect box = type == PDFAnnotation.TYPE_STAMP ? new Rect(12, 12, 12 + 190, 12 + 50)
					: type == PDFAnnotation.TYPE_FREE_TEXT ? new Rect(12, 12, 12 + 200, 12 + 50)
					: new Rect(12, 12, 12 + 20, 12 + 20);
			annot.setRectangle(toPdf(box));
			try {
				List<PDAnnotation> annots = pdPage().getAnnotations();
				annots.add(annot);
				pdPage().setAnnotations(annots);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			PDFAnnotation created = new PDFAnnotation(this, annot);
			created.dirtyAppearance = true;
			return created;
		}
	}

	/** A new stamp; rotation (degrees) is recorded for the image placed on it. */
	public PDFAnnotation createAnnotationStamp(int type, int rotation) {
		PDFAnnotation stamp = createAnnotation(type);
		if (rotation != 0)
			stamp.setRotationPdfAnnotStamp(rotation);
		return stamp;
	}

	public PDFAnnotation createAnnotationFreeText(int type) {
		PDFAnnotation text = createAnnotation(type);
		text.setDefaultAppearance("Helv", 12, new float[] { 0, 0, 0 });
		return text;
	}

	public void deleteAnnotation(PDFAnnotation annotation) {
		synchronized (doc) {
			doc.willChange();
			try {
				List<PDAnnotation> annots = pdPage().getAnnotations();
				PDAnnotation popup = annotation.annot instanceof PDAnnotationMarkup ? ((PDAnnotationMarkup) annotation.annot).getPopup() : null;
				boolean removed = false;
				for (int i = annots.size() - 1; i >= 0 && !removed; i--) {
					if (annots.get(i).getCOSObject() == annotation.annot.getCOSObject()) {
						annots.remove(i);
						removed = true;
					}
				}
				if (popup != null) {
					for (int i = annots.size() - 1; i >= 0; i--)
						if (annots.get(i).getCOSObject() == popup.getCOSObject())
							annots.remove(i);
				}
				pdPage().setAnnotations(annots);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			doc.changed();
		}
	}

	/**
	 * Adds a text markup (highlight, underline, strike-out, squiggly) over the given quads: each
	 * group of four points in page space is one line of the selection.
	 */
	public PDFAnnotation addFilterAnnotation(Document document, PointF[] quadPoints, AnnotationType type, float[] color) {
		synchronized (doc) {
			PDFAnnotation annot = createAnnotation(type.code);
			List<Quad> quads = new ArrayList<>();
			for (int i = 0; i + 3 < quadPoints.length; i += 4) {
				float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
				for (int k = i; k < i + 4; k++) {
					x0 = Math.min(x0, quadPoints[k].x);
					y0 = Math.min(y0, quadPoints[k].y);
					x1 = Math.max(x1, quadPoints[k].x);
					y1 = Math.max(y1, quadPoints[k].y);
				}
				quads.add(new Quad(new Rect(x0, y0, x1, y1)));
			}
			annot.setQuadPoints(quads.toArray(new Quad[0]));
			annot.setColor(color);
			annot.update();
			return annot;
		}
	}

	/** Adds freehand ink: strokes in page space, color as red, green, blue and optional alpha in 0..1. */
	public PDFAnnotation addInkAnnotationInternal(Document document, PointF[][] strokes, float width, float[] color) {
		return addInk(strokes, width, color, false);
	}

	/** Adds a drawn signature: ink marked as a signature (type 28). */
	public PDFAnnotation addInkSignatureAnnotationInternal(Document document, PointF[][] strokes, float width, float[] color) {
		return addInk(strokes, width, color, true);
	}

	private PDFAnnotation addInk(PointF[][] strokes, float width, float[] color, boolean signature) {
		synchronized (doc) {
			PDFAnnotation annot = createAnnotation(PDFAnnotation.TYPE_INK);
			if (signature)
				annot.markInkSignature();
			Point[][] ink = new Point[strokes.length][];
			for (int i = 0; i < strokes.length; i++) {
				ink[i] = new Point[strokes[i].length];
				for (int k = 0; k < strokes[i].length; k++)
					ink[i][k] = new Point(strokes[i][k].x, strokes[i][k].y);
			}
			annot.setInkList(ink);
			annot.setBorderWidth(width);
			if (color != null && color.length >= 3) {
				annot.setColor(new float[] { color[0], color[1], color[2] });
				if (color.length >= 4 && color[3] < 1f)
					annot.setOpacity(color[3]);
			}
			annot.update();
			return annot;
		}
	}

	/** Throws away the changes made since the document was opened or last saved. */
	public void resetUnSaveAnnotationInternal() {
		doc.revertToSaved();
	}
}
