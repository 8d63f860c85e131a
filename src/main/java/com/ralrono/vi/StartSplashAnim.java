/*
 * Splash event carrying one animation type; equality compares the animType references, and the
 * string form embeds it.
 */
package com.ralrono.vi;

import com.dortalor.pdf.reader.presentation.splash.SplashAnimType;

public final class StartSplashAnim implements SplashEvent {

    public final SplashAnimType animType;

    public StartSplashAnim(SplashAnimType animType) {
        this.animType = animType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof StartSplashAnim) && this.animType == ((StartSplashAnim) other).animType;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null animType; a null one throws NullPointerException here.
        return this.animType.hashCode();
    }

    @Override
    public final String toString() {
        return "StartSplashAnim(animType=" + this.animType + ")";
    }
}
