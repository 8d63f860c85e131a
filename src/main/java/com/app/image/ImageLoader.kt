package com.app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

/**
 * Loads a resource id, URL, file, URI or bitmap into this view through Glide, optionally with
 * 16dp round corners. onLoaded runs once the image is shown; a failed load leaves the view as it
 * was and does not call it.
 */
fun ImageView.loadImage(
    source: Any?,
    withRoundCorner: Boolean = false,
    onLoaded: Function0<*>? = null
) {
    var request = Glide.with(this).load(source)
    if (withRoundCorner) {
        request = request.transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_16)))
    }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoaded?.invoke()
            return false
        }
    }).into(this)
}
