/*
 * Hosts the translate screens and exposes the launch source and an optional preselected document,
 * both read lazily from the starting intent. The page-selection fragment calls
 * isOpenFromSelectedDocument to choose between finishing the activity and returning to document
 * selection.
 */
package com.dortalor.pdf.reader.presentation.translate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import com.dortalor.global.data.domain.model.DocumentItem
import com.core.locale.ApiCompat
import com.dortalor.pdf.reader.databinding.ActivityTranslatePdfBinding
import com.ralrono.translation.HiltTranslatePdfActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TranslatePdfActivity : HiltTranslatePdfActivity() {
    companion object {
        fun navigateToTranslatePdfActivity(context: Context, from: String) {
            context.startActivity(
                Intent(context, TranslatePdfActivity::class.java).apply {
                    // Together with FLAG_ACTIVITY_SINGLE_TOP, this makes an instance already in
                    // the task come to the front instead of being stacked again, and clears the
                    // activities above it.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // This launcher adds no document extra, so documentItem is null for activities
                    // started through it.
                    putExtra("open_from_key", from)
                }
            )
        }
    }

    /**
     * The intent is read once, on first access; the API-level branch only chooses how the
     * parcelable extra is fetched.
     */
    val documentItem: DocumentItem? by lazy {
        intent.run {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                ApiCompat.getActionDocumentExtra(this) as DocumentItem?
            } else {
                getParcelableExtra<DocumentItem>("ACTION_DOCUMENT_ARG")
            }
        }
    }

    val openFrom by lazy {
        // Falls back to "feature_tool" when the intent or its extra is missing.
        intent?.getStringExtra("open_from_key") ?: "feature_tool"
    }

    override fun setupData(savedInstanceState: Bundle?) {}

    override fun onInflateView(inflater: LayoutInflater): ActivityTranslatePdfBinding {
        return ActivityTranslatePdfBinding.inflate(inflater)
    }

    fun isOpenFromSelectedDocument(): Boolean {
        return documentItem != null
    }
}
