/*
 * Hosts the image-to-PDF screen on top of ImageToPdfActivityBase. It supplies the inflated layout
 * binding and marks the screen as opened in AdLogger after the base onCreate has run. It also
 * exposes where the screen was launched from, read from the intent.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf

import android.os.Bundle
import android.view.LayoutInflater
import com.app.ads2.AdLogger
import com.dortalor.pdf.reader.databinding.ActivityImageToPdfBinding
import com.app.imagetopdf.ImageToPdfActivityBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageToPDFActivity : ImageToPdfActivityBase() {

    companion object {
        const val KEY_FROM = "keyFrom"
    }

    override fun onInflateView(inflater: LayoutInflater): ActivityImageToPdfBinding {
        val binding = ActivityImageToPdfBinding.inflate(inflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLogger.isImageToPdfOpened = true
    }

    override fun setupData(savedInstanceState: Bundle?) {

    }

    /**
     * Returns null when the activity was started without a KEY_FROM string extra.
     */
    fun openFrom(): String? {
        return intent?.getStringExtra(KEY_FROM)
    }
}
