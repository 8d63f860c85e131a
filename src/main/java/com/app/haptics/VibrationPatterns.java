package com.app.haptics;

import android.os.VibrationEffect;

/**
 * Vibration effects for VibratorManager's default vibrator, which exists only from API 31.
 */
public abstract class VibrationPatterns {

    // The same 200 ms buzz older devices get, at the device's default strength.
    public static VibrationEffect defaultVibration() {
        return VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
