package com.app.config;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class UiFlags {

    public boolean enabled;

    /**
     * Boxed flags start null, so "unset" stays distinct from false.
     */
    public Boolean hasShownIntro;
    public Boolean rated;
    public Boolean isPremium;
    public Boolean notificationsEnabled;

    /** Set once the user has been asked for the notification permission in this session. */
    public boolean isNotificationEnabled;
    public boolean isRequested;
    /** Where a notification-permission prompt is due from: tools, favorite, update, or the day-2 reminder. */
    public Boolean notificationFromTips;
    public Boolean notificationFromFavorite;
    public Boolean notificationFromUpdate;
    public Boolean neverShowAgainNotification;
    public Boolean shouldRequest;

    private static final int REQUEST_CODE_POST_NOTIFICATIONS = 1001;

    /** Asks for POST_NOTIFICATIONS (Android 13+) once, when a prompt is due and it is not yet granted. */
    public void requestPermissionIfNeeded(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isRequested) return;
        if (fragment.getContext() == null || ContextCompat.checkSelfPermission(fragment.requireContext(),
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return;
        if (!Boolean.TRUE.equals(shouldRequest)) return;
        isRequested = true;
        fragment.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_POST_NOTIFICATIONS);
    }

    /** After a document was shown, marks the tools prompt as due unless notifications were already handled. */
    public void showNotificationAppToDevice() {
        if (!isNotificationEnabled && notificationFromTips == null) {
            notificationFromTips = Boolean.TRUE;
        }
    }
}
