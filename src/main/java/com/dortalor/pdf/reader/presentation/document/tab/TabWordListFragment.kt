/*
 * Provides the Word tab of the document list with one owned mutable list. getDocumentListByFileTab
 * refills it with the documents FileTypes.filterByTab keeps for FileTab.WORD. getDocumentList
 * returns that same instance, so it shows the last filter result.
 */
package com.dortalor.pdf.reader.presentation.document.tab

import com.app.tab.InjectableWordDocumentListFragment
import com.app.util.FileTypes
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.document.FileTab
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TabWordListFragment : InjectableWordDocumentListFragment() {

    private val documentList = mutableListOf<DocumentItem>()
    private val fileTab = FileTab.WORD

    override fun getDocumentList(): MutableList<DocumentItem> {
        return documentList
    }

    override fun getDocumentListByFileTab(documents: List<DocumentItem>): List<DocumentItem> {
        // Clearing first makes each call replace the previous result instead of appending to it.
        documentList.clear()
        documentList.addAll(FileTypes.filterByTab(documents, FileTab.WORD) as Collection<DocumentItem>)
        return documentList
    }

    override fun getFileTab(): FileTab {
        return fileTab
    }

    override fun getNativeInListScreenName(): String {
        // This tab uses the same in-list ad screen name as the other tabs.
        return "home_native_list_file"
    }

    override val statusBarColor: Int? get() {
        return null
    }

    override val isLightStatusBar: Boolean? get() {
        return null
    }

    companion object
}
