// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. One annotation of a PDFPage, over pdfbox's PDAnnotation. Geometry is in
// page space (top left origin, y down). Setters change the PDF dictionary at once; update() draws
// the appearance again (pdfbox's appearance handlers for markup and ink, its own for free text)
// and ends the change as one undo step. Type codes are MuPDF's, plus 28 for a drawn signature (ink
// marked /IT /InkSignature). textSize, textColor and the min/max sizes are view-side values.
package com.dortalor.android.libpdf;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSFloat;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Wraps one pdfbox annotation for the viewer: each setter locks page.doc and calls willChange()
 * before touching the dictionary, many also set dirtyAppearance, and update() then rebuilds the
 * appearance by type and calls changed(), which closes the pending edit as one undo step.
 */
public class PDFAnnotation {
	public static final int TYPE_TEXT = 0;
	public static final int TYPE_LINK = 1;
	public static final int TYPE_FREE_TEXT = 2;
	public static final int TYPE_HIGHLIGHT = 8;
	public static final int TYPE_UNDERLINE = 9;
	public static final int TYPE_SQUIGGLY = 10;
	public static final int TYPE_STRIKE_OUT = 11;
	public static final int TYPE_STAMP = 13;
	public static final int TYPE_INK = 15;
	public static final int TYPE_POPUP = 16;
	public static final int TYPE_WIDGET = 21;
	public static final int TYPE_INK_SIGNATURE = 28;
	public static final int TYPE_UNKNOWN = -1;

	private static final String[] SUBTYPES = {
		"Text", "Link", "FreeText", "Line", "Square", "Circle", "Polygon", "PolyLine",
		"Highlight", "Underline", "Squiggly", "StrikeOut", "Redact", "Stamp", "Caret", "Ink",
		"Popup", "FileAttachment", "Sound", "Movie", "RichMedia", "Widget", "Screen",
		"PrinterMark", "TrapNet", "Watermark", "3D", "Projection"
	};
	private static final COSName INK_SIGNATURE = COSName.getPDFName("InkSignature");
	private static final COSName ROTATE = COSName.getPDFName("Rotate");

	final PDFPage page;
	final PDAnnotation annot;
	boolean dirtyAppearance;

	private int textSize;
	private int textColor;
	private float minWidth;
	private float minHeight;
	private float maxWidth;
	private float maxHeight;

	PDFAnnotation(PDFPage page, PDAnnotation annot) {
		this.page = page;
		this.annot = annot;
		DefaultAppearance da = getDefaultAppearance();
		this.textSize = (int) da.getSize();
		this.textColor = argb(da.getColor());
	}

	static int typeOf(PDAnnotation a) {
		String subtype = a.getSubtype();
		for (int i = 0; i < SUBTYPES.length; i++) {
			if (SUBTYPES[i].equals(subtype)) {
				// MuPDF reports an ink annotation as TYPE_INK (15) whatever its /IT entry says;
				// this stub reports one marked /IT /InkSignature as 28, so code that tests for
				// TYPE_INK alone misses drawn signatures (update() checks both).
				if (i == TYPE_INK && INK_SIGNATURE.equals(a.getCOSObject().getCOSName(COSName.IT)))
					return TYPE_INK_SIGNATURE;
				return i;
			}
		}
		return TYPE_UNKNOWN;
	}

	static PDAnnotation newAnnotation(int type) {
		switch (type) {
			case TYPE_HIGHLIGHT:
				return new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT);
			case TYPE_UNDERLINE:
				return new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_UNDERLINE);
			case TYPE_SQUIGGLY:
				return new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_SQUIGGLY);
			case TYPE_STRIKE_OUT:
				return new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_STRIKEOUT);
			case TYPE_STAMP:
				return new PDAnnotationRubberStamp();
			case TYPE_TEXT:
				return new PDAnnotationText();
			case TYPE_INK_SIGNATURE: {
				PDAnnotationMarkup ink = new PDAnnotationMarkup();
				ink.getCOSObject().setName(COSName.SUBTYPE, "Ink");
				ink.getCOSObject().setItem(COSName.IT, INK_SIGNATURE);
				return ink;
			}
			default: {
				if (type < 0 || type >= SUBTYPES.length || type == TYPE_LINK || type == TYPE_WIDGET || type == TYPE_POPUP)
					throw new IllegalArgumentException("cannot create annotation of type " + type);
				PDAnnotationMarkup markup = new PDAnnotationMarkup();
				markup.getCOSObject().setName(COSName.SUBTYPE, SUBTYPES[type]);
				return markup;
			}
		}
	}

	private PDDocument pd() {
		return page.pdDocument();
	}

	private void willChange() {
		page.doc.willChange();
	}

	public int getType() {
		return typeOf(annot);
	}

	void markInkSignature() {
		annot.getCOSObject().setItem(COSName.IT, INK_SIGNATURE);
	}

	// ---- geometry ----

	public Rect getRect() {
		synchronized (page.doc) {
			PDRectangle r = annot.getRectangle();
			return r == null ? new Rect() : page.toPage(r);
		}
	}

	public void setRect(Rect rect) {
		synchronized (page.doc) {
			willChange();
			annot.setRectangle(page.toPdf(rect));
			int type = getType();
			if (type != TYPE_STAMP)
				dirtyAppearance = true;
		}
	}

	public Rect getBounds() {
		return getRect();
	}

	public Quad[] getQuadPoints() {
		// Any annotation that is not text markup gives an empty array in this stub, unlike MuPDF,
		// which throws for a subtype that has no QuadPoints property and also returns quad points
		// for link annotations.
		if (!(annot instanceof PDAnnotationTextMarkup))
			return new Quad[0];
		synchronized (page.doc) {
			float[] q = ((PDAnnotationTextMarkup) annot).getQuadPoints();
			if (q == null)
				return new Quad[0];
			Quad[] out = new Quad[q.length / 8];
			for (int i = 0; i < out.length; i++) {
				float[] ul = page.toPage(q[8 * i], q[8 * i + 1]);
				float[] ur = page.toPage(q[8 * i + 2], q[8 * i + 3]);
				float[] ll = page.toPage(q[8 * i + 4], q[8 * i + 5]);
				float[] lr = page.toPage(q[8 * i + 6], q[8 * i + 7]);
				out[i] = new Quad(ul[0], ul[1], ur[0], ur[1], ll[0], ll[1], lr[0], lr[1]);
			}
			return out;
		}
	}

	public void setQuadPoints(Quad[] quads) {
		if (!(annot instanceof PDAnnotationTextMarkup))
			throw new IllegalStateException("annotation has no quad points");
		synchronized (page.doc) {
			willChange();
			float[] q = new float[quads.length * 8];
			Rect box = new Rect();
			for (int i = 0; i < quads.length; i++) {
				Quad quad = quads[i];
				float[][] pts = {
					page.toPdf(quad.ul_x, quad.ul_y), page.toPdf(quad.ur_x, quad.ur_y),
					page.toPdf(quad.ll_x, quad.ll_y), page.toPdf(quad.lr_x, quad.lr_y)
				};
				for (int k = 0; k < 4; k++) {
					q[8 * i + 2 * k] = pts[k][0];
					q[8 * i + 2 * k + 1] = pts[k][1];
				}
				box.union(quad.toRect());
			}
			((PDAnnotationTextMarkup) annot).setQuadPoints(q);
			if (!box.isEmpty())
				annot.setRectangle(page.toPdf(new Rect(box.x0 - 1, box.y0 - 1, box.x1 + 1, box.y1 + 1)));
			dirtyAppearance = true;
		}
	}

	public Point[][] getInkList() {
		// MuPDF throws when a subtype other than Ink is asked for its ink list; this stub refuses
		// only annotations that are not markup at all (returning an empty array) and reads
		// /InkList from any markup annotation.
		if (!(annot instanceof PDAnnotationMarkup))
			return new Point[0][];
		synchronized (page.doc) {
			float[][] ink = ((PDAnnotationMarkup) annot).getInkList();
			Point[][] out = new Point[ink.length][];
			for (int i = 0; i < ink.length; i++) {
				out[i] = new Point[ink[i].length / 2];
				for (int k = 0; k < out[i].length; k++) {
					float[] p = page.toPage(ink[i][2 * k], ink[i][2 * k + 1]);
					out[i][k] = new Point(p[0], p[1]);
				}
			}
			return out;
		}
	}

	public void setInkList(Point[][] ink) {
		if (!(annot instanceof PDAnnotationMarkup))
			throw new IllegalStateException("annotation has no ink list");
		synchronized (page.doc) {
			willChange();
			float[][] out = new float[ink.length][];
			for (int i = 0; i < ink.length; i++) {
				out[i] = new float[ink[i].length * 2];
				for (int k = 0; k < ink[i].length; k++) {
					float[] p = page.toPdf(ink[i][k].x, ink[i][k].y);
					out[i][2 * k] = p[0];
					out[i][2 * k + 1] = p[1];
				}
			}
			((PDAnnotationMarkup) annot).setInkList(out);
			dirtyAppearance = true;
		}
	}

	// ---- style ----

	public String getContents() {
		String c = annot.getContents();
		return c == null ? "" : c;
	}

	public void setContents(String contents) {
		synchronized (page.doc) {
			willChange();
			annot.setContents(contents);
			if (getType() == TYPE_FREE_TEXT)
				dirtyAppearance = true;
		}
	}

	/** The stroke colour as 1 (gray), 3 (RGB) or 4 (CMYK) components; none when unset. */
	public float[] getColor() {
		COSBase c = annot.getCOSObject().getDictionaryObject(COSName.C);
		if (!(c instanceof COSArray))
			return new float[0];
		COSArray a = (COSArray) c;
		float[] out = new float[a.size()];
		for (int i = 0; i < out.length; i++)
			out[i] = a.getObject(i) instanceof COSNumber ? ((COSNumber) a.getObject(i)).floatValue() : 0f;
		return out;
	}

	public void setColor(float[] color) {
		if (color != null && color.length != 0 && color.length != 1 && color.length != 3 && color.length != 4)
			throw new IllegalArgumentException("colour must have 1, 3 or 4 components");
		synchronized (page.doc) {
			willChange();
			if (color == null || color.length == 0) {
				annot.getCOSObject().removeItem(COSName.C);
			} else {
				COSArray c = new COSArray();
				for (float v : color)
					c.add(new COSFloat(v));
				annot.getCOSObject().setItem(COSName.C, c);
			}
			dirtyAppearance = true;
		}
	}

	public float getOpacity() {
		return annot.getCOSObject().getFloat(COSName.CA, 1f);
	}

	public void setOpacity(float opacity) {
		synchronized (page.doc) {
			willChange();
			annot.getCOSObject().setFloat(COSName.CA, opacity);
			dirtyAppearance = true;
		}
	}

	public float getBorderWidth() {
		if (annot instanceof PDAnnotationMarkup) {
			PDBorderStyleDictionary bs = ((PDAnnotationMarkup) annot).getBorderStyle();
			if (bs != null)
				return bs.getWidth();
		}
		COSArray border = annot.getBorder();
		if (border != null && border.size() >= 3 && border.getObject(2) instanceof COSNumber)
			return ((COSNumber) border.getObject(2)).floatValue();
		return 1f;
	}

	public void setBorderWidth(float width) {
		synchronized (page.doc) {
			willChange();
			if (annot instanceof PDAnnotationMarkup) {
				PDBorderStyleDictionary bs = ((PDAnnotationMarkup) annot).getBorderStyle();
				if (bs == null)
					bs = new PDBorderStyleDictionary();
				bs.setWidth(width);
				((PDAnnotationMarkup) annot).setBorderStyle(bs);
			} else {
				COSArray border = new COSArray();
				border.add(new COSFloat(0));
				border.add(new COSFloat(0));
				border.add(new COSFloat(width));
				annot.setBorder(border);
			}
			dirtyAppearance = true;
		}
	}

	/** Font, size and colour from the /DA string (free text). */
	public DefaultAppearance getDefaultAppearance() {
		DefaultAppearance da = new DefaultAppearance();
		da.setFont("Helv");
		da.setSize(12f);
		da.setColor(new float[] { 0, 0, 0 });
		String s = annot.getCOSObject().getString(COSName.DA);
		if (s == null)
			return da;
		Matcher tf = java.util.regex.Pattern.compile("/([^\\s/\\[\\]()<>]+)\\s+([-+0-9.]+)\\s+Tf").matcher(s);
		if (tf.find()) {
			da.setFont(tf.group(1));
			try {
				da.setSize(Float.parseFloat(tf.group(2)));
			} catch (NumberFormatException ignored) {
			}
		}
		Matcher col = java.util.regex.Pattern.compile("((?:[-+0-9.]+\\s+){1,4})(g|rg|k)\\b").matcher(s);
		float[] last = null;
		while (col.find()) {
			String[] parts = col.group(1).trim().split("\\s+");
			int n = col.group(2).equals("g") ? 1 : col.group(2).equals("rg") ? 3 : 4;
			if (parts.length < n)
				continue;
			last = new float[n];
			try {
				for (int i = 0; i < n; i++)
					last[i] = Float.parseFloat(parts[parts.length - n + i]);
			} catch (NumberFormatException e) {
				last = null;
			}
		}
		if (last != null)
			da.setColor(last);
		return da;
	}

	/** Sets /DA. pdfbox writes free text with Helvetica, so the font name is written as /Helv. */
	public void setDefaultAppearance(String font, float size, float[] color) {
		synchronized (page.doc) {
			willChange();
			// The font argument is ignored in this stub, unlike MuPDF, which writes the given font
			// name into /DA; whatever font is passed, getDefaultAppearance() afterwards reports
			// Helv.
			StringBuilder sb = new StringBuilder("/Helv ").append(fmt(size)).append(" Tf");
			if (color != null && (color.length == 1 || color.length == 3 || color.length == 4)) {
				for (float c : color)
					sb.append(' ').append(fmt(c));
				sb.append(color.length == 1 ? " g" : color.length == 3 ? " rg" : " k");
			}
			annot.getCOSObject().setString(COSName.DA, sb.toString());
			dirtyAppearance = true;
		}
	}

	private static String fmt(float f) {
		if (f == (long) f)
			return Long.toString((long) f);
		return String.format(Locale.ROOT, "%.4f", f).replaceAll("0+$", "");
	}

	private static int argb(float[] color) {
		if (color == null || color.length == 0)
			return 0xff000000;
		float r, g, b;
		if (color.length == 1) {
			r = g = b = color[0];
		} else if (color.length == 3) {
			r = color[0]; g = color[1]; b = color[2];
		} else {
			r = (1 - color[0]) * (1 - color[3]);
			g = (1 - color[1]) * (1 - color[3]);
			b = (1 - color[2]) * (1 - color[3]);
		}
		return 0xff000000 | (clamp255(r) << 16) | (clamp255(g) << 8) | clamp255(b);
	}

	private static int clamp255(float v) {
		return Math.max(0, Math.min(255, Math.round(v * 255)));
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getMinWidth() { return minWidth; }
	public void setMinWidth(float minWidth) { this.minWidth = minWidth; }
	public float getMinHeight() { return minHeight; }
	public void setMinHeight(float minHeight) { this.minHeight = minHeight; }
	public float getMaxWidth() { return maxWidth; }
	public void setMaxWidth(float maxWidth) { this.maxWidth = maxWidth; }
	public float getMaxHeight() { return maxHeight; }
	public void setMaxHeight(float maxHeight) { this.maxHeight = maxHeight; }

	/** When the annotation was made (/CreationDate of markup annotations), null when unknown. */
	public Calendar getCreationDate() {
		// Gives a Calendar in this stub, where MuPDF's getCreationDate returns a java.util.Date;
		// annotations that are not markup, and dates pdfbox cannot read, give null.
		if (!(annot instanceof PDAnnotationMarkup))
			return null;
		try {
			return ((PDAnnotationMarkup) annot).getCreationDate();
		} catch (IOException e) {
			return null;
		}
	}

	public void setModificationDate(Date date) {
		synchronized (page.doc) {
			willChange();
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			annot.setModifiedDate(cal);
		}
	}

	/** The stamp's icon name (/Name); an empty name removes it. */
	public void setIcon(String icon) {
		synchronized (page.doc) {
			willChange();
			if (icon == null || icon.isEmpty())
				annot.getCOSObject().removeItem(COSName.NAME);
			else
				annot.getCOSObject().setName(COSName.NAME, icon);
		}
	}

	// ---- stamps ----

	/** Rotation in degrees recorded for the image of a stamp (/Rotate), 0 when none. */
	public float getRotationPdfAnnotStamp() {
		return annot.getCOSObject().getFloat(ROTATE, 0f);
	}

	public void setRotationPdfAnnotStamp(float degrees) {
		synchronized (page.doc) {
			willChange();
			annot.getCOSObject().setFloat(ROTATE, degrees);
		}
	}

	/**
	 * Makes the display list the annotation's normal appearance: its images become image
	 * XObjects placed by their matrices, the list's box the appearance's bounding box.
	 */
	public void setAppearance(DisplayList list) {
		synchronized (page.doc) {
			willChange();
			Rect box = list.getBounds();
			float w = box.x1 - box.x0, h = box.y1 - box.y0;
			PDDocument pd = pd();
			PDAppearanceStream as = new PDAppearanceStream(pd);
			as.setBBox(new PDRectangle(w, h));
			as.setResources(new PDResources());
			try (PDPageContentStream cs = new PDPageContentStream(pd, as)) {
				for (DisplayList.ImageCommand cmd : list.commands) {
					PDImageXObject img = LosslessFactory.createFromImage(pd, cmd.image.getBitmap());
					// Image space to unit square (PDF images have their first row at the top, y up),
					// then the recorded matrix, then from page space (y down) to the form (y up).
					com.dortalor.android.libpdf.Matrix m = com.dortalor.android.libpdf.Matrix.Concat(
							com.dortalor.android.libpdf.Matrix.Concat(new com.dortalor.android.libpdf.Matrix(1, 0, 0, -1, 0, 1), cmd.ctm),
							new com.dortalor.android.libpdf.Matrix(1, 0, 0, -1, -box.x0, h + box.y0));
					cs.saveGraphicsState();
					if (cmd.alpha < 1f) {
						PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
						gs.setNonStrokingAlphaConstant(cmd.alpha);
						cs.setGraphicsStateParameters(gs);
					}
					cs.drawImage(img, new Matrix(m.a, m.b, m.c, m.d, m.e, m.f));
					cs.restoreGraphicsState();
				}
			} catch (IOException e) {
				throw new RuntimeException("cannot write appearance: " + e.getMessage(), e);
			}
			PDAppearanceDictionary ad = new PDAppearanceDictionary();
			ad.setNormalAppearance(as);
			annot.setAppearance(ad);
			dirtyAppearance = false;
		}
	}

	/**
	 * The first image drawn by the annotation's normal appearance, with the size (in points,
	 * before rotation) it is drawn at.
	 */
	public Image getAppearanceImageFromAnnot() {
		synchronized (page.doc) {
			PDAppearanceStream as = annot.getNormalAppearanceStream();
			if (as == null || as.getResources() == null)
				return null;
			try {
				PDResources res = as.getResources();
				PDFStreamParser parser = new PDFStreamParser(as);
				parser.parse();
				List<Object> tokens = parser.getTokens();
				float[] cm = null;
				List<COSBase> operands = new ArrayList<>();
				for (Object token : tokens) {
					if (token instanceof Operator) {
						String op = ((Operator) token).getName();
						if ("cm".equals(op) && operands.size() == 6) {
							cm = new float[6];
							for (int i = 0; i < 6; i++)
								cm[i] = operands.get(i) instanceof COSNumber ? ((COSNumber) operands.get(i)).floatValue() : 0;
						} else if ("Do".equals(op) && operands.size() == 1 && operands.get(0) instanceof COSName) {
							PDXObject x = res.getXObject((COSName) operands.get(0));
							if (x instanceof PDImageXObject) {
								Bitmap bitmap = ((PDImageXObject) x).getImage();
								Image image = new Image(bitmap);
								if (cm != null) {
									image.placedWidth = (float) Math.hypot(cm[0], cm[1]);
									image.placedHeight = (float) Math.hypot(cm[2], cm[3]);
								}
								return image;
							}
						}
						operands.clear();
					} else if (token instanceof COSBase) {
						operands.add((COSBase) token);
					}
				}
			} catch (IOException e) {
				return null;
			}
			return null;
		}
	}

	// ---- appearance ----

	/** Draws the appearance again after changes, and ends the change as one undo step. */
	public void update() {
		synchronized (page.doc) {
			if (dirtyAppearance) {
				int type = getType();
				if (type == TYPE_FREE_TEXT)
					writeFreeTextAppearance();
				else if (type == TYPE_INK || type == TYPE_INK_SIGNATURE)
					writeInkAppearance();
				else if (type != TYPE_STAMP)
					annot.constructAppearances(pd());
				dirtyAppearance = false;
			}
			page.doc.changed();
		}
	}

	private void writeInkAppearance() {
		Point[][] ink = getInkList();
		float lw = getBorderWidth();
		Rect box = new Rect();
		for (Point[] stroke : ink)
			for (Point p : stroke)
				box.union(new Rect(p.x, p.y, p.x + 0.001f, p.y + 0.001f));
		if (!box.isEmpty())
			annot.setRectangle(page.toPdf(new Rect(box.x0 - 2 * lw, box.y0 - 2 * lw, box.x1 + 2 * lw, box.y1 + 2 * lw)));
		annot.constructAppearances(pd());
	}

	/** Free text in Helvetica, wrapped to the box and centred, in the /DA size and colour. */
	private void writeFreeTextAppearance() {
		PDRectangle r = annot.getRectangle();
		if (r == null)
			return;
		DefaultAppearance da = getDefaultAppearance();
		float size = da.getSize() > 0 ? da.getSize() : 12f;
		float w = r.getWidth(), h = r.getHeight();
		PDDocument pd = pd();
		PDAppearanceStream as = new PDAppearanceStream(pd);
		as.setBBox(new PDRectangle(w, h));
		as.setResources(new PDResources());
		PDType1Font font = PDType1Font.HELVETICA;
		List<String> lines = wrap(getContents(), font, size, Math.max(1f, w - 4f));
		try (PDPageContentStream cs = new PDPageContentStream(pd, as)) {
			float[] c = da.getColor();
			if (c.length == 1)
				cs.setNonStrokingColor(c[0]);
			else if (c.length == 3)
				cs.setNonStrokingColor(c[0], c[1], c[2]);
			else if (c.length == 4)
				cs.setNonStrokingColor(c[0], c[1], c[2], c[3]);
			float leading = size * 1.15f;
			float y = h - 2f - size * 0.8f;
			for (String line : lines) {
				float lineWidth = font.getStringWidth(line) / 1000f * size;
				cs.beginText();
				cs.setFont(font, size);
				// Every line is centred in the box in this stub, whereas MuPDF's free-text
				// appearance aligns lines by the annotation's quadding (/Q, left when unset); the
				// 2-point minimum keeps a line wider than the box against the left edge.
				cs.newLineAtOffset(Math.max(2f, (w - lineWidth) / 2f), y);
				cs.showText(line);
				cs.endText();
				y -= leading;
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot write appearance: " + e.getMessage(), e);
		}
		PDAppearanceDictionary ad = new PDAppearanceDictionary();
		ad.setNormalAppearance(as);
		annot.setAppearance(ad);
	}

	private static List<String> wrap(String text, PDType1Font font, float size, float width) throws RuntimeException {
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("\n", -1)) {
			String line = "";
			for (String word : encodable(font, paragraph).split(" ", -1)) {
				String candidate = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && widthOf(font, candidate, size) > width) {
					lines.add(line);
					line = word;
				} else {
					line = candidate;
				}
			}
			lines.add(line);
		}
		return lines;
	}

	private static float widthOf(PDType1Font font, String s, float size) {
		try {
			return font.getStringWidth(s) / 1000f * size;
		} catch (IOException | IllegalArgumentException e) {
			return s.length() * size * 0.5f;
		}
	}

	/** Characters Helvetica (WinAnsi) cannot show become '?'. */
	private static String encodable(PDType1Font font, String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			try {
				font.encode(String.valueOf(ch));
				sb.append(ch);
			} catch (IOException | IllegalArgumentException e) {
				sb.append('?');
			}
		}
		return sb.toString();
	}

	/** Forgets this wrapper; the annotation stays in the document. */
	public void destroy() {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PDFAnnotation && ((PDFAnnotation) o).annot.getCOSObject() == annot.getCOSObject();
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(annot.getCOSObject());
	}
}
