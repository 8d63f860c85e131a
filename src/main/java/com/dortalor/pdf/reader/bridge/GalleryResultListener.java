/*
 * Forwards two callbacks to GalleryAndCameraFragment's static handlers. onActivityResult casts the
 * result to ActivityResult and passes it to the camera result handler; passing any other type
 * throws ClassCastException. onItemsSelected passes the task chain and the selected items to the
 * permission dialog handler.
 */
package com.dortalor.pdf.reader.bridge;

import androidx.activity.result.ActivityResult;

import com.ralrono.dialogs.TaskChain;
import com.app.result.ResultCallback;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;

import java.util.List;

// From GalleryAndCameraFragment
public final class GalleryResultListener implements ResultCallback {
    public final GalleryAndCameraFragment fragment;

    public GalleryResultListener(GalleryAndCameraFragment galleryAndCameraFragment) {
        this.fragment = galleryAndCameraFragment;
    }

    /**
     * Neither argument is checked or changed before it is handed to the fragment.
     */
    public void onItemsSelected(TaskChain taskChain, List items) {
        GalleryAndCameraFragment.showPermissionDialog(fragment, taskChain, items);
    }

    @Override
    public void onActivityResult(Object obj) {
        GalleryAndCameraFragment.onCameraResult(fragment, (ActivityResult) obj);
    }
}
