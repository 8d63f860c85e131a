/*
 * Holds a Context and, when invoked, copies the fonts bundled under the app's assets into the
 * cache directory so they exist as ordinary files. Each file is handled on its own and the work
 * can be repeated: finished files are skipped, and a failed copy removes its partial target so the
 * next call tries it again.
 */
package com.ralrono.datasource;

import android.content.Context;
import android.content.res.AssetManager;

import com.app.tags.CacheMarker;
import com.app.concurrency.CoroutineDispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationContextProvider implements CacheMarker {
    public final Context context;

    public ApplicationContextProvider(CoroutineDispatchers appCoroutineDispatchers, Context context) {
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Copies each file under the assets' font/ folder to cacheDir/font/, skipping those already
     * copied; a font that cannot be read is left out.
     */
    @Override
    public final void invoke() {
        AssetManager assets = context.getAssets();
        String[] names;
        try {
            names = assets.list("font");
        } catch (java.io.IOException e) {
            // A listing failure or a null listing ends the call with nothing copied.
            return;
        }
        if (names == null) {
            return;
        }
        java.io.File dir = new java.io.File(context.getCacheDir(), "font");
        // mkdirs is tried only when the folder is missing; if it cannot be made, no copy is tried.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        for (String name : names) {
            java.io.File target = new java.io.File(dir, name);
            // A zero-length target counts as not copied, so it is written again.
            if (target.exists() && target.length() > 0) {
                continue;
            }
            try (java.io.InputStream in = assets.open("font/" + name);
                 java.io.OutputStream out = new java.io.FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (java.io.IOException e) {
                target.delete();
            }
        }
    }
}
