/*
 * A FrameLayout that inflates the home banner layout into itself. When XML attributes are present,
 * it fills in the title, subtitle and button text, and it can replace the background and image
 * with resources read from the styled attributes.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.banner.HomeBannerBinding
import com.app.di2.AttrIds
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val binding = HomeBannerBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, AttrIds.bannerView, 0, 0)

            // Attributes are read by position in AttrIds.bannerView. A missing title or subtitle
            // becomes empty text, while a missing button label falls back to the try-now string.
            val title = attributes.getString(3) ?: ""
            binding.tvTitle.text = title
            val subTitle = attributes.getString(2) ?: ""
            binding.tvSubTitle.text = subTitle
            val buttonTxt = attributes.getString(5) ?: context.getString(R.string.action_try_now)
            binding.tvCta.text = buttonTxt

            // A resource id of 0 means the attribute is unset, so the layout keeps its own
            // background and image.
            val bgStyle = attributes.getResourceId(0, 0)
            if (bgStyle != 0) {
                binding.container.setBackgroundResource(bgStyle)
            }
            val iconStyle = attributes.getResourceId(1, 0)
            if (iconStyle != 0) {
                binding.imgBanner.setImageResource(iconStyle)
            }
            // Recycling happens only inside this branch, after the last attribute read.
            attributes.recycle()
        }
    }
}
