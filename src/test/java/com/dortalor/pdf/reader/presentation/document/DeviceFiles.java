/*
 * Acts as a content provider registered under MediaStore's authority and answers queries from a
 * static list of files that install writes. query builds a MatrixCursor with exactly the requested
 * columns and filters rows by MIME type when selection args are given. Insert, update and delete
 * do nothing. install clears the list and resets the app's Room instance, so each test starts from
 * its own files.
 */
package com.dortalor.pdf.reader.presentation.document;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Files on the device and MediaStore's answer about them (Robolectric has no media provider). */
public class DeviceFiles extends ContentProvider {
    /**
     * Static so that install, which writes the files, and the provider instance that Robolectric
     * builds, which answers queries, share one list.
     */
    static final List<File> FILES = new ArrayList<>();

    /** Writes the named files to a fresh folder and has MediaStore list them. */
    public static List<File> install(String... names) throws Exception {
        // the app keeps its Room database in a static: a fresh one per test
        com.dortalor.global.data.database.DocumentAppDatabase.INSTANCE = null;
        // A new temporary directory on each call, so tests can reuse the same names.
        File dir = Files.createTempDirectory("device").toFile();
        FILES.clear();
        for (String name : names) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The files hold plain text, not real documents; query reports only their path,
                // name, size, date and type.
                out.write(("content of " + name).getBytes());
            }
            FILES.add(file);
        }
        // Creates the provider and registers it for the MediaStore authority, so the app's
        // MediaStore queries reach query below.
        Robolectric.buildContentProvider(DeviceFiles.class).create(MediaStore.AUTHORITY);
        return FILES;
    }

    /**
     * Uses the text after the last dot, for example "budget.xlsx" gives "xlsx". With no dot,
     * lastIndexOf gives -1, so the whole name is used and usually falls to text/plain.
     */
    static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "pdf": return "application/pdf";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "pptx": return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            default: return "text/plain";
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // The selection args are treated as the wanted MIME types and the selection string is
        // ignored. For example, args of ["application/pdf"] keep only .pdf rows, and null args
        // keep every file.
        List<String> wanted = args == null ? null : Arrays.asList(args);
        for (int i = 0; i < FILES.size(); i++) {
            File file = FILES.get(i);
            String mime = mime(file.getName());
            if (wanted != null && !wanted.contains(mime)) continue;
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    // Ids are the 1-based list position.
                    case MediaStore.Files.FileColumns._ID: row[c] = (long) (i + 1); break;
                    case MediaStore.Files.FileColumns.DATA: row[c] = file.getAbsolutePath(); break;
                    case MediaStore.Files.FileColumns.DISPLAY_NAME: row[c] = file.getName(); break;
                    // Modification times rise in install order, so the last installed file is the
                    // newest. Five files get 1_700_000_000 through 1_700_000_004.
                    case MediaStore.Files.FileColumns.DATE_MODIFIED: row[c] = 1_700_000_000L + i; break;
                    case MediaStore.Files.FileColumns.SIZE: row[c] = file.length(); break;
                    case MediaStore.Files.FileColumns.MIME_TYPE: row[c] = mime; break;
                    // Any column not handled here is null.
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
