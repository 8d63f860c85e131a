/*
 * Hosts the image annotation screen, inflating AddImageAnnotBinding without a parent and switching
 * the shared AdConfig2.adEnabled flag on during data setup; the two companion constants are keys
 * declared for other code and are not read here.
 */
package com.dortalor.pdf.reader.presentation.add_image_annot

import android.os.Bundle
import android.view.LayoutInflater
import com.app.ads2.AdConfig2
import com.dortalor.pdf.reader.databinding.AddImageAnnotBinding
import com.dortalor.pdf.reader.bridge.InjectableActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddImageAnnotActivity : InjectableActivity<AddImageAnnotBinding>() {

    companion object {
        const val PATH_IMAGE_ADD_ANNOT = "path_image_add_annot"
        const val IS_IMAGE_FROM_CAMERA = "is_image_from_camera"
    }

    override fun onInflateView(inflater: LayoutInflater): AddImageAnnotBinding {
        return AddImageAnnotBinding.inflate(inflater, null, false)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        // The flag lives on AdConfig2 rather than on this activity, so setting it here is seen by
        // every later reader of it.
        AdConfig2.adEnabled = true
    }

}
