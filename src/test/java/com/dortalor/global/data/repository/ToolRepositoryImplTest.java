/*
 * Exercises ToolRepositoryImpl, built the way the DI graph builds it, on real PDF files under
 * Robolectric. writePdf makes sample files with pdfbox in a temporary folder, and await drives
 * each suspend tool call to completion. data() unwraps the Resource each call returns. Lock and
 * unlock rewrite the file at its path, so the test reopens it with and without the password. Merge
 * and split save to Downloads and answer a MediaStore Uri; the test reads these back through the
 * content resolver and uses page widths to tell which input page landed where.
 */
package com.dortalor.global.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.DefaultCoroutineDispatchers;
import com.app.errors.LocalErrorMapperImpl;
import com.app.result.Resource;
import com.app.result.ResourceError;
import com.app.result.ResourceSuccess;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvidePetsAppDatabaseFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideSignatureDaoFactory;
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl_Factory;
import com.dortalor.global.domain.model.AppError;
import com.dortalor.global.domain.model.Document;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** The PDF tools through the repository as the DI graph builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolRepositoryImplTest {

    /**
     * A fresh folder for each test, removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Used both to read the tools' outputs back and as the resolver passed to splitPdfFile.
     */
    private ContentResolver resolver;
    private ToolRepositoryImpl repository;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        // as SingletonComponent2.createFileRepository / createSignatureDataSource build it
        CoroutineDispatchers dispatchers = new DefaultCoroutineDispatchers();
        // The tool data source receives the app, the dispatchers, the local error mapper (which
        // turns failures into AppError values) and the signature DAO from the database module.
        repository = ToolRepositoryImpl_Factory.newInstance(
                ToolPdfDataSourceImpl_Factory.newInstance(app, dispatchers, new LocalErrorMapperImpl(),
                        DatabaseModule_Companion_ProvideSignatureDaoFactory.provideSignatureDao(
                                DatabaseModule_Companion_ProvidePetsAppDatabaseFactory.providePetsAppDatabase(app, dispatchers))),
                dispatchers);
    }

    /** Page i is (200 + 10 i) x 300 points, so a page's width tells where it came from. */
    private File writePdf(int pages, String password) throws Exception {
        // Creates an empty file with a unique name, which pdfbox then overwrites.
        File file = folder.newFile();
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                // Page widths run 200, 210, 220, … for i = 0, 1, 2.
                doc.addPage(new PDPage(new PDRectangle(200 + 10 * i, 300)));
            }
            if (password != null) {
                // The same password serves as owner and user password, so it both opens the file
                // and allows every permission.
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            doc.save(file);
        }
        return file;
    }

    /**
     * Blocks the test thread until the suspend call finishes; the lambda passes runBlocking's
     * continuation to the repository method.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** Opens an output the tool saved in Downloads through MediaStore (Robolectric's FakeMediaProvider). */
    private PDDocument loadDownload(Uri uri) throws Exception {
        // The Uri must be a child of MediaStore's external files Uri, which shows the output was
        // stored through MediaStore.
        assertTrue(uri.toString(), uri.toString().startsWith(MediaStore.Files.getContentUri("external") + "/"));
        try (InputStream in = resolver.openInputStream(uri)) {
            // The returned document is open; callers close it with try-with-resources.
            return PDDocument.load(in);
        }
    }

    /** The data of a ResourceSuccess; a ResourceError fails the test with its error. */
    private static <T> T data(Resource<? extends T> resource) {
        if (resource instanceof ResourceError) {
            // The tool's error becomes the cause, so the failure report shows why the tool failed.
            throw new AssertionError("the tool failed", ((ResourceError) resource).getError());
        }
        // Any result that is not a ResourceError is taken to be a ResourceSuccess.
        return ((ResourceSuccess<? extends T>) resource).getData();
    }

    private static Document document(File file, String password) {
        // The locked flag comes from the password: callers pass "" for an unprotected file, which
        // gives false.
        return new Document(0, file.getName(), file.getPath(), "pdf", file.length(), file.lastModified(),
                false, !password.isEmpty(), 0, 0, password);
    }

    @Test
    public void setsAndRemovesAPassword() throws Exception {
        String path = writePdf(2, null).getPath();

        // Locks the file in place at the same path.
        Resource<Boolean> locked = await((scope, c) -> repository.lockPdfFile(path, "s3cret", c));
        assertEquals(true, data(locked));
        try {
            // Opening without a password must throw InvalidPasswordException; getting past the
            // load means the lock did not take.
            PDDocument.load(new File(path)).close();
            fail("the locked file opened without a password");
        } catch (InvalidPasswordException expected) {
        }
        try (PDDocument doc = PDDocument.load(new File(path), "s3cret")) {
            assertTrue(doc.isEncrypted());
            assertEquals(2, doc.getNumberOfPages());
        }

        // a wrong password is refused as a mapped storage error and leaves the file locked
        Resource<Boolean> refused = await((scope, c) -> repository.unlockPdf(path, "wrong", c));
        // Cast without a check: a success here fails the test with a ClassCastException.
        Throwable error = ((ResourceError) refused).getError();
        assertTrue(error instanceof AppError.LocalStorageException.UnknownException);
        // The error mapper wraps pdfbox's InvalidPasswordException in UnknownException instead of
        // giving it a type of its own.
        assertTrue(error.getCause() instanceof InvalidPasswordException);
        try (PDDocument doc = PDDocument.load(new File(path), "s3cret")) {
            assertTrue(doc.isEncrypted());
        }

        Resource<Boolean> unlocked = await((scope, c) -> repository.unlockPdf(path, "s3cret", c));
        assertEquals(true, data(unlocked));
        try (PDDocument doc = PDDocument.load(new File(path))) {
            // Unlocking rewrites the file without encryption and keeps both pages.
            assertFalse(doc.isEncrypted());
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    @Test
    public void mergesWithAProtectedInputAndSplitsSelectedPages() throws Exception {
        // plain has widths 200 and 210; secret has widths 200, 210 and 220 and opens with "pw".
        File plain = writePdf(2, null);
        File secret = writePdf(3, "pw");

        // The protected input carries its password in the Document so the merge can open it.
        ArrayList<Document> inputs = new ArrayList<>(Arrays.asList(document(plain, ""), document(secret, "pw")));
        Resource<? extends Uri> mergeResult = await((scope, c) ->
                repository.mergePdfByPaths(inputs, plain.length() + secret.length(), "merged.pdf", c));
        try (PDDocument doc = loadDownload(data(mergeResult))) {
            // The merged output is not encrypted even though one input was.
            assertFalse(doc.isEncrypted());
            // Five pages: two from plain followed by three from secret.
            assertEquals(5, doc.getNumberOfPages());
            // Width 210 at index 1 is plain's second page, and width 200 at index 2 is secret's
            // first page, so inputs are joined in list order.
            assertEquals(210f, doc.getPage(1).getMediaBox().getWidth(), 0.5f);
            assertEquals(200f, doc.getPage(2).getMediaBox().getWidth(), 0.5f);
        }

        Resource<? extends Uri> splitResult = await((scope, c) ->
                repository.splitPdfFile(secret.getPath(), "pw", Arrays.asList(2, 0), "split.pdf", resolver, c));
        try (PDDocument doc = loadDownload(data(splitResult))) {
            assertEquals(2, doc.getNumberOfPages());
            // Width 220 is index 2 and width 200 is index 0, so the output follows the list's
            // order, not sorted order.
            assertEquals(220f, doc.getPage(0).getMediaBox().getWidth(), 0.5f);
            assertEquals(200f, doc.getPage(1).getMediaBox().getWidth(), 0.5f);
        }
    }
}
