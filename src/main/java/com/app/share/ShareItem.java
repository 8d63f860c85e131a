/*
 * Holds one share target as a package name, a display name and an optional icon, with value
 * equality over all three fields. The constructor checks that both names are non-null, while the
 * icon may be null, which both equals and hashCode allow.
 */
package com.app.share;

import android.graphics.drawable.Drawable;

import com.app.helpers.ShapeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ShareItem {
    public final String packageName;
    public final String appName;
    /**
     * May be null; ShareItemAdapter does not read it for the MORE_APP entry.
     */
    public final Drawable iconApp;

    public ShareItem(String packageName, String appName, Drawable drawable) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.packageName = packageName;
        this.appName = appName;
        this.iconApp = drawable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShareItem)) {
            return false;
        }
        ShareItem shareItem = (ShareItem) object;
        if (!Intrinsics.areEqual(this.packageName, shareItem.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, shareItem.appName)) {
            return false;
        }
        // Icons are compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise uses the Drawable's own equals.
        return Intrinsics.areEqual(this.iconApp, shareItem.iconApp);
    }

    @Override
    public final int hashCode() {
        int n = ShapeHelper.hashStringScale(this.packageName.hashCode() * 31, 31, this.appName);
        Drawable drawable = this.iconApp;
        // A null icon contributes 0 to the sum, in line with equals, where two null icons compare
        // equal.
        int n2 = drawable == null ? 0 : drawable.hashCode();
        return n + n2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShareItem(packageName=");
        stringBuilder.append(this.packageName);
        stringBuilder.append(", appName=");
        stringBuilder.append(this.appName);
        stringBuilder.append(", iconApp=");
        stringBuilder.append(this.iconApp);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
