/*
 * Returns the typeAdsBack setting from the remote config singleton's current values.
 */
package com.dortalor.pdf.reader.action

import com.app.remoteconfig2.ScriptAdsInAppConfig

internal suspend fun PdfReaderViewModel.getBackAdsType(): ConfigNativeFullScreenAdType {
    return ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().typeAdsBack
}
