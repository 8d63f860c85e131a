/*
 * A RecyclerView with an optional goneView reference whose onScrolled override adds no behaviour.
 */
package com.dortalor.pdf.reader.presentation.doc_file

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    var goneView: View? = null

    override fun onScrolled(dx: Int, dy: Int) {
    }
}
