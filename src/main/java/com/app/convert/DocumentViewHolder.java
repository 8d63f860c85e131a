/*
 * Fills one document selection row: thumbnail or file icon, name, modified date, size and selected
 * state. bind must run on every reuse of the holder, since it resets the click listener and both
 * image properties for the new item.
 */
package com.app.convert;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dortalor.pdf.binding.ItemViewDocumentSelectionBinding;
import androidx.core.content.ContextCompat;
import com.app.format.DateFormatter;
import com.app.util.FileTypes;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.ralrono.pdf.DocumentUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.convert.process.DocumentSelectClickListener;
import com.dortalor.pdf.reader.utils.FileUtils;

import java.util.List;

public final class DocumentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final DocumentListAdapter adapter;
    public final ItemViewDocumentSelectionBinding binding;

    public DocumentViewHolder(DocumentListAdapter adapter,
                              ItemViewDocumentSelectionBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(DocumentItem item) {
        // A new listener is set on each bind so clicks report the item now shown, not one from an
        // earlier binding.
        binding.getRoot().setOnClickListener(new DocumentSelectClickListener(this.adapter, this, item));
        List list = FileTypes.PDF_EXTENSIONS;
        FileUtils.Type type = FileTypes.detectFileType(item.path);
        ShapeableImageView imageView = (ShapeableImageView) binding.thumbnail;
        // Holders are recycled, so each branch clears what the other sets. An unknown type drops
        // the image and paints the neutral3 background, and any known type drops the background
        // and sets the icon. Without this, a row reused from an unknown file would keep its
        // colored fill behind a new icon.
        switch (type) {
            case UNKNOWN:
                imageView.setImageDrawable(null);
                imageView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.neutral3));
                break;
            default:
                imageView.setBackground(null);
                imageView.setImageResource(FileTypes.getFileIconRes(item));
                break;
        }
        ((AppCompatTextView) binding.documentName).setText(item.name);
        String dateText = DateFormatter.formatDate(item.dateModified);
        binding.date.setText(dateText);
        String sizeText = DocumentUtilsKt.formatFileSize(item);
        ((AppCompatTextView) binding.size).setText(sizeText);
        ((AppCompatImageView) binding.btnSelect).setSelected(item.isSelected);
    }
}
