/*
 * Binds a list of DocumentItem to RecyclerView rows of two kinds, document rows and in-list ad
 * rows, and lets ListAdapter diff them with DocumentListDefaults.defaultCallback. getItemViewType
 * picks the kind for each item, onCreateViewHolder builds the matching holder, and the binders
 * either fill a document row or load the ad widget. Partial updates arrive as string payloads and
 * refresh only the selection or the ad. Click actions are constructor callbacks, which
 * DocumentClickListener reaches through the adapter.
 */
package com.app.document

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.pdf.binding.InListAdBinding
import com.dortalor.pdf.reader.databinding.ItemDocumentBinding
import com.app.pdf.formatFileSize
import com.app.format.DateFormatter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import com.app.util.FileTypes
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.document.DocumentItemViewHolder

class DocumentListAdapter(
    val itemClickListener: (DocumentItem) -> Unit,
    val onItemMoreClick: ((DocumentItem) -> Unit)?,
    val onItemOpenClick: ((DocumentItem) -> Unit)?,
    val lifecycleOwner: LifecycleCoroutineScope? = null,
    val screenAds: String = "",
    var adEnabled: Boolean = false
) : ListAdapter<DocumentItem, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (DocumentListDefaults.defaultCallback as DiffUtil.ItemCallback<DocumentItem>)
) {
    
    /**
     * Reads currentList on every access, so positions always refer to the list last submitted to
     * ListAdapter.
     */
    private val documents get() = currentList

    var showSelection: Boolean = false
    var adViewHolder: DocumentItemViewHolder? = null
    var isLoadAd = false
    var isFirstSession = false

    /**
     * Item viewType 1 becomes holder type 0, the ad row, and any other value, say 0 or 2, becomes
     * 1, a document row. onCreateViewHolder and the ad payload check rely on this same numbering.
     */
    override fun getItemViewType(position: Int): Int {
        val document = documents[position]
        return if (document.viewType == 1) 0 else 1
    }

    override fun getItemCount(): Int = documents.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.onFocusChangeListener = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DocumentViewHolder -> {
                val document = documents[position]

                holder.binding.apply {
                    icon.setImageResource(FileTypes.getFileIconRes(document))
                    name.text = document.name
                    date.text = DateFormatter.formatDate(document.dateModified)
                    size.text = document.formatFileSize()
                }
                // Both branches set the tint and the rotation because rows are recycled: setting
                // them in only one case would leave a reused row with the previous item's arrow.
                // With ads on, the arrow is untinted and turned 90 degrees.
                if (holder.adapter.adEnabled) {
                    holder.binding.arrow.drawable.setTintList(null)
                    holder.binding.arrow.rotation = 90f
                } else {
                    holder.binding.arrow.drawable.setTintList(
                        ColorStateList.valueOf(holder.itemView.context.getColor(R.color.neutral1))
                    )
                    holder.binding.arrow.rotation = 0f
                }
                holder.bind(document)

            }

            is DocumentItemViewHolder -> {
                // Only the most recently bound ad holder is kept, and each ad bind overwrites it.
                adViewHolder = holder
                holder.loadAdWidget()
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls through to super, which does a full bind through the
        // two-argument overload. Payload values other than the two constants are ignored.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when (payload) {
                    PAYLOAD_UPDATE_SELECTED -> {
                        val document = getItem(position)
                        (holder as? DocumentViewHolder)?.bind(document)
                    }

                    PAYLOAD_UPDATE_AD -> {
                        // The type check skips a position whose item is not an ad row, and the
                        // safe cast skips holders of the other kind.
                        if (getItemViewType(position) == 0) {
                            (holder as? DocumentItemViewHolder)?.loadAdWidget()
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            DocumentItemViewHolder(
                this,
                InListAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        } else {
            // attachToRoot is false because RecyclerView adds the row view itself, and attaching
            // here would give the view a parent twice.
            val binding =
                ItemDocumentBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_document, parent, false
                    )
                )
            DocumentViewHolder(
                this@DocumentListAdapter,
                binding,
                itemClickListener
            )
        }
    }

    companion object {
        private const val PAYLOAD_UPDATE_SELECTED = "PAYLOAD_UPDATE_SELECTED"
        private const val PAYLOAD_UPDATE_AD = "PAYLOAD_UPDATE_AD"
    }
}
