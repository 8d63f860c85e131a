/*
 * Builds real office files with Apache POI and hwplib and opens each in ViewOtherFileActivity
 * through open, using the extras the document list sends. Each test then checks what the viewer's
 * control view shows. grantStorage runs before each test, so every test gets a fresh sdcard folder
 * set as external storage and the storage app op allowed. waitFor runs the main looper while
 * polling and fails the test on timeout. texts, collect and find walk view trees by TextView text.
 * Other tests cover a damaged file's error dialog, the option sheet's convert and share entries,
 * and the share icon's content URI.
 */
package com.dortalor.pdf.reader.presentation.doc_file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.dialog.DismissibleDialog;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;
import com.dortalor.pdfreader.xs.constant.MainConstant;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Rule;
import kr.dogfoot.hwplib.object.HWPFile;
import kr.dogfoot.hwplib.object.bodytext.paragraph.Paragraph;
import kr.dogfoot.hwplib.tool.blankfilemaker.BlankFileMaker;
import kr.dogfoot.hwplib.writer.HWPWriter;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The office viewer opened as the document list opens it (DocumentListFragment). */
@RunWith(RobolectricTestRunner.class)
public class ViewOtherFileJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before every test. The sdcard folder it creates under the temporary root is where
     * shareIconOffersTheFileThroughTheProvider writes its file.
     */
    @Before
    public void grantStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = folder.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.addExternalDir(sdcard.getPath());
        int uid = context.getApplicationInfo().uid;
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        // Same app-op grant as the typed getSystemService form, looked up by service name and
        // cast.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    /**
     * fileType carries MainConstant.getFileType's result as a string through concatenation. The
     * activity is returned right after setup, while loading may still run.
     */
    private ViewOtherFileActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewOtherFileActivity.class);
        intent.putExtra(ViewOtherFileActivity.SOURCE_FROM, "icon");
        intent.putExtra(ViewOtherFileActivity.IS_SET_APP_DEFAULT, false);
        intent.putExtra(ViewOtherFileActivity.IS_FILE_SAMPLE, false);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("name", file.getName());
        intent.putExtra("fileType", "" + MainConstant.getFileType(file.getAbsolutePath()));
        intent.putExtra("fromAppActivity", true);
        ActivityController<ViewOtherFileActivity> controller =
                Robolectric.buildActivity(ViewOtherFileActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Unlike a polling helper that returns a value, this one fails the test if the condition is
     * still false after about 100 rounds (10 s real, 50 s looper time).
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 100 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns the texts of every TextView under view, in depth-first order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first TextView in depth-first order whose whole text equals text, or null when
     * none matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes POIXMLDocument, the common base of XWPFDocument, XSSFWorkbook and XMLSlideShow, so one
     * helper writes all three. The document is closed only after the stream is done.
     */
    private static void write(File file, org.apache.poi.ooxml.POIXMLDocument document) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            document.write(out);
        }
        document.close();
    }

    @Test
    public void docxShowsItsParagraphs() throws Exception {
        File file = folder.newFile("letter.docx");
        XWPFDocument doc = new XWPFDocument();
        doc.createParagraph().createRun().setText("First paragraph of the letter");
        doc.createParagraph().createRun().setText("Second paragraph, signed");
        write(file, doc);

        ViewOtherFileActivity activity = open(file);
        waitFor(() -> activity.getControl() != null && activity.getControl().getView() != null);
        List<String> shown = texts(activity.getControl().getView());
        assertTrue(shown.toString(), shown.contains("First paragraph of the letter"));
        assertTrue(shown.toString(), shown.contains("Second paragraph, signed"));
        // The file name is searched in the whole window, outside the control's view.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("letter.docx"));
    }

    @Test
    public void xlsxShowsCellsAndSwitchesSheets() throws Exception {
        File file = folder.newFile("budget.xlsx");
        XSSFWorkbook book = new XSSFWorkbook();
        // Income is created first, so it is the sheet shown when the workbook opens; that is why
        // Salary is visible and Rent is not.
        book.createSheet("Income").createRow(0).createCell(0).setCellValue("Salary");
        book.getSheet("Income").getRow(0).createCell(1).setCellValue(1200);
        book.createSheet("Costs").createRow(0).createCell(0).setCellValue("Rent");
        write(file, book);

        ViewOtherFileActivity activity = open(file);
        waitFor(() -> activity.getControl() != null && activity.getControl().getView() != null);
        View view = activity.getControl().getView();
        List<String> shown = texts(view);
        assertTrue(shown.toString(), shown.contains("Salary"));
        assertFalse(shown.toString(), shown.contains("Rent"));

        // Taps the sheet tab labelled Costs; find returns null if no such label is shown, and the
        // tap then fails.
        ToolScreens.tap(find(view, "Costs"));
        shadowOf(Looper.getMainLooper()).idle();
        // The control's view is fetched again after the switch instead of reusing the earlier
        // view.
        shown = texts(activity.getControl().getView());
        assertTrue(shown.toString(), shown.contains("Rent"));
        assertFalse(shown.toString(), shown.contains("Salary"));
        assertTrue(activity.getControl().getCurrentViewIndex() == 2);
    }

    @Test
    public void pptxShowsItsSlidesTexts() throws Exception {
        File file = folder.newFile("talk.pptx");
        XMLSlideShow show = new XMLSlideShow();
        // Each slide gets one text box, so two slides give the two texts and the page count of 2
        // checked below.
        XSLFTextBox box1 = show.createSlide().createTextBox();
        box1.setText("Welcome slide");
        XSLFTextBox box2 = show.createSlide().createTextBox();
        box2.setText("Closing thoughts");
        write(file, show);

        ViewOtherFileActivity activity = open(file);
        waitFor(() -> activity.getControl() != null && activity.getControl().getView() != null);
        String shown = String.join("\n", texts(activity.getControl().getView()));
        assertTrue(shown, shown.contains("Welcome slide"));
        assertTrue(shown, shown.contains("Closing thoughts"));
        assertTrue(activity.getControl().getPageCount() == 2);
    }

    @Test
    public void hwpShowsItsText() throws Exception {
        File file = folder.newFile("memo.hwp");
        // Starts from hwplib's blank file and writes the text into the first paragraph of the
        // first section, creating its text object if the blank lacks one.
        HWPFile blank = BlankFileMaker.make();
        Paragraph paragraph = blank.getBodyText().getSectionList().get(0).getParagraph(0);
        if (paragraph.getText() == null) paragraph.createText();
        paragraph.getText().addString("Meeting moved to Thursday");
        HWPWriter.toFile(blank, file.getPath());

        ViewOtherFileActivity activity = open(file);
        waitFor(() -> activity.getControl() != null && activity.getControl().getView() != null);
        String shown = String.join("\n", texts(activity.getControl().getView()));
        assertTrue(shown, shown.contains("Meeting moved to Thursday"));
    }

    @Test
    public void damagedFileShowsTheErrorDialog() throws Exception {
        File file = folder.newFile("broken.docx");
        try (OutputStream out = new FileOutputStream(file)) {
            // The bytes are not a valid zip archive, which a .docx must be, so opening it fails.
            out.write("PK this is not a zip".getBytes());
        }

        ViewOtherFileActivity activity = open(file);
        // The error dialog is looked up by the simple class name of DismissibleDialog as its
        // fragment tag.
        waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(DismissibleDialog.class.getSimpleName()) != null);
        Fragment dialog = activity.getSupportFragmentManager()
                .findFragmentByTag(DismissibleDialog.class.getSimpleName());
        assertNotNull(dialog);
        // Passes whether loading stopped before the control existed or before it had a view.
        assertTrue(activity.getControl() == null || activity.getControl().getView() == null);
    }

    @Test
    public void menuConvertAndShareGoWhereTheCodeSends() throws Exception {
        File file = folder.newFile("memo.docx");
        XWPFDocument doc = new XWPFDocument();
        doc.createParagraph().createRun().setText("Memo");
        write(file, doc);
        ViewOtherFileActivity activity = open(file);
        waitFor(() -> activity.getControl() != null && activity.getControl().getView() != null);

        Fragment sheet = openOptions(activity);
        ToolScreens.tap(sheet.requireView().findViewById(R.id.btnConvert));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the recorded start, so the share check below sees only its
        // own intent.
        Intent convert = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertFileActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals("wtp", convert.getStringExtra("convertType"));

        // Advances the looper two seconds so work left over from the convert tap runs before the
        // sheet is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sheet = openOptions(activity);
        ToolScreens.tap(sheet.requireView().findViewById(R.id.btnShare));
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(share.getBundleExtra("BUNDLE"));
    }

    @Test
    public void shareIconOffersTheFileThroughTheProvider() throws Exception {
        // The file is placed inside the sdcard folder made by grantStorage, so it lies on external
        // storage; newFile is not used because that folder already exists.
        File file = new File(folder.getRoot(), "sdcard/memo.docx");
        XWPFDocument doc = new XWPFDocument();
        doc.createParagraph().createRun().setText("Memo");
        write(file, doc);
        ViewOtherFileActivity activity = open(file);
        waitFor(() -> activity.getControl() != null && activity.getControl().getView() != null);

        ToolScreens.tap(activity.findViewById(R.id.imgShare));
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does; the file's
        // URI and flags are read from the inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The content URI must come with a read grant, or the receiving app could not open it.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Taps more, waits for the option sheet by its class-name tag, then idles so the sheet's view
     * exists before it is returned.
     */
    private static Fragment openOptions(ViewOtherFileActivity activity) throws Exception {
        ToolScreens.tap(activity.findViewById(R.id.btnMore));
        waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(OptionReadOtherBottomSheet.class.getName()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag(OptionReadOtherBottomSheet.class.getName());
    }
}
