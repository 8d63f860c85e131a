/*
 * Runs the PDF-to-image tool against a four-page PDF saved under a temporary folder, with PDF
 * rendering shadowed by PdfBox-backed classes. The activity opens with the extra the home tools
 * pass, lists the one file and shows its pages. The test picks pages 1 and 3, chooses JPG and
 * converts. The success fragment's list of image paths is then read with ImageIO to confirm two
 * JPEGs of the expected widths.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image;

import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** Job (6): the PDF-to-image tool, opened as home's tools open it, exports the selected pages as JPEG images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class PdfToImageJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void exportsTheSelectedPagesAsJpeg() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("book.pdf", 4, null);
        ToolScreens.syncIndex();

        FragmentActivity activity = Robolectric.buildActivity(Pdf2ImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Pdf2ImageActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        ToolScreens.showWindow(activity);
        RecyclerView files = activity.findViewById(R.id.rcvPDF);
        // Exactly one child: the single saved PDF.
        waitFor("the PDF is listed", () -> files.getChildCount() == 1);
        // Advances the main looper one second so work the list posted with a delay runs before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(files.getChildAt(0));

        // The page list may not exist until the file is opened, hence the null check; three
        // children are needed to reach the third page.
        waitFor("its pages are shown", () -> activity.findViewById(R.id.rcvPdfContent) != null
                && ((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getChildCount() >= 3);
        RecyclerView pages = activity.findViewById(R.id.rcvPdfContent);
        // Pages are tapped one at a time with a second of idling between, so each selection
        // settles before the next.
        ToolScreens.tap(pages.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(pages.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.formatJpg));
        ToolScreens.tap(activity.findViewById(R.id.btnConvert));

        waitFor("the result screen shows", () -> find(activity, P2ISuccessFragment.class) != null);
        // Image paths reach the success fragment as a string list argument.
        List<String> images = find(activity, P2ISuccessFragment.class).requireArguments().getStringArrayList(P2ISuccessFragment.LIST_IMAGE);
        assertEquals(2, images.size());
        // previews are 1.5 times the page size: pages 1 and 3 are 200 and 220 points wide
        int[] widths = {300, 330};
        // Compared in selection order: index 0 with page 1, index 1 with page 3.
        for (int i = 0; i < 2; i++) {
            try (ImageInputStream in = ImageIO.createImageInputStream(new File(images.get(i)))) {
                // The reader is chosen from the stream's bytes, so its format name shows the
                // content is JPEG, whatever the file is named.
                ImageReader reader = ImageIO.getImageReaders(in).next();
                assertEquals("jpeg", reader.getFormatName().toLowerCase());
                reader.setInput(in);
                BufferedImage image = reader.read(0);
                assertEquals(widths[i], image.getWidth());
            }
        }
    }
}
