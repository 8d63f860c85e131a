/*
 * Abstract data-binding base for layout_native_banner_bottom that exposes the icon, title,
 * call-to-action and body views of a native banner. The static inflate asks the data binding
 * machinery for the concrete class registered for that layout and casts it.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import com.dortalor.pdf.reader.DataBinderMapperImpl;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class NativeBannerBottomBinding extends ViewDataBinding {

    public final ShapeableImageView iconView;
    public final TextView titleView;
    public final AppCompatButton actionButton;
    public final TextView bodyView;

    public NativeBannerBottomBinding(
            View root,
            ShapeableImageView iconView,
            TextView titleView,
            AppCompatButton actionButton,
            TextView bodyView
    ) {
        super(root, 0, null);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.bodyView = bodyView;
    }

    @NonNull
    public static NativeBannerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (NativeBannerBottomBinding) inflateInternal(
                inflater,
                R.layout.layout_native_banner_bottom,
                null,
                false,
                null
        );
    }
}
