/*
 * Holds two fixed feature key names, feature_fcm and meta.
 */
package com.dortalor.sdk.ik_sdk.startup;

import com.ralrono.vq.p;

import java.util.List;

public abstract class FeatureKeys {

    public static final List featureKeys = p.d0("feature_fcm", "meta");
}
