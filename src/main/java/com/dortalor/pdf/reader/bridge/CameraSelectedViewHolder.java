/*
 * Holds the position-0 tile's binding together with the adapter that created it, so the bind step
 * can reach that adapter's retryCallback without needing a separate reference.
 */
package com.dortalor.pdf.reader.bridge;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.BannerPermissionBinding;

// From CameraAdapter
public final class CameraSelectedViewHolder extends RecyclerView.ViewHolder {
    public final CameraAdapter adapter;
    public final BannerPermissionBinding binding;

    public CameraSelectedViewHolder(CameraAdapter cameraAdapter, BannerPermissionBinding bannerPermissionBinding) {
        // The binding's root layout becomes the holder's itemView.
        super((ConstraintLayout) bannerPermissionBinding.root);
        this.adapter = cameraAdapter;
        this.binding = bannerPermissionBinding;
    }
}
