/*
 * Two fixed network-name lists. The first adds "unattributed" to the two Bigo spellings that the
 * second holds alone.
 */
package com.dortalor.sdk.ik_sdk.startup;

import com.ralrono.vq.p;

import java.util.List;

public abstract class BigoNetworks {

    public static final List bigoNetworkNames = p.d0(
            "bigo ads", "bigoads", "unattributed");
    public static final List bigoOnlyNames = p.d0(
            "bigo ads", "bigoads");
}
