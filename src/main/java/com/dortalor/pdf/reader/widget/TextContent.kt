/*
 * Compound view that inflates a layout with two text views and shows its title and content
 * properties in them. The constructor binds the child views first, then reads optional XML
 * attributes into the properties, whose setters copy each value into its text view.
 */
package com.dortalor.pdf.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.pdf.binding.TwoTextBinding
import com.app.di2.AttrIds
import androidx.viewbinding.ViewBindings
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class TextContent : ConstraintLayout {
    /**
     * Set in the constructor before any setter runs; the property initializers write their backing
     * fields directly, so they never reach it early.
     */
    private val binding : TwoTextBinding

    var title : String = ""
        set(value) {
            field = value
            // The title is shown in secondText, while content goes to firstText.
            binding.secondText.text = value
        }

    var content : String = ""
        set(value) {
            field = value
            binding.firstText.text = value
        }

    constructor(context : Context, attrs : AttributeSet?) : this(context, attrs, 0)

    constructor(
        context : Context, attrs : AttributeSet?, defStyleAttr : Int
    ) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_text_content, this, false)
        // Inflated without attaching, so the layout's root becomes this view's only child through
        // this call.
        addView(view)
        val contentView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content)
            )
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )
        binding = TwoTextBinding(view as ConstraintLayout, contentView, titleView, 1)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, AttrIds.textContentStyleable, defStyleAttr, 0
            )

            // The setters work here only because binding is already assigned; title comes from
            // index 1 and content from index 0, and a missing attribute becomes an empty string.
            title = typedArray.getString(1) ?: ""
            content= typedArray.getString(0) ?: ""

            typedArray.recycle()
        }
        // Also runs when attrs is null, so both text views start out empty.
        binding.secondText.text = title
        binding.firstText.text = content
    }

}
