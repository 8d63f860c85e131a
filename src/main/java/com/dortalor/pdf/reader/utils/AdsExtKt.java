/*
 * Helpers for native ads. checkNativeAdsShown forwards to NativeAdsExtKt. showNativeAd either
 * shows an ad that is already loaded, or maps a binding's views onto the ad layout and starts a
 * load. showNativeAd makes the ad view visible first; when the binding's root is not an
 * IkmWidgetAdLayout, it reports a show failure to the callback and hides the view with GONE.
 */
package com.dortalor.pdf.reader.utils;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.app.callbacks2.AdInteractionCallback;
import com.dortalor.pdf.binding.CustomAdBaseBinding;
import com.dortalor.pdf.binding.NativeBannerBinding;
import com.dortalor.pdf.binding.NativeBannerBottomBinding;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import androidx.databinding.ViewDataBinding;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public abstract class AdsExtKt {
   /**
    * A static list shared by every user of the class; CopyOnWriteArrayList lets it be iterated
    * while other threads add or remove entries.
    */
   public static final CopyOnWriteArrayList shownAdViews = new CopyOnWriteArrayList<>();

   public static final void checkNativeAdsShown(LifecycleCoroutineScope scope, IkmWidgetAdView adView, Function0 onAdShown, Function0 onAdNotShown) {
      NativeAdsExtKt.checkNativeAdsShown(scope, adView, onAdShown, onAdNotShown);
   }

   /**
    * A null adView is ignored. A loaded ad returns right after adView.showLoadedAd(null), skipping the
    * lifecycle call and view mapping.
    */
   public static final void showNativeAd(IkmWidgetAdView adView, String screenName, int layoutId, ViewDataBinding vb, AdInteractionCallback callback, Lifecycle lifecycle) {
      if (adView != null) {
         if (adView.getVisibility() != View.VISIBLE) {
            adView.setVisibility(View.VISIBLE);
         }

         boolean isAdLoaded = adView.getIsAdLoaded();
         IkmWidgetAdLayout layout = null;
         if (isAdLoaded) {
            adView.showLoadedAd(null);
            return;
         }

         adView.attachLifecycle(lifecycle);
         View root = vb.getRoot();
         // layout stays null unless the binding's root is an IkmWidgetAdLayout, and every branch
         // below needs it.
         if (root instanceof IkmWidgetAdLayout) {
            layout = (IkmWidgetAdLayout) root;
         }

         // Each binding type maps its own child views to the ad slots; none of them maps a media
         // view here.
         if (vb instanceof NativeBannerBinding) {
            if (layout != null) {
               NativeBannerBinding binding = (NativeBannerBinding) vb;
               layout.setTitleView(binding.headline);
               layout.setBodyView(binding.body);
               layout.setCallToActionView(binding.callToAction);
               layout.setIconView(binding.appIcon);
            }
         } else if (vb instanceof NativeBannerBottomBinding) {
            if (layout != null) {
               NativeBannerBottomBinding binding = (NativeBannerBottomBinding) vb;
               layout.setTitleView(binding.titleView);
               layout.setBodyView(binding.bodyView);
               layout.setCallToActionView(binding.actionButton);
               layout.setIconView(binding.iconView);
            }
         } else if (vb instanceof CustomAdBaseBinding && layout != null) {
            CustomAdBaseBinding binding = (CustomAdBaseBinding) vb;
            layout.setTitleView(binding.headline);
            layout.setBodyView(binding.body);
            layout.setCallToActionView(binding.callToAction);
            layout.setIconView(binding.appIcon);
         }

         // Example: a NativeBannerBottomBinding whose root is an IkmWidgetAdLayout gets its four
         // views mapped and loads with layoutId and screenName; the same binding with a plain root
         // reports SHOWING_FAIL and the ad view goes GONE.
         if (layout != null) {
            adView.loadAd(layoutId, layout, screenName, callback);
         } else {
            callback.onAdShowFail(new IKAdError(IKSdkErrorCode.SHOWING_FAIL));
            if (adView.getVisibility() != View.GONE) {
               adView.setVisibility(View.GONE);
            }
         }
      }
   }
}
