/*
 * Groups one-line static wrappers around Android 10 (API 29) platform calls: bar contrast, TLS
 * session tickets, RenderNode creation and placement, the notification delegate, and
 * WindowInsets.Builder setup. No wrapper checks the SDK version, so callers must guard each call
 * on older devices.
 */
package com.ralrono.firebase;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public abstract class WindowInsetsHelper {
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    /**
     * SSLSockets accepts only sockets created by the platform TLS provider; any other socket makes
     * this call throw IllegalArgumentException.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    /**
     * The string is only the node's debug name. The node has no bounds until setNodeSize or
     * setNodePosition is called.
     */
    public static RenderNode createMainLayerNode() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static RenderNode createShadowLayerNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    /**
     * Places the node at the origin. For example, width 1080 and height 1920 give bounds from 0,0
     * to 1080,1920.
     */
    public static void setNodeSize(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    /**
     * Takes absolute edges rather than a size. For example, left 10 and right 110 make a node 100
     * pixels wide.
     */
    public static void setNodePosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        // Lets the named package post notifications on this app's behalf.
        // clearNotificationDelegate undoes this by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate((String) null);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts the builder from every inset of the given WindowInsets, so the setters below replace
     * only the types they name.
     */
    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
