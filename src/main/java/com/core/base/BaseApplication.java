package com.core.base;

import android.app.Application;

/**
 * The application's base: HiltBaseApplication builds the Dagger graph on top of it and injects
 * the application before its onCreate runs.
 */
public abstract class BaseApplication extends Application {
}
