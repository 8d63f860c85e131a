// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A PDF file read with pdfbox's PDDocument: password, pages, metadata,
// saving, and the undo/redo journal. pdfbox has no journal, so this class keeps one itself: each
// operation records a snapshot of the whole document as it was before, and undo/redo reload it.
package com.dortalor.android.libpdf;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.encryption.PDEncryption;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PDFDocument extends Document {
	/** Undo steps kept; older ones are dropped. */
	private static final int MAX_UNDO = 30;

	private static final Set<PDFDocument> OPEN = Collections.synchronizedSet(
			Collections.newSetFromMap(new WeakHashMap<PDFDocument, Boolean>()));

	private final File file;
	private PDDocument pd;
	/** While locked: the file read with its encryption ignored, for the page tree only. */
	private PDDocument probe;
	private boolean locked;
	/** The password that opened an encrypted file; saving protects the file with it again. */
	private String password;
	private boolean wasEncrypted;
	private int keyLength = 128;
	private boolean preferAES = true;
	private AccessPermission permissions;

	private PDFRenderer renderer;
	/** Bumped whenever pd is replaced (undo, redo, revert). */
	int generation;
	private final Map<Integer, StructuredText> textCache = new HashMap<>();

	private boolean journalEnabled;
	private final Deque<Step> undoSteps = new ArrayDeque<>();
	private final Deque<Step> redoSteps = new ArrayDeque<>();
	private int operationDepth;
	private String operationName;
	private byte[] operationSnapshot;
	private byte[] implicitSnapshot;
	/** The document as last opened or saved, taken at the first change after that. */
	private byte[] savedState;
	private boolean dirty;

	private static final class Step {
		final String name;
		final byte[] state;

		Step(String name, byte[] state) {
			this.name = name;
			this.state = state;
		}
	}

	PDFDocument(File file) {
		this.file = file;
		if (!file.isFile())
			throw new RuntimeException("cannot open document: " + file);
		try {
			pd = PDDocument.load(file, MemoryUsageSetting.setupMainMemoryOnly());
			password = "";
			noteEncryption(pd);
		} catch (InvalidPasswordException e) {
			locked = true;
			probe = openProbe(file);
		} catch (IOException e) {
			throw new RuntimeException("cannot open document: " + e.getMessage(), e);
		}
		OPEN.add(this);
	}

	@Override
	public boolean isPDF() {
		return true;
	}

	private void noteEncryption(PDDocument doc) {
		wasEncrypted = doc.isEncrypted();
		if (wasEncrypted) {
			PDEncryption enc = doc.getEncryption();
			if (enc != null) {
				if (enc.getLength() > 0)
					keyLength = enc.getLength();
				preferAES = enc.getVersion() >= 4;
			}
			permissions = doc.getCurrentAccessPermission();
			// Snapshots and the journal work on the decrypted document; save() encrypts again.
			doc.setAllSecurityToBeRemoved(true);
		}
	}

	/**
	 * Reads the file with its /Encrypt entry hidden, so that the page tree (which PDF does not
	 * encrypt) can be counted and measured before the password is known. Streams stay unreadable.
	 */
	private static PDDocument openProbe(File file) {
		try {
			byte[] data = readAll(file);
			byte[] key = "/Encrypt".getBytes("US-ASCII");
			for (int i = 0; i + key.length < data.length; i++) {
				boolean match = true;
				for (int k = 0; k < key.length && match; k++)
					match = data[i + k] == key[k];
				if (match && !Character.isLetterOrDigit(data[i + key.length]))
					data[i + key.length - 1] = 'x';
			}
			return PDDocument.load(data);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private static byte[] readAll(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(32, file.length()));
			byte[] buf = new byte[65536];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		}
	}

	/** The pdfbox document: the real one, or while locked the probe (which may be null). */
	synchronized PDDocument structure() {
		return pd != null ? pd : probe;
	}

	synchronized PDDocument pdDocument() {
		return pd;
	}

	synchronized PDFRenderer renderer() {
		if (pd == null)
			return null;
		if (renderer == null)
			renderer = new PDFRenderer(pd);
		return renderer;
	}

	synchronized StructuredText cachedText(int page) {
		return textCache.get(page);
	}

	synchronized void cacheText(int page, StructuredText text) {
		textCache.put(page, text);
	}

	static void emptyStores() {
		synchronized (OPEN) {
			for (PDFDocument doc : OPEN) {
				synchronized (doc) {
					doc.textCache.clear();
				}
			}
		}
	}

	public File getFile() {
		return file;
	}

	@Override
	public synchronized boolean needsPassword() {
		return locked;
	}

	@Override
	public synchronized boolean authenticatePassword(String password) {
		if (!locked)
			return true;
		if (password == null)
			return false;
		try {
			PDDocument doc = PDDocument.load(file, password, MemoryUsageSetting.setupMainMemoryOnly());
			pd = doc;
			locked = false;
			this.password = password;
			noteEncryption(doc);
			closeQuietly(probe);
			probe = null;
			renderer = null;
			textCache.clear();
			generation++;
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public synchronized int countPages() {
		PDDocument doc = structure();
		return doc == null ? 0 : doc.getNumberOfPages();
	}

	@Override
	public PDFPage loadPage(int number) {
		if (number < 0 || number >= countPages())
			throw new IllegalArgumentException("page " + number + " out of range");
		return new PDFPage(this, number);
	}

	@Override
	public synchronized String getMetaData(String key) {
		if (META_FORMAT.equals(key))
			return pd == null ? "PDF" : "PDF " + pd.getVersion();
		if (META_ENCRYPTION.equals(key))
			return locked || wasEncrypted ? "Standard" : "None";
		if (pd == null)
			return null;
		PDDocumentInformation info = pd.getDocumentInformation();
		if (info == null || key == null || !key.startsWith("info:"))
			return null;
		return info.getCustomMetadataValue(key.substring(5));
	}

	// ---- journal ----

	public synchronized void enableJournal() {
		journalEnabled = true;
	}

	public synchronized boolean isJournalEnabled() {
		return journalEnabled;
	}

	public synchronized void beginOperation(String name) {
		closeImplicit();
		if (operationDepth++ == 0) {
			operationName = name;
			operationSnapshot = journalEnabled ? snapshotOrNull() : null;
		}
	}

	public synchronized void endOperation() {
		if (operationDepth == 0)
			return;
		if (--operationDepth == 0) {
			if (operationSnapshot != null && dirtySince(operationSnapshot))
				pushUndo(new Step(operationName, operationSnapshot));
			operationSnapshot = null;
			operationName = null;
		}
	}

	public synchronized boolean canUndo() {
		return !undoSteps.isEmpty() || implicitSnapshot != null;
	}

	public synchronized boolean canRedo() {
		return !redoSteps.isEmpty();
	}

	public synchronized void undo() {
		closeImplicit();
		if (undoSteps.isEmpty())
			return;
		Step step = undoSteps.pop();
		byte[] now = snapshotOrNull();
		if (now != null)
			redoSteps.push(new Step(step.name, now));
		reload(step.state);
		dirty = true;
	}

	public synchronized void redo() {
		closeImplicit();
		if (redoSteps.isEmpty())
			return;
		Step step = redoSteps.pop();
		byte[] now = snapshotOrNull();
		if (now != null)
			undoSteps.push(new Step(step.name, now));
		reload(step.state);
		dirty = true;
	}

	/** Re-draws form field appearances that the file asks a reader to build (no JavaScript here). */
	public synchronized void calculate() {
		if (pd == null)
			return;
		try {
			PDAcroForm form = pd.getDocumentCatalog().getAcroForm();
			if (form != null && form.getNeedAppearances())
				form.refreshAppearances();
		} catch (IOException | RuntimeException ignored) {
		}
	}

	public synchronized boolean hasUnsavedChanges() {
		return dirty;
	}

	/** Called before anything in the document changes. */
	synchronized void willChange() {
		if (pd == null)
			throw new IllegalStateException("document is locked");
		if (savedState == null)
			savedState = snapshotOrNull();
		if (journalEnabled && operationDepth == 0 && implicitSnapshot == null)
			implicitSnapshot = savedState != null && !dirty ? savedState : snapshotOrNull();
		dirty = true;
	}

	/** Called when a change made outside an operation is complete: it becomes one undo step. */
	synchronized void changed() {
		closeImplicit();
	}

	private void closeImplicit() {
		if (implicitSnapshot != null) {
			pushUndo(new Step("edit", implicitSnapshot));
			implicitSnapshot = null;
		}
	}

	private boolean dirtySince(byte[] snapshot) {
		return dirty;
	}

	private void pushUndo(Step step) {
		undoSteps.push(step);
		while (undoSteps.size() > MAX_UNDO)
			undoSteps.removeLast();
		redoSteps.clear();
	}

	/** Puts back the document as it was when opened or last saved, dropping the journal. */
	public synchronized void revertToSaved() {
		if (!dirty || savedState == null)
			return;
		reload(savedState);
		undoSteps.clear();
		redoSteps.clear();
		implicitSnapshot = null;
		dirty = false;
	}

	private byte[] snapshotOrNull() {
		if (pd == null)
			return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			pd.save(out);
			return out.toByteArray();
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private void reload(byte[] state) {
		try {
			PDDocument old = pd;
			pd = PDDocument.load(state, "", null, null, MemoryUsageSetting.setupMainMemoryOnly());
			renderer = null;
			textCache.clear();
			generation++;
			closeQuietly(old);
		} catch (IOException e) {
			throw new RuntimeException("cannot restore document: " + e.getMessage(), e);
		}
	}

	// ---- saving ----

	/**
	 * Writes the whole document to path (through a temporary file beside it, so the file being read
	 * can be replaced). An encrypted file is protected again with the password that opened it.
	 * options is accepted for MuPDF compatibility; every save is a full save.
	 */
	public synchronized void save(String path, String options) {
		if (pd == null)
			throw new IllegalStateException("document is locked");
		File target = new File(path);
		File dir = target.getAbsoluteFile().getParentFile();
		File tmp = null;
		try {
			tmp = File.createTempFile(".save-", ".pdf", dir);
			if (wasEncrypted && password != null) {
				pd.setAllSecurityToBeRemoved(false);
				AccessPermission perms = permissions != null ? new AccessPermission(permissions.getPermissionBytes()) : new AccessPermission();
				StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, perms);
				policy.setEncryptionKeyLength(keyLength);
				policy.setPreferAES(preferAES);
				pd.protect(policy);
			}
			try (OutputStream out = new FileOutputStream(tmp)) {
				pd.save(out);
			} finally {
				if (wasEncrypted)
					pd.setAllSecurityToBeRemoved(true);
			}
			if (!tmp.renameTo(target)) {
				copy(tmp, target);
				tmp.delete();
			}
			tmp = null;
			dirty = false;
			savedState = null;
		} catch (IOException e) {
			throw new RuntimeException("cannot save document: " + e.getMessage(), e);
		} finally {
			if (tmp != null)
				tmp.delete();
		}
	}

	public void save(String path) {
		save(path, "");
	}

	private static void copy(File from, File to) throws IOException {
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buf = new byte[65536];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		}
	}

	private static void closeQuietly(PDDocument doc) {
		if (doc == null)
			return;
		try {
			doc.close();
		} catch (IOException ignored) {
		}
	}

	@Override
	public synchronized void destroy() {
		closeQuietly(pd);
		closeQuietly(probe);
		pd = null;
		probe = null;
		renderer = null;
		textCache.clear();
		OPEN.remove(this);
	}
}
