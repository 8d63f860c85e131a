/*
 * Inflates a layout into itself and, at construction, reads a title and an icon from XML
 * attributes into its text and image. setCheck only toggles the icon's selected state, which its
 * drawable can react to.
 */
package com.dortalor.pdf.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.pdf.reader.databinding.ItemSortRadioButtonBinding
import com.app.di2.AttrIds
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class SortRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ItemSortRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private val title: String
    private val iconResId: Int

    init {

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, AttrIds.sortRadioButton, defStyleAttr, 0)
            // Index 1 holds the title, index 0 the icon
            title = typedArray.getString(1) ?: ""
            iconResId = typedArray.getResourceId(0, 0)
            // Recycled once both values are read, as TypedArray requires.
            typedArray.recycle()
        } else {
            // When built from code without attributes, the title is empty and resource 0 leaves
            // the icon without an image.
            title = ""
            iconResId = 0
        }

        binding.title.text = title
        binding.icon.setImageResource(iconResId)
    }

    fun setCheck(check: Boolean) {
        binding.icon.isSelected = check
    }
}
