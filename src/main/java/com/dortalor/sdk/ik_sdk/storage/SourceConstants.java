/*
 * Holds a list of the source names "organic" and "unknown", built once by com.ralrono.vq.p.d0 when
 * the class loads.
 */
package com.dortalor.sdk.ik_sdk.storage;

import java.util.List;

public abstract class SourceConstants {
    public static final List nonPaidSources = com.ralrono.vq.p.d0(new String[]{"organic", "unknown"});
}
