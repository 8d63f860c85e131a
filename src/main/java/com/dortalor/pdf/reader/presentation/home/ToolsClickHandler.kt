/*
 * Forwards each selected tool type to the home fragment's onClickScreenTool.
 */
package com.dortalor.pdf.reader.presentation.home

class ToolsClickHandler(
    private val fragment: HomeFragment
) : (ToolsType) -> Unit {
    override fun invoke(p1: ToolsType) {
        fragment.onClickScreenTool(p1)
    }
}
