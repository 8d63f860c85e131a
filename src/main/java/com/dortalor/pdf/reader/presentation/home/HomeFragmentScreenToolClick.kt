/*
 * Routes a screen-tool tap: FILE_MANAGER calls onToolsSelected directly, and every other tool goes
 * through openInterAds with a ToolsSelectAction.
 */
package com.dortalor.pdf.reader.presentation.home

import com.app.home.ToolsSelectAction

internal fun HomeFragment.onClickScreenTool(
    content: ToolsType,
) {
    if (content == ToolsType.FILE_MANAGER) {
        onToolsSelected(content)
    } else {
        openInterAds("click_function_screen_tool", ToolsSelectAction(this, content, 0))
    }
}
