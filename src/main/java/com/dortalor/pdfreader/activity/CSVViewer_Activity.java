/*
 * Reads a CSV file off the main thread and shows it in a scrolling table with column and row
 * headers. onCreate hands the path to a one-thread executor, which parses the file with readCsv
 * and posts the records back to the main thread. There showRecords turns them into header and cell
 * models for TableAdapter. A read or parse failure posts showOpenError instead, which shows a
 * toast and closes the screen. The option button in the header bar shares the file through a
 * chooser.
 */
package com.dortalor.pdfreader.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dortalor.pdfreader.dataType.Cell;
import com.dortalor.pdfreader.dataType.ColumnHeader;
import com.dortalor.pdfreader.dataType.RowHeader;
import com.dortalor.pdfreader.databinding.ActivityCsvViewerBinding;
import com.dortalor.pdfreader.databinding.AdpTableCellBinding;
import com.dortalor.pdfreader.databinding.AdpTableViewColumnBinding;
import com.dortalor.pdfreader.databinding.AdpTableViewCorneBinding;
import com.dortalor.pdfreader.databinding.AdpTableViewRowBinding;
import com.dortalor.pdfreader.widgets.tableview.adapter.AbstractTableAdapter;
import com.dortalor.pdfreader.widgets.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a CSV file (the "path" extra, titled by the "name" extra) as a grid: the first record gives
 * the column headers, the others are numbered rows of cells.
 */
public class CSVViewer_Activity extends AppCompatActivity {
    protected ActivityCsvViewerBinding binding;
    /**
     * Null when the launching intent has no "path" extra; shareFile then does nothing, and the
     * reader thread fails on new File(null) and shows the open error.
     */
    protected String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCsvViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        filePath = getIntent().getStringExtra("path");
        String name = getIntent().getStringExtra("name");
        // Without a "name" extra the title falls back to the last path segment, e.g.
        // docs/report.csv shows report.csv.
        if (name == null && filePath != null) {
            name = new File(filePath).getName();
        }
        binding.headerTitleText.setText(name);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.imgOption.setOnClickListener(v -> shareFile());
        // The adapter is set while still empty, so the table is in place before the records
        // arrive.
        TableAdapter adapter = new TableAdapter();
        binding.tableview.setAdapter(adapter);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Reading and parsing stay off the main thread; only the results cross back through
        // mainHandler.
        executor.execute(() -> {
            List<List<String>> records;
            try {
                records = readCsv(new File(filePath));
            } catch (Exception e) {
                // Any exception, including the NullPointerException from a missing path, ends in
                // the toast and finish, which must run on the main thread.
                mainHandler.post(this::showOpenError);
                return;
            }
            mainHandler.post(() -> {
                // The activity may have been closed while the file was read; its table is then
                // left alone.
                if (!isFinishing()) {
                    showRecords(adapter, records);
                }
            });
        });
        // Shutting down right after execute lets the queued read finish and then frees the thread,
        // without blocking onCreate.
        executor.shutdown();
    }

    private void showRecords(TableAdapter adapter, List<List<String>> records) {
        List<ColumnHeader> columnHeaders = new ArrayList<>();
        List<RowHeader> rowHeaders = new ArrayList<>();
        List<List<Cell>> cells = new ArrayList<>();
        // An empty file gives no records, so the table gets no columns, rows or cells.
        if (!records.isEmpty()) {
            List<String> header = records.get(0);
            for (int c = 0; c < header.size(); c++) {
                // A column's id is its index as text; its data is the header record's field.
                columnHeaders.add(new ColumnHeader(String.valueOf(c), header.get(c)));
            }
        }
        // Rows start from record 1, so the header record is never shown as data; row r's header
        // shows the number r, e.g. the third line of the file is row 2.
        for (int r = 1; r < records.size(); r++) {
            rowHeaders.add(new RowHeader(String.valueOf(r), String.valueOf(r)));
            List<String> record = records.get(r);
            List<Cell> row = new ArrayList<>();
            for (int c = 0; c < record.size(); c++) {
                // A cell id joins column and row, e.g. the second field of record 3 gets "1-3".
                // Each row keeps its own record's length, which may differ from the header's.
                row.add(new Cell(c + "-" + r, record.get(c)));
            }
            cells.add(row);
        }
        adapter.setAllItems(columnHeaders, rowHeaders, cells);
    }

    private void showOpenError() {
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
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException when no such provider is declared or the file lies outside
            // its paths.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } catch (IllegalArgumentException noProvider) {
            // In that case a plain file: Uri is sent instead.
            uri = Uri.fromFile(file);
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/csv");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read a content: Uri without its own storage permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share using"));
    }

    /**
     * The records of a CSV file (RFC 4180, UTF-8): fields split by commas, records by line breaks;
     * a quoted field may hold commas, line breaks and doubled quotes. A byte order mark is skipped.
     */
    static List<List<String>> readCsv(File file) throws IOException {
        // The whole file is decoded at once, so memory grows with file size; malformed UTF-8 bytes
        // become replacement characters rather than errors.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Example: x,"a,""b""" then CRLF then y gives two records, [x, a,"b"] and [y].
        List<List<String>> records = new ArrayList<>();
        List<String> record = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        // While quoted, commas and line breaks are field text until the closing quote.
        boolean quoted = false;
        // True when nothing has been read since the last line break, so a final line break adds no
        // empty record after the last one.
        boolean atRecordStart = true;
        int n = text.length();
        // Starting at 1 drops a leading U+FEFF so it does not end up in the first column header.
        for (int i = text.startsWith("\uFEFF") ? 1 : 0; i < n; i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c != '"') {
                    field.append(c);
                } else if (i + 1 < n && text.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else {
                    // A lone quote closes the quoted part; any text after it, up to the next
                    // comma, still joins the same field.
                    quoted = false;
                }
                continue;
            }
            if (c == '\r' || c == '\n') {
                // CRLF counts as one break, and a lone CR or LF also ends a record; an empty line
                // gives a record holding one empty field.
                if (c == '\r' && i + 1 < n && text.charAt(i + 1) == '\n') {
                    i++;
                }
                record.add(field.toString());
                field.setLength(0);
                records.add(record);
                record = new ArrayList<>();
                atRecordStart = true;
                continue;
            }
            atRecordStart = false;
            // A quote outside quotes opens a quoted part wherever it falls, so ab"c,d"e is the
            // single field abc,de.
            if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                record.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        // A last record without a line break after it.
        if (!atRecordStart) {
            // An unclosed quote keeps the rest of the file in the last field, which is still added
            // here.
            record.add(field.toString());
            records.add(record);
        }
        return records;
    }

    /** Fills the grid's views from the cell, row and column models with the adp_table_* layouts. */
    static class TableAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
        /**
         * Each of the three view kinds has its own holder, and each bind method casts back to the
         * holder type its create method made.
         */
        static class CellHolder extends AbstractViewHolder {
            final AdpTableCellBinding binding;

            CellHolder(AdpTableCellBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        static class ColumnHolder extends AbstractViewHolder {
            final AdpTableViewColumnBinding binding;

            ColumnHolder(AdpTableViewColumnBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        static class RowHolder extends AbstractViewHolder {
            final AdpTableViewRowBinding binding;

            RowHolder(AdpTableViewRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
            return new CellHolder(AdpTableCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindCellViewHolder(AbstractViewHolder holder, Cell cell, int columnPosition, int rowPosition) {
            // Null data shows as an empty cell, not as the text "null".
            Object data = cell.getData();
            ((CellHolder) holder).binding.cellData.setText(data != null ? String.valueOf(data) : "");
        }

        @Override
        public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
            return new ColumnHolder(AdpTableViewColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader header, int columnPosition) {
            Object data = header.getData();
            ((ColumnHolder) holder).binding.columnHeaderTextView.setText(data != null ? String.valueOf(data) : "");
        }

        @Override
        public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(AdpTableViewRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader header, int rowPosition) {
            Object data = header.getData();
            ((RowHolder) holder).binding.rowHeaderTextview.setText(data != null ? String.valueOf(data) : "");
        }

        @Override
        public View onCreateCornerView(ViewGroup parent) {
            // The top-left corner gets a plain inflated view; nothing is bound to it.
            return AdpTableViewCorneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        }
    }
}
