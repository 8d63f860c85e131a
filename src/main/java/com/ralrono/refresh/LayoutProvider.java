/*
 * Single-method interface that RefreshComponent callbacks receive to reach a ViewGroup.
 */
package com.ralrono.refresh;

import android.view.ViewGroup;

public interface LayoutProvider {
    ViewGroup getLayout();
}
