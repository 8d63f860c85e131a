/*
 * Holds one shared RateAppManager_Factory instance, created when the class is first loaded.
 */
package com.app.util;

import com.dortalor.pdf.reader.utils.RateAppManager_Factory;

public abstract class RateAppFactoryHolder {
    public static final RateAppManager_Factory factory = new RateAppManager_Factory();
}
