// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the frame (the
// hosting screen) the engine reports to, with the members the viewer implements.
package com.dortalor.pdfreader.xs.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {
    Activity getActivity();

    String getAppName();

    String getLocalString(String name);

    void updateToolsbarStatus();

    /** Encoding used for a text file whose encoding can't be told from its bytes. */
    String getTXTDefaultEncode();

    /** Called once when a document can't be opened; errorCode is one of ErrorKit's codes. */
    void error(int errorCode);

    boolean isThumbnail();

    void setThumbnail(boolean isThumbnail);

    boolean isShowTXTEncodeDlg();

    boolean isShowPasswordDlg();

    boolean isShowZoomingMsg();

    boolean isWriteLog();

    void setWriteLog(boolean writeLog);

    boolean isZoomAfterLayoutForWord();

    void updateViewImages(List<Integer> indexList);

    byte getPageListViewMovingPosition();

    /** Called when the page shown changes; the frame reads the control's page index and count. */
    void changePage();

    void changeZoom();

    /** Called once the document view has laid out its content. */
    void completeLayout();

    boolean doActionEvent(int actionID, Object obj);

    void fullScreen(boolean fullScreen);

    /** The background of the document view: a color Integer or a Drawable. */
    Object getViewBackground();

    void setFindBackForwardState(boolean canFindPreviousOrNext);

    boolean isDrawPageNumber();

    int getTopBarHeight();

    int getBottomBarHeight();

    boolean isIgnoreOriginalSize();

    void setIgnoreOriginalSize(boolean ignoreOriginalSize);

    byte getWordDefaultView();

    boolean isTouchZoom();

    boolean isPopUpErrorDlg();

    boolean isChangePage();

    boolean isShowFindDlg();

    void dispose();

    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float x, float y, byte eventMethodType);

    /** Shows or hides the frame's own progress indicator while a file is read. */
    void showProgressBar(boolean visible);

    /** True when the frame shows its own progress indicator while a file is read. */
    boolean isShowProgressBar();

    /** Called on the main thread once the document is read and its view can be added. */
    void openFileFinish();

    File getTemporaryDirectory();

    /** Called as the document view scrolls, with the scrolled fraction from 0 to 1. */
    void scrollPercent(float percent);
}
