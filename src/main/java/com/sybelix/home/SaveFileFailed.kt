package com.sybelix.home

import com.dortalor.pdf.reader.home.HomeEvent

/** HomeViewModel2.savePdfScanned: the scanned PDF could not be saved. */
object SaveFileFailed : HomeEvent
