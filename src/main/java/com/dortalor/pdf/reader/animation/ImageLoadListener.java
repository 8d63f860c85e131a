/*
 * Glide request callback that shows a loaded drawable in an image view. On both success and
 * failure it posts onComplete, wrapped in a DispatchRunnable, to the main thread's queue. The two
 * outcomes differ only in the code passed to DispatchRunnable.
 */
package com.dortalor.pdf.reader.animation;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.lifecycle.DispatchRunnable;
import com.app.request.ImageRequestListener;
import com.app.target.ImageTarget;

import kotlin.jvm.functions.Function0;

public final class ImageLoadListener implements ImageRequestListener {

    public final Function0 onComplete;
    public final AppCompatImageView imageView;

    public ImageLoadListener(final Function0 function0, final AppCompatImageView imageView) {
        this.onComplete = function0;
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Object drawable, final Object o, final DataSource dataSource) {
        // Throws ClassCastException if the loaded resource is not a Drawable.
        final Drawable drawable2 = (Drawable) drawable;
        Intrinsics.checkNotNullParameter(o, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.imageView.setImageDrawable(drawable2);
        // Posting instead of calling directly runs the completion after the current main-thread
        // message, so only after this callback has returned.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(3, this.onComplete));
    }

    @Override
    public final void onLoadFailed(final GlideException ex, ImageTarget target) {
        Intrinsics.checkNotNullParameter(target, "target");
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, this.onComplete));
    }
}
