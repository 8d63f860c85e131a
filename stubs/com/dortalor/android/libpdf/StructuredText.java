// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. The text of a page as blocks of lines of characters, each character
// with its quad in page space; PDFPage builds it with pdfbox's PDFTextStripper.
package com.dortalor.android.libpdf;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StructuredText {
	public static class TextChar {
		public int c;
		public Quad quad;

		public TextChar(int c, Quad quad) {
			this.c = c;
			this.quad = quad;
		}

		public boolean isWhitespace() {
			return Character.isWhitespace(c) || Character.isSpaceChar(c);
		}
	}

	public static class TextLine {
		public TextChar[] chars;
		public Rect bbox;

		public TextLine(TextChar[] chars) {
			this.chars = chars;
			Rect box = new Rect();
			for (TextChar ch : chars)
				box.union(ch.quad.toRect());
			this.bbox = box;
		}
	}

	public static class TextBlock {
		public TextLine[] lines;
		public Rect bbox;

		public TextBlock(TextLine[] lines) {
			this.lines = lines;
			Rect box = new Rect();
			for (TextLine line : lines)
				box.union(line.bbox);
			this.bbox = box;
		}
	}

	private final TextBlock[] blocks;

	public StructuredText(TextBlock[] blocks) {
		this.blocks = blocks;
	}

	public TextBlock[] getBlocks() {
		return blocks;
	}

	/** The page's text in reading order, lines ended by '\n'. */
	public String asText() {
		StringBuilder sb = new StringBuilder();
		for (TextBlock block : blocks) {
			for (TextLine line : block.lines) {
				for (TextChar ch : line.chars)
					sb.appendCodePoint(ch.c);
				sb.append('\n');
			}
		}
		return sb.toString();
	}

	/**
	 * Finds needle, ignoring case and treating any run of white space (line ends included) as one
	 * space. Each hit gives one quad per line it covers.
	 */
	public Quad[][] search(String needle) {
		List<Quad[]> hits = new ArrayList<>();
		if (needle == null)
			return new Quad[0][];
		String pattern = needle.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
		if (pattern.isEmpty())
			return new Quad[0][];
		// The page as one string of code points, with the character (or line break) behind each.
		StringBuilder text = new StringBuilder();
		List<TextChar> owners = new ArrayList<>();
		List<TextLine> ownerLines = new ArrayList<>();
		for (TextBlock block : blocks) {
			for (TextLine line : block.lines) {
				for (TextChar ch : line.chars) {
					boolean space = ch.isWhitespace();
					if (space && text.length() > 0 && text.charAt(text.length() - 1) == ' ')
						continue;
					String s = space ? " " : new String(Character.toChars(ch.c)).toLowerCase(Locale.ROOT);
					for (int i = 0; i < s.length(); i++) {
						text.append(s.charAt(i));
						owners.add(space ? null : ch);
						ownerLines.add(line);
					}
				}
				if (text.length() > 0 && text.charAt(text.length() - 1) != ' ') {
					text.append(' ');
					owners.add(null);
					ownerLines.add(line);
				}
			}
		}
		int from = 0;
		while (true) {
			int at = text.indexOf(pattern, from);
			if (at < 0)
				break;
			List<Quad> quads = new ArrayList<>();
			TextLine current = null;
			Rect box = null;
			for (int i = at; i < at + pattern.length(); i++) {
				TextChar ch = owners.get(i);
				if (ch == null)
					continue;
				TextLine line = ownerLines.get(i);
				if (line != current) {
					if (box != null)
						quads.add(new Quad(box));
					current = line;
					box = new Rect();
				}
				box.union(ch.quad.toRect());
			}
			if (box != null)
				quads.add(new Quad(box));
			if (!quads.isEmpty())
				hits.add(quads.toArray(new Quad[0]));
			from = at + Math.max(1, pattern.length());
		}
		return hits.toArray(new Quad[0][]);
	}
}
