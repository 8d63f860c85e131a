/*
 * Gives the image-to-PDF activity Hilt field injection. The constructor registers a listener that
 * calls inject once the activity's context becomes available. inject casts this to
 * ImageToPDFActivity, so the instance is expected to be one. The injected flag makes the
 * component's inject call happen at most once, even if inject is called again.
 */
package com.app.imagetopdf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.databinding.ActivityImageToPdfBinding;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ImageToPdfActivityBase extends BaseActivity<ActivityImageToPdfBinding> {
  private boolean injected = false;

  public ImageToPdfActivityBase() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ImageToPDFActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectImageToPDFActivity(UnsafeCasts.<ImageToPDFActivity>unsafeCast(this));
    }
  }
}
