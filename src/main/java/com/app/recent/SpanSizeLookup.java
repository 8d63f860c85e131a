/*
 * Gives grid span sizes for three screens. mode selects which fragment type the stored fragment is
 * cast to and whose adapter is consulted for the view type. A mode that does not match the
 * fragment's real class throws ClassCastException. Span sizes only mean full-width if the grid's
 * span count equals them.
 */
package com.app.recent;

import androidx.recyclerview.widget.GridLayoutManager;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import com.dortalor.pdf.reader.presentation.tools_2.ToolsFragment2;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int mode;
    public final BaseFragment fragment;

    public SpanSizeLookup(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // View type 0 spans the full row, every other type takes a single cell.
    @Override
    public final int getSpanSize(int position) {
        switch (mode) {
            case 0:
                // Returns 2 for a type-0 item, for example a header in a two-column grid; any
                // other type returns 1.
                return ((RecentFavoriteFragment) fragment).getDocumentRcvAdapter().getItemViewType(position) == 0 ? 2 : 1;
            case 1:
                // Modes 1 and default return 4 for type 0, which fills the row only when the grid
                // has four columns.
                return ((HomeFragment) fragment).getToolsAdapter().getItemViewType(position) == 0 ? 4 : 1;
            default:
                return ((ToolsFragment2) fragment).getToolsAdapter().getItemViewType(position) == 0 ? 4 : 1;
        }
    }
}
