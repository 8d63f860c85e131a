package com.dortalor.pdf.reader;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * ViewAnimator (and so TextSwitcher) as the platform runs it. Robolectric's own ShadowViewAnimator
 * keeps the shown child in a field of its own while ViewSwitcher.getNextView reads the platform's,
 * so TextSwitcher.setText wrote every text into the same child and every second page of the
 * onboarding showed an empty title and description. With no methods here, the real code runs.
 * Registered for every test in robolectric.properties.
 */
@Implements(ViewAnimator.class)
public class PlatformViewAnimator extends ShadowViewGroup {
}
