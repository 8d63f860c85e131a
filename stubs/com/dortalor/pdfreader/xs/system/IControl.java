// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the engine's
// control, as readers and the hosting screen see it.
package com.dortalor.pdfreader.xs.system;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public interface IControl {
    void actionEvent(int actionID, Object obj);

    Object getActionValue(int actionID, Object obj);

    /** The document view once the file is read, else null. */
    View getView();

    IMainFrame getMainFrame();

    Activity getActivity();

    IReader getReader();

    IFind getFind();

    SysKit getSysKit();

    /** 1-based number of the page, slide or sheet shown. */
    int getCurrentViewIndex();

    int getPageCount();

    boolean isAutoTest();

    Dialog getDialog(Activity activity, int id);

    void dispose();
}
