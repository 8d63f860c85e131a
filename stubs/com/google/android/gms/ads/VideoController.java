// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad ever fills.
package com.google.android.gms.ads;

public final class VideoController {
    public void mute(boolean muted) {}
    public void play() {}
    public void pause() {}
}
