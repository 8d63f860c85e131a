/*
 * Defers a call to HomeFragment.onToolsSelected with the tool captured at construction, then
 * returns Unit.
 */
package com.app.home;

import kotlin.Unit;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ToolsType;

import kotlin.jvm.functions.Function0;

public final class ToolsSelectAction implements Function0<Unit> {
    public final int index;
    public final HomeFragment fragment;
    public final ToolsType tool;

    public ToolsSelectAction(HomeFragment fragment, ToolsType tool, int index){
        this.index = index;
        this.fragment = fragment;
        this.tool = tool;
    }

    @Override
    public final Unit invoke() {
        // Both branches make the same call, so the index does not change the result, and any int
        // value is accepted.
        switch (index) {
            case 0 -> {
                fragment.onToolsSelected(tool);

                return Unit.INSTANCE;
            }
            default -> {
                fragment.onToolsSelected(tool);

                return Unit.INSTANCE;
            }
        }
    }
}
