/*
 * Turns an RTF file into plain text off the main thread and shows it as a simple HTML page in a
 * WebView. onCreate reads the bytes on a one-thread executor, runs rtfToText and then toHtml, and
 * posts the page back to the main thread; any failure posts showOpenError instead. The progress
 * bar stays up until the WebView reports that the page has finished loading. Share sends the file
 * itself, while print renders the page the WebView holds.
 */
package com.dortalor.pdfreader.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dortalor.pdfreader.databinding.ActivityViewRtfBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an RTF file (the "path" extra, titled by the "name" extra) as its text in a web view, with
 * share and print.
 */
public class ViewRtf_Activity extends AppCompatActivity {
    protected ActivityViewRtfBinding binding;
    /**
     * Null without a "path" extra; the reader thread then fails with the open error, and share
     * does nothing.
     */
    protected String filePath;
    /**
     * Also names the print job.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewRtfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        filePath = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("name");
        if (title == null && filePath != null) {
            title = new File(filePath).getName();
        }
        binding.headerTitleText.setText(title);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.imgShare.setOnClickListener(v -> shareFile());
        binding.imgPrint.setOnClickListener(v -> printDocument());
        // Hides the spinner once the generated page has loaded.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.progressBar.setVisibility(View.VISIBLE);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            String html;
            try {
                // Non-RTF bytes, bad \'hh digits and a missing path all throw here and end in the
                // open error.
                html = toHtml(rtfToText(Files.readAllBytes(new File(filePath).toPath())));
            } catch (Exception e) {
                mainHandler.post(this::showOpenError);
                return;
            }
            mainHandler.post(() -> {
                if (!isFinishing()) {
                    // With no base URL the page comes from the HTML string alone, declared as
                    // UTF-8.
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }
            });
        });
        // Shutting down right after execute lets the queued read finish and then frees the thread.
        executor.shutdown();
    }

    private void showOpenError() {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Can't open this file", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void shareFile() {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } catch (IllegalArgumentException noProvider) {
            uri = Uri.fromFile(file);
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/rtf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share using"));
    }

    private void printDocument() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // Without a print service the print button does nothing.
        if (printManager == null) {
            return;
        }
        // Untitled documents print as "Document".
        String jobName = TextUtils.isEmpty(title) ? "Document" : title;
        // The print adapter renders the WebView's current page with default attributes.
        printManager.print(jobName, binding.webView.createPrintDocumentAdapter(jobName),
                new PrintAttributes.Builder().build());
    }

    /** The text as an HTML page, a paragraph a line. */
    static String toHtml(String text) {
        // pre-wrap keeps runs of spaces and tabs from the RTF text, and word-wrap stops long words
        // from widening the page.
        StringBuilder html = new StringBuilder(
                "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<style>body{font-family:serif;padding:12px;word-wrap:break-word}"
                        + "p{margin:0 0 8px 0;white-space:pre-wrap}</style></head><body>");
        // The -1 limit keeps trailing empty strings, so blank lines at the end still become
        // paragraphs.
        for (String line : text.split("\n", -1)) {
            // htmlEncode escapes markup characters, so text such as <b> shows literally; an empty
            // line gets a no-break space so its paragraph keeps the height of a line.
            html.append("<p>").append(TextUtils.htmlEncode(line).isEmpty() ? "&nbsp;" : TextUtils.htmlEncode(line))
                    .append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /**
     * The text of an RTF document: \par and \line break lines, \tab is a tab, \'hh is a byte of the
     * document's code page (\ansicpg, else windows-1252), \\uN a Unicode character (its \\ucN
     * replacement characters skipped); font, color and style tables, pictures and other
     * destinations are left out. Throws when the bytes are not RTF.
     */
    static String rtfToText(byte[] rtf) throws IOException {
        // Only the first five bytes are checked, so any input starting with {\rtf is read; shorter
        // input fails the check.
        String head = new String(rtf, 0, Math.min(rtf.length, 5), StandardCharsets.US_ASCII);
        if (!head.startsWith("{\\rtf")) {
            throw new IOException("not an RTF document");
        }
        StringBuilder out = new StringBuilder();
        // Consecutive \'hh bytes collect here, so a character spread over several bytes of a
        // multi-byte code page decodes as one.
        ByteArrayOutputStream pendingBytes = new ByteArrayOutputStream();
        Charset charset = Charset.forName("windows-1252");
        Deque<int[]> stack = new ArrayDeque<>(); // per group: {skip, unicodeSkipCount}
        boolean skip = false;
        int ucSkip = 1;
        int toSkip = 0;
        int n = rtf.length;
        int i = 0;
        while (i < n) {
            char c = (char) (rtf[i] & 0xff);
            // Anything other than another \'hh escape first decodes the collected bytes, keeping
            // byte runs in order with the text around them.
            if (c != '\\' || i + 1 >= n || rtf[i + 1] != '\'') {
                flushBytes(pendingBytes, out, charset);
            }
            if (c == '{') {
                stack.push(new int[]{skip ? 1 : 0, ucSkip});
                i++;
            } else if (c == '}') {
                // An unmatched closing brace is ignored instead of popping an empty stack.
                if (!stack.isEmpty()) {
                    int[] state = stack.pop();
                    skip = state[0] == 1;
                    ucSkip = state[1];
                }
                i++;
            } else if (c == '\\') {
                i++;
                // A lone backslash at the very end ends the text.
                if (i >= n) {
                    break;
                }
                char next = (char) (rtf[i] & 0xff);
                if (next == '\'' && i + 2 < n) {
                    // Two hex digits give one byte, e.g. \'e9 is 233; non-hex digits throw
                    // NumberFormatException. With fewer than two bytes left, the escape goes to
                    // the control-symbol branch and is dropped.
                    int value = Integer.parseInt(new String(rtf, i + 1, 2, StandardCharsets.US_ASCII), 16);
                    i += 3;
                    if (toSkip > 0) {
                        toSkip--;
                    } else if (!skip) {
                        pendingBytes.write(value);
                    }
                } else if (next == '*') {
                    // \* marks an ignorable destination, skipped up to the end of its group.
                    skip = true;
                    i++;
                } else if (!Character.isLetter(next)) {
                    // \\, \{, \} and control symbols; \~ is a no-break space, \- an optional hyphen.
                    i++;
                    if (!skip) {
                        if (next == '\\' || next == '{' || next == '}') {
                            out.append(next);
                        } else if (next == '~') {
                            out.append('\u00a0');
                        } else if (next == '\n' || next == '\r') {
                            out.append('\n');
                        }
                    }
                } else {
                    int start = i;
                    // A control word is letters, then an optional signed number, then one optional
                    // space that belongs to the word, e.g. \fs24 Hello gives word fs, param 24 and
                    // text Hello.
                    while (i < n && Character.isLetter((char) (rtf[i] & 0xff))) {
                        i++;
                    }
                    String word = new String(rtf, start, i - start, StandardCharsets.US_ASCII);
                    int paramStart = i;
                    if (i < n && (rtf[i] == '-' || Character.isDigit((char) rtf[i]))) {
                        i++;
                        while (i < n && Character.isDigit((char) rtf[i])) {
                            i++;
                        }
                    }
                    String param = new String(rtf, paramStart, i - paramStart, StandardCharsets.US_ASCII);
                    if (i < n && rtf[i] == ' ') {
                        i++;
                    }
                    switch (word) {
                        case "fonttbl":
                        case "colortbl":
                        case "stylesheet":
                        case "info":
                        case "pict":
                        case "header":
                        case "footer":
                        case "object":
                        case "listtable":
                        case "listoverridetable":
                        case "rsidtbl":
                        case "xmlnstbl":
                        case "generator":
                            // These destinations hold no body text; skipping lasts until their
                            // group closes.
                            skip = true;
                            break;
                        case "ansicpg":
                            try {
                                // \ansicpg1251 selects windows-1251, and names the runtime lacks
                                // fall back to windows-1252. Bytes collected before this word were
                                // already decoded with the earlier charset, because its backslash
                                // flushed them.
                                charset = Charset.forName("windows-" + param);
                            } catch (RuntimeException unknown) {
                                charset = Charset.forName("windows-1252");
                            }
                            break;
                        case "uc":
                            ucSkip = param.isEmpty() ? 1 : Integer.parseInt(param);
                            break;
                        case "u":
                            if (!skip && !param.isEmpty()) {
                                int code = Integer.parseInt(param);
                                out.append((char) (code < 0 ? code + 65536 : code));
                            }
                            toSkip = ucSkip;
                            break;
                        case "par":
                        case "line":
                        // Table rows, sections and pages also end a line, and \cell separates
                        // cells with a tab, giving tab-separated table text.
                        case "row":
                        case "sect":
                        case "page":
                            if (!skip) {
                                out.append('\n');
                            }
                            break;
                        case "tab":
                        case "cell":
                            if (!skip) {
                                out.append('\t');
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (c == '\r' || c == '\n') {
                // Raw line breaks in RTF source are formatting only; lines come from \par and the
                // other break words.
                i++;
            } else {
                i++;
                if (toSkip > 0) {
                    toSkip--;
                } else if (!skip) {
                    out.append(c);
                }
            }
        }
        // Decodes any bytes left at the end; trim then drops leading and trailing whitespace, such
        // as newlines from an opening or closing \par.
        flushBytes(pendingBytes, out, charset);
        return out.toString().trim();
    }

    private static void flushBytes(ByteArrayOutputStream bytes, StringBuilder out, Charset charset) {
        // The whole run is decoded at once, then the buffer is emptied for the next run.
        if (bytes.size() > 0) {
            out.append(new String(bytes.toByteArray(), charset));
            bytes.reset();
        }
    }
}
