/*
 * Writes small PDFs with PDFBox into a temporary folder and opens them with IKPdfCore. It checks
 * page count, page size and rendered pixels of a plain file, then checks that an encrypted file
 * stays not ready until the right password is given.
 */
package com.dortalor.android.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The reader's engine facade on PDFs the test writes: pages, passwords and drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class IKPdfCoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Pages of 200 x 300 points; page i has a black box whose height grows with i. */
    private File writePdf(int pages, String password) throws Exception {
        File file = folder.newFile();
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(new PDRectangle(200, 300));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.setNonStrokingColor(0f, 0f, 0f);
                    // The rectangle spans x 50..150 and y from 50 to 100 + 50 * i, measured from
                    // the bottom of the page. On the 300-point page this becomes bitmap rows 300 -
                    // (100 + 50 * i) to 250. For example, i = 1 gives rows 150..250.
                    content.addRect(50, 50, 100, 50 + 50 * i);
                    content.fill();
                }
            }
            if (password != null) {
                // The owner and user passwords are the same, so either check in the test refers to
                // this one string.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        return file;
    }

    @Test
    public void readsPagesDrawnFromTheFile() throws Exception {
        IKPdfCore core = new IKPdfCore(writePdf(2, null).getPath(), null);
        assertTrue(core.getReady());
        assertEquals(2, core.pageCount);
        // Page 5 is out of range for a 2-page file. Both pages have the same size, so the size
        // checks pass whichever page is current.
        core.gotoPage(5);
        assertEquals(200f, core.getPageWidth(), 0.5f);
        assertEquals(300f, core.getPageHeight(), 0.5f);

        Bitmap first = core.renderPageBitmap(0, 200, 300);
        Bitmap second = core.renderPageBitmap(1, 200, 300);
        assertEquals(200, first.getWidth());
        // the box covers y 200..250 of the first page and y 150..250 of the second
        assertEquals(Color.BLACK, first.getPixel(100, 225) | 0xFF000000);
        assertEquals(Color.WHITE, first.getPixel(100, 20) | 0xFF000000);
        // Row 175 lies above the first page's box (200..250) but inside the second page's box
        // (150..250).
        assertEquals(Color.WHITE, first.getPixel(100, 175) | 0xFF000000);
        assertEquals(Color.BLACK, second.getPixel(100, 175) | 0xFF000000);
        core.release();
    }

    @Test
    public void aProtectedPdfOpensWithItsPasswordOnly() throws Exception {
        IKPdfCore core = new IKPdfCore(writePdf(3, "secret").getPath(), null);
        assertFalse(core.getReady());
        // A wrong password must leave the core not ready, which the next line checks.
        assertFalse(core.authenticatePassword("wrong"));
        assertFalse(core.getReady());
        assertTrue(core.authenticatePassword("secret"));
        assertTrue(core.getReady());
        assertEquals(3, core.pageCount);
        core.release();
    }
}
