package com.ralrono.datasource;

import com.app.filesource.ImageEncoder;
import com.ralrono.markers.MarkerA;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only holds the ImageEncoder passed in; nothing else is stored.
 */
public final class FileDataRepository implements MarkerA {
    public final ImageEncoder fileDataSource;

    public FileDataRepository(ImageEncoder readFileDataSource) {
        Intrinsics.checkNotNullParameter(readFileDataSource, "readFileDataSource");
        this.fileDataSource = readFileDataSource;
    }
}
