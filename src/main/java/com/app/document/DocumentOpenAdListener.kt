package com.app.document

import com.app.callbacks2.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment

/** Opens the document once the interstitial ad is dismissed or fails to show. */
class DocumentOpenAdListener(
    val fragment: DocumentListFragment,
    val document: DocumentItem,
    val showInterAd: Boolean,
) : AdShowCallback {
    /**
     * Show failure also routes here, so the document opens whether or not the ad appeared.
     * showInterAd is passed on as isOpenFromFileManager.
     */
    override fun onAdsDismiss() {
        fragment.mainViewModel.setShowInterAds()
        fragment.documentViewModel.openDocument(document, isOpenFromFileManager = showInterAd)
    }

    override fun onAdsShowFail(error: IKAdError) {
        onAdsDismiss()
    }

    override fun onAdsShowed() {}
    override fun onAdsShowTimeout() {}
}
