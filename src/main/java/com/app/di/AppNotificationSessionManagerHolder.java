/*
 * Keeps one shared notification session manager factory instance, created once when this class is
 * first initialized.
 */
package com.app.di;

import com.dortalor.pdf.reader.di.AppModule_AppNotificationSessionManagerFactory;

public abstract class AppNotificationSessionManagerHolder {
    public static final AppModule_AppNotificationSessionManagerFactory notificationSessionManagerFactory =
            new AppModule_AppNotificationSessionManagerFactory();
}
