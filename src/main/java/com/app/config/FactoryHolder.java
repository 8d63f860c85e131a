/*
 * Exposes one NotificationPmsManager_Factory, created when the class initializes, as a static
 * constant shared by every caller.
 */
package com.app.config;

import com.dortalor.pdf.reader.notification.NotificationPmsManager_Factory;

/**
 * Holds a shared instance of NotificationPmsManager_Factory.
 */
public abstract class FactoryHolder {
    public static final NotificationPmsManager_Factory notificationPmsManagerFactory = new NotificationPmsManager_Factory();
}
