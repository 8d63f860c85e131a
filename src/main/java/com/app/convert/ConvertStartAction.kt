package com.app.convert

import com.tallator.callbacks.DocumentEvent

/** A conversion has started. */
object ConvertStartAction : DocumentEvent

/** A conversion has failed. */
object ConvertFailedAction : DocumentEvent
