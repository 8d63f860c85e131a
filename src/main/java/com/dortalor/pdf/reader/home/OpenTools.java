/*
 * Event value pairing a ToolsType with a non-null tracking prefix string; both fields take part in
 * equality and hashing.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.pdf.reader.presentation.home.ToolsType;
import kotlin.jvm.internal.Intrinsics;

public final class OpenTools implements HomeEvent {
    public final ToolsType tool;
    public final String trackingPrefix;

    public OpenTools(ToolsType toolsType, String trackingPrefix) {
        Intrinsics.checkNotNullParameter(toolsType, "tool");
        Intrinsics.checkNotNullParameter(trackingPrefix, "trackingPrefix");
        this.tool = toolsType;
        this.trackingPrefix = trackingPrefix;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenTools)) {
            return false;
        }
        OpenTools openTools = (OpenTools) other;
        // The tool is compared by reference and the prefix by string content, so the same tool
        // with a different prefix makes a different event.
        return this.tool == openTools.tool && Intrinsics.areEqual(this.trackingPrefix, openTools.trackingPrefix);
    }

    public final int hashCode() {
        // The tool's hash times 31 plus the prefix's hash, with int overflow wrapping around.
        return this.trackingPrefix.hashCode() + (this.tool.hashCode() * 31);
    }

    public final String toString() {
        return "OpenTools(tool=" + this.tool + ", trackingPrefix=" + this.trackingPrefix + ')';
    }
}
