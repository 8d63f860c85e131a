/*
 * Stands in for ML Kit's GmsDocumentScanner client (not served). getStartScanIntent gives an
 * IntentSender for an activity intent with ACTION_SCAN and the requested options as extras; no
 * scanner answers it here, so the result is whatever the launcher receives (a test sets it).
 */
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanner {
    public static final String ACTION_SCAN = "com.google.mlkit.vision.documentscanner.SCAN";
    public static final String EXTRA_RESULT_FORMATS = "result_formats";
    public static final String EXTRA_GALLERY_IMPORT_ALLOWED = "gallery_import_allowed";

    private final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    public Task<IntentSender> getStartScanIntent(Activity activity) {
        try {
            Intent intent = new Intent(ACTION_SCAN)
                    .putExtra(EXTRA_RESULT_FORMATS, options.getResultFormats())
                    .putExtra(EXTRA_GALLERY_IMPORT_ALLOWED, options.isGalleryImportAllowed());
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            return Tasks.forResult(pendingIntent.getIntentSender());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
