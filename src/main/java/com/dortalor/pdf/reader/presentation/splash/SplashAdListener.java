/*
 * Adapts the ad SDK's show callbacks to the splash screen. A shown ad and a failed show each
 * launch a coroutine in the fragment's lifecycle scope, so that work is cancelled if the fragment
 * is destroyed first. A dismissed ad is handled synchronously through the fragment's main view
 * model.
 */
package com.dortalor.pdf.reader.presentation.splash;

import com.app.callbacks2.AdShowCallback;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;

public final class SplashAdListener implements AdShowCallback {
  /**
   * The fragment that receives every callback. Its lifecycle scope bounds both coroutines launched
   * below.
   */
  public final SplashFragment fragment;

  public SplashAdListener(SplashFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAdsShowed() {
    // Resets the shared static flag on DocumentListFragment before the coroutine is launched, so
    // code that reads the flag afterwards already sees false.
    DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK = false;
    SplashFragment splashFragment = this.fragment;
    // Launch the follow-up work in the fragment's lifecycle scope
    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> splashFragment.onAdsShowed((Continuation) continuation));
  }

  @Override
  public final void onAdsDismiss() {
    // Runs on the caller's thread with no coroutine, unlike the show and failure paths.
    this.fragment.getMainViewModel().dismissAdsSplash();
  }

  @Override
  public final void onAdsShowFail(IKAdError error) {
    // The failure handler gets this listener itself as its first argument, alongside the
    // continuation.
    SplashFragment splashFragment = this.fragment;
    // Launch the fallback work in the fragment's lifecycle scope
    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> splashFragment.onAdsShowFail(this, (Continuation) continuation));
  }

  @Override
  public final void onAdsShowTimeout() {
  }
}
