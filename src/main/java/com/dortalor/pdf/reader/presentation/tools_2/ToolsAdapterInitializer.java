/*
 * Builds the tools adapter when called as a Kotlin no-argument function, binding the adapter's
 * selection callback to a held ToolsFragment2 instance.
 */
package com.dortalor.pdf.reader.presentation.tools_2;

import com.app.home.ToolsAdapter;

import kotlin.jvm.functions.Function0;

public final class ToolsAdapterInitializer implements Function0 {
    /**
     * The fragment whose onToolsSelectedByFlow method receives selections made in the adapter.
     */
    public final ToolsFragment2 fragment;

    public ToolsAdapterInitializer(ToolsFragment2 toolsFragment2) {
        this.fragment = toolsFragment2;
    }

    // Builds the tools adapter, forwarding tool selections to the fragment.
    @Override
    public final Object invoke() {
        ToolsFragment2 toolsFragment2 = this.fragment;
        // The name and signature strings describe the bound method, onToolsSelectedByFlow taking a
        // ToolsType, and must stay in step with it. Each call creates a new adapter.
        return new ToolsAdapter(new ToolsFragment2$toolsAdapter$2$1(1, toolsFragment2, ToolsFragment2.class, "onToolsSelectedByFlow", "onToolsSelectedByFlow(Lcom/dortalor/pdf/reader/presentation/home/ToolsType;)V", 0));
    }
}
