/*
 * Checks a typed password by opening the document's file with IKPdfCore, then reports the result
 * as an event on the injected EventChannel. Each call runs in its own coroutine in viewModelScope.
 * eventFlow gives the dialog only the PrintAction events from that channel.
 */
package com.dortalor.pdf.reader.presentation.print

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrono.print.CheckPasswordSuccess
import com.ralrono.print.PasswordWrong
import com.ralrono.print.PrintAction
import com.dortalor.android.viewer.IKPdfCore
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DialogPasswordViewModel @Inject constructor(
    private val eventChannel: EventChannel
) : ViewModel() {

    fun checkPasswordFile(documentItem: DocumentItem?, password: String) {
        viewModelScope.launch {
            try {
                val ikPdfCore = IKPdfCore(documentItem?.path, null)
                if (ikPdfCore.authenticatePassword(password)) {
                    // On success the item is copied with the password filled in. A null item is
                    // reported as PasswordWrong.
                    documentItem?.copy(password = password)?.let {
                        eventChannel.send(CheckPasswordSuccess(it))
                    } ?: eventChannel.send(PasswordWrong)
                } else {
                    // A rejected password throws so that it shares the single PasswordWrong branch
                    // with failures of opening the file.
                    throw Exception()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopping viewModelScope is not reported as a
                // wrong password.
                throw e
            } catch (e: Exception) {
                eventChannel.send(PasswordWrong)
            }
        }

    }

    /**
     * Builds a new filtered flow on each read, and skips any channel events that are not
     * PrintAction.
     */
    val eventFlow: Flow<PrintAction>
        get() = eventChannel.getFlow().filterIsInstance<PrintAction>()
}
