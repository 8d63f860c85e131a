// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): its main control.
// It reads a file through the engine's file reader thread (FileReaderThreadKt), with readers that
// hand the reading to Apache POI, hwplib and PDFBox, and shows the document's text in a plain view:
// paragraphs (Word), sheets of cells with a sheet bar (Spreadsheet), slides or pages
// (PageScrollView). A file that can't be read goes to the frame's error() and the open callback's
// onFail().
package com.dortalor.pdfreader.xs.system;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dortalor.pdfreader.xs.common.IOfficeToPicture;
import com.dortalor.pdfreader.xs.common.PageScrollView;
import com.dortalor.pdfreader.xs.constant.EventConstant;
import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.ss.control.Spreadsheet;
import com.dortalor.pdfreader.xs.wp.control.Word;

import kotlin.Unit;

public class MainControl implements IControl {
    /** Told whether the file opened; set by the frame before openFile. */
    public OtherOpenFileCallback openFileCallback;

    private final IMainFrame frame;
    private final SysKit sysKit;
    private final IFind find = this::findText;
    private IReader reader;
    private View view;
    private IOfficeToPicture officeToPicture;
    private int lastPage = -1;
    private boolean layoutDone;
    private boolean disposed;

    public MainControl(IMainFrame frame) {
        this.frame = frame;
        this.sysKit = new SysKit(this);
    }

    /** Reads the file in the background and shows it once read; see the class comment. */
    public void openFile(String filePath) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onReaderMessage(msg);
            }
        };
        FileReaderThreadKtKt.readFileAsync(this, handler, filePath, null, () -> Unit.INSTANCE);
    }

    /** The file reader thread's messages: 2 begin, 4 reader made, 0 model read, 1 failure, 3 end. */
    private void onReaderMessage(Message msg) {
        if (disposed) {
            return;
        }
        switch (msg.what) {
            case 2:
                if (frame.isShowProgressBar()) {
                    frame.showProgressBar(true);
                }
                break;
            case 4:
                reader = (IReader) msg.obj;
                break;
            case 0:
                showModel((DocumentModel) msg.obj);
                break;
            case 1:
                Throwable error = (Throwable) msg.obj;
                sysKit.getErrorKit().writerLog(error);
                frame.error(ErrorKit.errorCode(error));
                if (openFileCallback != null) {
                    openFileCallback.onFail();
                }
                break;
            case 3:
                if (frame.isShowProgressBar()) {
                    frame.showProgressBar(false);
                }
                break;
            default:
                break;
        }
    }

    private void showModel(DocumentModel model) {
        Activity activity = frame.getActivity();
        if (model.applicationType == MainConstant.APPLICATION_TYPE_SS) {
            view = new Spreadsheet(activity, this, model);
        } else if (model.applicationType == MainConstant.APPLICATION_TYPE_WP) {
            view = new Word(activity, this, model);
        } else {
            view = new PageScrollView(activity, this, model);
        }
        Object background = frame.getViewBackground();
        if (background instanceof Integer) {
            view.setBackgroundColor((Integer) background);
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (disposed || view == null) {
                    return;
                }
                if (view.getHeight() > 0 && !layoutDone) {
                    layoutDone = true;
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onLayoutDone();
                }
            }
        });
        frame.openFileFinish();
        frame.updateToolsbarStatus();
        if (openFileCallback != null) {
            openFileCallback.onSuccess();
        }
    }

    private void onLayoutDone() {
        frame.completeLayout();
        lastPage = getCurrentViewIndex();
        frame.changePage();
        drawPicture();
        if (openFileCallback != null) {
            openFileCallback.onSuccessReadFile();
        }
    }

    /**
     * Called by the document view as it scrolls, with the scrolled fraction, which the frame is
     * told of when report is true.
     */
    public void onViewScrolled(float percent, boolean report) {
        if (disposed || !layoutDone) {
            return;
        }
        if (report) {
            frame.scrollPercent(percent);
        }
        int page = getCurrentViewIndex();
        if (page != lastPage) {
            lastPage = page;
            frame.changePage();
            drawPicture();
        }
    }

    /** Hands a picture of the view to the picture receiver, when one wants it. */
    private void drawPicture() {
        if (officeToPicture == null || view == null || view.getWidth() <= 0 || view.getHeight() <= 0
                || officeToPicture.getModeType() != IOfficeToPicture.VIEW_CHANGE_END) {
            return;
        }
        Bitmap bitmap = officeToPicture.getBitmap(view.getWidth(), view.getHeight());
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        officeToPicture.callBack(bitmap);
    }

    private boolean findText(String text) {
        if (view instanceof Spreadsheet) {
            boolean found = ((Spreadsheet) view).find(text);
            if (found) {
                frame.changePage();
            }
            return found;
        }
        if (view instanceof PageScrollView) {
            return ((PageScrollView) view).find(text);
        }
        return false;
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
        this.officeToPicture = officeToPicture;
        drawPicture();
    }

    @Override
    public void actionEvent(int actionID, Object obj) {
        if (disposed) {
            return;
        }
        if (actionID == EventConstant.SS_SHOW_SHEET && view instanceof Spreadsheet && obj instanceof Integer) {
            ((Spreadsheet) view).showSheet((Integer) obj);
            frame.changePage();
            drawPicture();
        }
        // Other actions (drawing mode, the end of a full-screen show) change nothing this view shows.
    }

    @Override
    public Object getActionValue(int actionID, Object obj) {
        if (actionID == EventConstant.PG_SLIDESHOW) {
            // Slides are never shown full screen here.
            return Boolean.FALSE;
        }
        return null;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public IMainFrame getMainFrame() {
        return frame;
    }

    @Override
    public Activity getActivity() {
        return frame.getActivity();
    }

    @Override
    public IReader getReader() {
        return reader;
    }

    @Override
    public IFind getFind() {
        return find;
    }

    @Override
    public SysKit getSysKit() {
        return sysKit;
    }

    @Override
    public int getCurrentViewIndex() {
        if (view instanceof Spreadsheet) {
            return ((Spreadsheet) view).getCurrentSheetIndex() + 1;
        }
        if (view instanceof PageScrollView) {
            return ((PageScrollView) view).getCurrentPageNumber();
        }
        return 1;
    }

    @Override
    public int getPageCount() {
        if (view instanceof Spreadsheet) {
            return ((Spreadsheet) view).getSheetCount();
        }
        if (view instanceof PageScrollView) {
            return ((PageScrollView) view).getPageCount();
        }
        return 0;
    }

    @Override
    public boolean isAutoTest() {
        return false;
    }

    /** This engine shows no dialogs of its own. */
    @Override
    public Dialog getDialog(Activity activity, int id) {
        return null;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (reader != null) {
            reader.abortReader();
        }
        if (officeToPicture != null) {
            officeToPicture.dispose();
            officeToPicture = null;
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        openFileCallback = null;
    }
}
