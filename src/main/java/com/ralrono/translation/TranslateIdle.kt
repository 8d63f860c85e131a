package com.ralrono.translation

/** No translation under way. */
object TranslateIdle : TranslateStatus()
