/*
 * Gives screens one event channel: dismissAds sends a DismissAdsEvent from the view model's scope,
 * and observers receive events from the same channel through eventFlow.
 */
package com.dortalor.pdf.reader.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.adcallbacks.DismissAdsEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InterAdsViewModel @Inject constructor(
    private val eventChannel: EventChannel
): ViewModel(){

    fun dismissAds(){
        viewModelScope.launch {
            eventChannel.send(DismissAdsEvent)
        }
    }

    /**
     * Read through a getter, so each access returns eventChannel.getFlow() anew.
     */
    val eventFlow
        get() = eventChannel.getFlow()
}
