/*
 * Registers a model loader with Glide when Glide initializes, so a DocumentItem can be passed to
 * Glide as a load source and decoded into a Bitmap ahead of loaders already registered for those
 * types.
 */
package com.dortalor.pdf.reader.utils.glide

import android.content.Context
import android.graphics.Bitmap
import com.app.glide.DocumentItemModelLoaderFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.dortalor.global.data.domain.model.DocumentItem

class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val newFactory = DocumentItemModelLoaderFactory(0)

        // Registered first so it takes precedence over the default loaders
        registry.prepend(DocumentItem::class.java, Bitmap::class.java, newFactory)
    }
}
