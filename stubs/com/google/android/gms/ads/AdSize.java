// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public int getWidthInPixels(Context context) {
        return width < 0 ? context.getResources().getDisplayMetrics().widthPixels : dp(context, width);
    }

    public int getHeightInPixels(Context context) {
        return height < 0 ? 0 : dp(context, height);
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** An anchored adaptive banner: the given width, about a seventh of it high, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // For example, width 320 gives 320 / 7 = 45, which is raised to 50. The SDK instead picks
        // the height for the device.
        return new AdSize(width, Math.max(50, Math.min(90, width / 7)));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, AUTO_HEIGHT);
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
