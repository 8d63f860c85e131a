package com.app.view;

import android.view.View;

/** Something done to each child view of the reader (ReaderView.mapChildren, runTask). */
public abstract class ChildViewAction {
    public abstract void applyTo(View view);
}
