/*
 * Mutable holder for an ApplicationContextModule; the field stays null until something assigns it.
 */
package com.app.di2;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class ApplicationContextHolder {

    public ApplicationContextModule applicationContextModule;
}
