package com.app.translation

import com.ralrono.translation.DownloadFontAssetsResult

/** No network: nothing was requested. */
object TranslationNoInternet : DownloadFontAssetsResult

/** The file can't be translated here (too large). */
object TranslationUnknownError : DownloadFontAssetsResult

/** The translation could not be done. */
object TranslationFailed : DownloadFontAssetsResult

/** The font pack is present: translation can start. */
object TranslationReady : DownloadFontAssetsResult

/** The font pack is missing and must be downloaded first. */
object FontDownloadRequired : DownloadFontAssetsResult

/** The font pack download is under way. */
object DownloadFontAssetsProgress : DownloadFontAssetsResult

/** The font pack download was canceled. */
object DownloadFontAssetsCancel : DownloadFontAssetsResult

/** The font pack download waits for Wi-Fi. */
object DownloadFontAssetsWifiRequired : DownloadFontAssetsResult
