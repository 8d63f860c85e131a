package com.rendarix.ui

/** Nothing was drawn yet: the screen asks the user to create a signature first. */
object ShowCreateDialog : SaveResult
