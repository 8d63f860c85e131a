package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.ralrono.screenad.ScreenAdManager
import com.dortalor.sdk.ik_sdk.view.InterAdH5Dialog

class InterAdH5ShowTask(
    private val owner: ScreenAdManager,
    private val activity: Activity,
) {
    fun run() {
        owner.adListener = InterAdH5Dialog()
        val dialog = owner.adListener ?: return
        // The activity must be a com.ralrono.h.j, or this cast throws ClassCastException.
        val fm = (activity as com.ralrono.h.j).supportFragmentManager
        dialog.show(fm, "IkmInterAdH5Dialog")
    }
}
