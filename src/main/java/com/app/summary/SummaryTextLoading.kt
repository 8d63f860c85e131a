package com.app.summary

/** The summary request is on its way. */
object SummaryTextLoading : SummaryTextState

/** No network: the summary was not requested. */
object SummaryTextNoInternet : SummaryTextState
