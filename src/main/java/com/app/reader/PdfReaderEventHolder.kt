package com.app.reader

import androidx.fragment.app.Fragment
import com.app.sheet.ViewSettingMarker

/**
 * The reader fragment that opened an option sheet, handed to the sheet so its actions can reach
 * the reader.
 */
class PdfReaderEventHolder(@JvmField val fragment: Fragment) : ViewSettingMarker
