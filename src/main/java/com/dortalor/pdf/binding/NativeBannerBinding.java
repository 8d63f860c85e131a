/*
 * Abstract data-binding base for a native banner ad, exposing the icon, body, call-to-action
 * button and headline as final fields filled by a subclass constructor. inflate hands
 * layout_native_banner_normal to inflateInternal with no parent, and the returned binding is cast
 * to this type. TempNativeBannerBinding is one such subclass and maps its views by id.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import com.dortalor.pdf.reader.DataBinderMapperImpl;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class NativeBannerBinding extends ViewDataBinding {

    public final ShapeableImageView appIcon;

    public final TextView body;

    public final AppCompatButton callToAction;

    public final TextView headline;


    public NativeBannerBinding(View root, ShapeableImageView appIcon,
            TextView body, AppCompatButton callToAction,
            TextView headline) {
        // Zero observable fields and no binding component are passed, so the binding watches
        // nothing.
        super(root, 0, null);
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
    }


    public static NativeBannerBinding inflate(
            LayoutInflater inflater) {
        // Reads the shared mapper; the value itself is not used
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (NativeBannerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_native_banner_normal,
                null,
                false,
                null);
    }
}
