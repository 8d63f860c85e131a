/*
 * Base listener whose foreground and background callbacks do nothing unless overridden.
 */
package com.ralrono.lifecycle;

public class LifecycleListener {
    public void onForeground() {
    }
    public void onBackground() {
    }
}
