package com.dortalor.pdf.reader.presentation.widget

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dortalor.global.ui.observeTextChanges
import com.dortalor.pdf.binding.ItemImageBinding

/**
 * Each time the receiver reaches [Lifecycle.State.RESUMED], collects text changes of the thumbnail field and forwards them to the binding.
 */
internal suspend fun Lifecycle.observeThumbnailWhenResumed(binding: ItemImageBinding) {
    // Collection is cancelled whenever the receiver drops below RESUMED and restarts each time it
    // resumes again. The thumbnail view must be an AppCompatEditText, or the cast throws.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        (binding.thumbnail as AppCompatEditText).observeTextChanges().collect {
            // Done is enabled only for text that is not blank.
            binding.checkLabel.isEnabled = !it.isNullOrBlank()
        }
    }
}
