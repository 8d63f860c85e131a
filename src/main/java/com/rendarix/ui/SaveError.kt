package com.rendarix.ui

/** The signature's preview or its row could not be saved. */
object SaveError : SaveResult
