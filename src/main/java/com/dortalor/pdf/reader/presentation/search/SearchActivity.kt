/*
 * Opens search preset to the document and file tabs the caller passed as intent extras, and on
 * back shows an interstitial ad before closing. Search state lives in SearchViewModel;
 * MainViewModel only supplies the ad id for that interstitial.
 */
package com.dortalor.pdf.reader.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.binding.SeparatorBaseBinding
import com.ralrono.search.SearchViewModel
import com.app.callbacks2.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.ralrono.search.SearchActivityBase
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchActivity : SearchActivityBase(){
    /**
     * Both view models are scoped to this activity through viewModels().
     */
    private val searchViewModel by viewModels<SearchViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()

    companion object{

        // Intent keys holding integer tab ids; setupData reads them with a default of 0.
        const val CURRENT_DOCUMENT_TAB = "CURRENT_DOCUMENT_TAB"
        const val CURRENT_FILE_TAB = "CURRENT_FILE_TAB"

    }

    override fun onInflateView(inflater: LayoutInflater): SeparatorBaseBinding {
        return SeparatorBaseBinding.inflate(inflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        intent.run {
                val currentDocumentTab = getIntExtra(CURRENT_DOCUMENT_TAB, 0)
                val currentFileTab = getIntExtra(CURRENT_FILE_TAB, 0)
                // An id that ScreenTab cannot resolve falls back to ScreenTab.ALL; a missing extra
                // is looked up as id 0.
                val documentTab = ScreenTab.getById(currentDocumentTab)?:ScreenTab.ALL
                searchViewModel.updateUiState {
                    copy(
                        screenTab = documentTab,
                    )
                }
                // A separate update; copy keeps every other field, so the screenTab set just
                // before survives.
                searchViewModel.updateUiState {
                    copy(
                        fileTab = FileTab.getById(currentFileTab),
                    )
                }
        }
        baseLoadingAdBgLayer = binding.separator
    }

    fun handleBackPress() {
        // Runs in lifecycleScope, so the ad request is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            // finish() runs once the ad is gone, whether it showed or not.
            showInterAd(mainViewModel.getAdsIdByDays("search_file_inter_back"), object : AdShowCallback {
                override fun onAdsDismiss() = finish()
                override fun onAdsShowFail(error: IKAdError) = finish()
                override fun onAdsShowTimeout() = finish()
                override fun onAdsShowed() {}
            })
        }
    }
}
