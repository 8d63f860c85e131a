// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: every load ends with onAdFailedToLoad "no fill" and the view stays empty. */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean loading;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * This stub needs no ad size or unit id, unlike the SDK, which throws IllegalStateException if
     * either is unset.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        NoFill.post(new Runnable() {
            @Override public void run() {
                loading = false;
                if (adListener != null) adListener.onAdFailedToLoad(NoFill.error());
            }
        });
    }

    public AdSize getAdSize() { return adSize; }
    /**
     * This can be set more than once here, while the SDK throws on a second call.
     */
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return null; }
    public boolean isLoading() { return loading; }
    public void pause() {}
    public void resume() {}
    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
        removeAllViews();
    }
}
