package com.dortalor.sdk.ik_sdk.ui

import android.os.CountDownTimer

/**
 * The countdown of the native full-screen (H5) interstitial view, which its close control stops.
 */
abstract class InterAdH5Setup(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval)
