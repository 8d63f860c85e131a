/*
 * Inflates the guide layout into this ConstraintLayout and exposes its title, description, next
 * button and polygon icon through binding. Clicks on the inflated root go to a
 * TutorialClickListener. Binding happens once in init, so a layout lacking any of those ids fails
 * construction.
 */
package com.dortalor.pdf.reader.widget.spotlight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.pdf.binding.ItemImageBinding
import com.app.tutorial.TutorialClickListener
import androidx.viewbinding.ViewBindings
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class BoxTutorialView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @JvmField
    val binding: ItemImageBinding

    companion object {
        const val defaultValue = 0
    }
    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the inflated root itself is returned and then added explicitly,
        // giving the reference needed for binding and the click listener.
        val view = inflater.inflate(R.layout.view_guide_dialog_with_arrow, this, false)
        addView(view)
        binding = bind(view)
        view.setOnClickListener(TutorialClickListener())
    }

    // Looks up the child views, failing with the id of the first one that is missing
    private fun bind(view: View): ItemImageBinding {
        // missingId is advanced before each lookup, so if btnNext is found but description is not,
        // the exception names description.
        var missingId = R.id.btnNext
        val btnNext = ViewBindings.findChildViewById(view, R.id.btnNext) as AppCompatTextView?
        if (btnNext != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById(view, R.id.description) as AppCompatTextView?
            if (description != null) {
                missingId = R.id.icPolygon
                val icPolygon = ViewBindings.findChildViewById(view, R.id.icPolygon) as AppCompatImageView?
                if (icPolygon != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById(view, R.id.title) as AppCompatTextView?
                    if (title != null) {
                        // The layout root itself must be a ConstraintLayout; any other root type
                        // throws ClassCastException here instead of the missing-view error.
                        val layout = view as ConstraintLayout
                        return ItemImageBinding(icPolygon, btnNext, description, title, layout)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
