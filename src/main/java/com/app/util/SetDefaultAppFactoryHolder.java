/*
 * Holds one shared SetAppDefaultManager_Factory instance, created when the class is first loaded.
 */
package com.app.util;

import com.dortalor.pdf.reader.utils.SetAppDefaultManager_Factory;

public abstract class SetDefaultAppFactoryHolder {
    public static final SetAppDefaultManager_Factory factory = new SetAppDefaultManager_Factory();
}
