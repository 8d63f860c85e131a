package com.app.cleanup

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Frees what a screen left behind for its context once its views are gone.
 */
object ContextCleaner {
    /**
     * Drops the bitmaps Glide keeps in memory for the finished screen; a null context does nothing.
     */
    @JvmStatic
    fun release(context: Context?) {
        if (context == null) return
        Glide.get(context).clearMemory()
    }
}
