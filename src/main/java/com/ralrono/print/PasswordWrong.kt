package com.ralrono.print

/** The password entered for the document to print does not open it. */
data object PasswordWrong : PrintAction
