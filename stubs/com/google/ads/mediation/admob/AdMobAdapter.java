// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad ever fills.
package com.google.ads.mediation.admob;

/** Named as the key of AdMob's network extras (for example the collapsible banner flag). */
public final class AdMobAdapter {
}
