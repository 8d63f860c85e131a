/*
 * Keeps the drawing settings for a signature screen and saves finished drawings. Stroke thickness,
 * colour and the save-to-device flag live in one StateFlow. The init block reads them back from
 * DataStore, and each update method writes one setting to DataStore before changing the state.
 * saveResult builds a Signature and sends a success or error event through the shared event
 * channel. When saving to device, it first stores the preview image and then the signature record.
 */
package com.dortalor.pdf.reader.presentation.signature.draw

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.Signature
import com.dortalor.pdf.reader.base.EventChannel
import com.app.concurrency.CoroutineDispatchers
import com.ralrono.preferences.DataStorePrefs
import com.ralrono.preferences.PreferenceKeys
import com.app.repository.SignatureRepository
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.rendarix.ui.DrawUiState
import com.rendarix.ui.SaveError
import com.rendarix.ui.SaveSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DrawSignatureViewModel @Inject constructor(
    private val signatureRepository: SignatureRepository,
    private val dataStorePrefs: DataStorePrefs,
    private val eventChannel: EventChannel,
    private val appDispatchers: CoroutineDispatchers
) : ViewModel() {
    companion object {
        const val SAVE_TO_DEVICE_DEFAULT = true
    }

    /**
     * These starting values match the defaults passed to the preference reads in init, so the
     * screen shows the same settings before and after the restore when nothing has been stored.
     */
    private val _uiState = MutableStateFlow(
        DrawUiState(
            signatureThicknessPercent = 16,
            signatureColor = Color.BLACK,
            isSaveToDevice = SAVE_TO_DEVICE_DEFAULT
        )
    )
    val uiState: StateFlow<DrawUiState> = _uiState.asStateFlow()

    private fun generateFileName(): String {
        // The pattern yields digits only, for example Signature_ followed by eight date digits, an
        // underscore and six time digits, so the name changes once per second.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        return "Signature_" + dateFormat.format(Date())
    }

    private suspend fun savePreviewBitmap(bitmap: Bitmap): Resource<*> {
        val fileName = generateFileName()
        return signatureRepository.saveBitmapToImage(bitmap, fileName)
    }

    private suspend fun saveSignature(signature: Signature): Resource<*> {
        return signatureRepository.saveSignature(signature)
    }

    init {
        // Restore the last used drawing settings
        viewModelScope.launch(appDispatchers.io) {
            val isSaveToDevice =
                dataStorePrefs.getPreference(
                    PreferenceKeys.signatureSaveToDeviceKey,
                    SAVE_TO_DEVICE_DEFAULT
                )
            val savedThickness =
                dataStorePrefs.getPreference(PreferenceKeys.signatureThicknessPercentKey, 16)
            val savedColor =
                dataStorePrefs.getPreference(PreferenceKeys.signatureColorKey, Color.BLACK)
            _uiState.update {
                it.copy(
                    signatureThicknessPercent = savedThickness,
                    signatureColor = savedColor,
                    isSaveToDevice = isSaveToDevice
                )
            }
        }
    }

    /**
     * saveResult sends its SaveSuccess and SaveError events on this flow.
     */
    fun getEventFlow() = eventChannel.getFlow()

    fun saveResult(
        saveToDevice: Boolean,
        bitmap: Bitmap,
        color: Int,
        stroke: Float,
        arrayString: String
    ) {
        viewModelScope.launch {
            // Id 0 and an empty previewPath are filled in only by the repository path below.
            var signature = Signature(
                id = 0,
                previewPath = "",
                color = color,
                strokeWidth = stroke,
                jsonPointF = arrayString
            )

            // With saving turned off, the event carries the local Signature as built, with id 0
            // and no preview path.
            if (!saveToDevice) {
                eventChannel.send(SaveSuccess(signature))
                return@launch
            }

            // The steps run in order because the record needs the image path. A successful image
            // save must return its path as a String, which goes into previewPath. A failed image
            // save becomes finalResult, so saveSignature is skipped and SaveError is sent.
            savePreviewBitmap(bitmap).let { result ->
                var finalResult: Resource<*> = result
                if (result is ResourceSuccess<*>) {
                    signature = signature.copy(previewPath = result.data as String)
                    finalResult = saveSignature(signature)
                }

                when (finalResult) {
                    is ResourceSuccess<*> -> {
                        // The event carries the Signature returned by the repository, not the
                        // local copy.
                        eventChannel.send(SaveSuccess(finalResult.data as Signature))
                    }

                    is ResourceError -> {
                        eventChannel.send(SaveError)
                    }
                }
            }
        }
    }

    /**
     * The value is written to DataStore before the state changes, on the io dispatcher. update
     * applies the copy atomically, so concurrent setting changes do not lose each other's fields.
     */
    fun updateThickness(y: Int) {
        viewModelScope.launch(appDispatchers.io) {
            dataStorePrefs.putPreference(PreferenceKeys.signatureThicknessPercentKey, y)
            _uiState.update { it.copy(signatureThicknessPercent = y) }
        }
    }

    fun updateSignatureColor(y: Int) {
        viewModelScope.launch(appDispatchers.io) {
            dataStorePrefs.putPreference(PreferenceKeys.signatureColorKey, y)
            _uiState.update { it.copy(signatureColor = y) }
        }
    }

    fun updateSaveToDevice(y: Boolean) {
        viewModelScope.launch(appDispatchers.io) {
            dataStorePrefs.putPreference(PreferenceKeys.signatureSaveToDeviceKey, y)
            _uiState.update { it.copy(isSaveToDevice = y) }
        }
    }
}
