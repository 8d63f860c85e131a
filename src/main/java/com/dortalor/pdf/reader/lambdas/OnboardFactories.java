/*
 * Holds one shared OnboardViewModel_Factory instance in a static field, created when the class
 * loads.
 */
package com.dortalor.pdf.reader.lambdas;

import com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel_Factory;

public abstract class OnboardFactories {
    public static final OnboardViewModel_Factory factory = new OnboardViewModel_Factory();
}
