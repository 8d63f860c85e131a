/*
 * Draws one swatch's selection state: the check mark and the highlight stroke around the frame.
 */
package com.rendarix.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.binding.FeatureItemBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorAdapter adapter;
    public final FeatureItemBinding binding;

    public ColorViewHolder(ColorAdapter adapter, FeatureItemBinding featureItemBinding) {
        super((FrameLayout) featureItemBinding.root);
        this.adapter = adapter;
        this.binding = featureItemBinding;
    }

    /**
     * Only the selection visuals are set here. ColorAdapter sets the swatch tint on full binds, so
     * payload rebinds can call this alone.
     */
    public final void bind(DrawSignatureColor color) {
        FeatureItemBinding binding = this.binding;
        ((AppCompatImageView) binding.ivCheck).setImageTintList(color.color == Color.WHITE ? ColorStateList.valueOf(Color.BLACK) : ColorStateList.valueOf(Color.WHITE));
        View ivCheck = (AppCompatImageView) binding.ivCheck;
        boolean isSelected = color.isSelected;
        // A selected row shows the check and the stroked background. An unselected row hides the
        // check with GONE and clears the background, since resource 0 removes it.
        if (isSelected) {
            // Visibility is written only when it differs.
            if (ivCheck.getVisibility() != View.VISIBLE) {
                ivCheck.setVisibility(View.VISIBLE);
            }
        } else if (ivCheck.getVisibility() != View.GONE) {
            ivCheck.setVisibility(View.GONE);
        }
        ((FrameLayout) binding.colorFrame).setBackgroundResource(isSelected ? R.drawable.bg_r16_primary_stroke : 0);
    }
}
