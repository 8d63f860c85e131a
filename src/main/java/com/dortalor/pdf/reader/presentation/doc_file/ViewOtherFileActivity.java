/*
 * Opens a word-processing, spreadsheet, slide or PDF file, chosen by its path suffix, in a
 * MainControl engine and hosts the engine's view, acting as the engine's IMainFrame. onCreate
 * reads the intent extras, sets up edge-to-edge insets, picks applicationType in createView, opens
 * the file and installs callbacks that log open analytics with the page count. openFileFinish
 * attaches the engine view, and changePage and scrollPercent keep the page indicator and vertical
 * cursor in sync. After opening, a remote switch plus persisted SetAppDefaultManager flags decide
 * whether a set-default sheet appears. dispose and onDestroy release the engine and the ad view
 * and cancel pending handler posts.
 */
package com.dortalor.pdf.reader.presentation.doc_file;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.convert.ConvertChannel;
import com.dortalor.pdf.reader.utils.NativeAdsExtKt;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils;
import com.dortalor.pdf.reader.utils.firebase_config.ContentDetail;
import com.dortalor.pdf.reader.utils.firebase_config.FirebaseSetAppDefaultConfig;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;
import com.dortalor.pdf.reader.widget.dialog.GoToPageDialog;
import com.dortalor.pdfreader.xs.macro.DialogListener;
import com.dortalor.pdfreader.xs.res.ResKit;
import com.dortalor.pdfreader.xs.ss.sheetbar.SheetBar;
import com.dortalor.pdfreader.xs.system.IControl;
import com.dortalor.pdfreader.xs.system.IMainFrame;
import com.dortalor.pdfreader.xs.system.MainControl;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;
import com.app.binding.ActivityViewFilesInAppBinding;
import com.dortalor.pdf.binding.NativeBannerBinding;
import com.app.dialog.DismissibleDialog;
import com.dortalor.pdfreader.xs.common.IOfficeToPicture;
import com.dortalor.pdfreader.xs.system.OtherOpenFileCallback;
import com.ralrono.screenad.ScreenAdManager;
import com.app.util.AnalyticsEvents;
import com.app.util.AppUtils;
import com.app.util.FileTypes;
import com.app.viewer.PageScrollAction;
import com.app.viewer.ViewOtherFileBaseActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Implements IMainFrame so the MainControl built in onCreate can query display settings and send
 * UI events back here; many of those overrides return fixed values or do nothing.
 */
@AndroidEntryPoint
public class ViewOtherFileActivity extends ViewOtherFileBaseActivity<ActivityViewFilesInAppBinding> implements IMainFrame {
    private static final String TAG = "ViewOtherFileActivity";
    /**
     * Matches the value createView assigns for word-processing and text suffixes, and for unknown
     * ones.
     */
    private static final int APPLICATION_TYPE_WORD = 0;
    private LinearLayout appFrame;
    private SheetBar bottomBar;
    private Toast toast;
    private MainControl control;
    private String filePath;
    private String tempFilePath;
    private String fileName;
    /**
     * Stays -1 until createView sets it to 0 (word/text/unknown), 1 (spreadsheet), 2 (slides) or 3
     * (PDF); changePage and createView branch on it.
     */
    private int applicationType = -1;
    /**
     * Handed to the engine by getViewBackground as a boxed int colour.
     */
    private final Object viewBackgroundColor = Color.GRAY;
    /**
     * Read from the "fromAppActivity" extra; actionExit returns RESULT_OK when set and otherwise
     * navigates to the main screen.
     */
    boolean isFromAppActivity = false;
    private boolean writeLog = true;
    private boolean isThumbnail;
    /**
     * Read from the "isPreview" extra; it turns on the convert frame and makes back simply finish.
     */
    private boolean isPreviewFile = false;
    /**
     * Intent extra keys read in onCreate, isFirstSession, handleShowSetAppDefault and
     * showSetDefaultSheetFor.
     */
    public static String IS_FILE_SAMPLE = "IS_FILE_SAMPLE";
    public static String IS_FIRST_SESSION = "IS_FIRST_SESSION";
    public static String FROM_SAD_TRACKING = "FROM_SAD_TRACKING";
    public static String IS_SET_APP_DEFAULT = "IS_SET_APP_DEFAULT";
    public static String AFTER_READ_FILE_COUNT_SAD = "AFTER_READ_FILE_COUNT_SAD";

    public static String SOURCE_FROM = "sourceFrom";

    // vertical scrollbar move position
    private int cursorHeight = 0;
    /**
     * The pending hide of the centre page number; kept so a newer showCenterPage or dispose can
     * cancel it.
     */
    private Runnable showCenterPageRunnable;
    /**
     * Set by dispose so updateToolsbarStatus does nothing afterwards.
     */
    private boolean isDispose;
    private IkmWidgetAdView widgetAdView;
    /**
     * Bound to the main looper, so posted work touches views safely; onDestroy clears every
     * callback and message queued on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isFileSample; // whether the opened file is a sample file
    /**
     * Set while the vertical cursor is dragged, cleared by scrollPercent; changePage flashes the
     * centre page number only while it is true.
     */
    private boolean showCenterText = false;
    /**
     * Filled by Hilt field injection during super.onCreate, so onCreate and actionExit can use it
     * afterwards.
     */
    @Inject
    SetAppDefaultManager setAppDefaultManager;

    /**
     * filePath must already be set; a missing path extra makes toLowerCase throw. Suffixes are
     * matched without the dot, so "report.DOCX" lowers to "report.docx" and gives 0, "sheet.xlsm"
     * gives 1, and an unmatched suffix such as ".rtf" falls back to 0.
     */
    private void createView() {
        String lowerPath = filePath;
        lowerPath = lowerPath.toLowerCase();
        if (lowerPath.endsWith("doc") || lowerPath.endsWith("docx") || lowerPath.endsWith("txt")
                || lowerPath.endsWith("dot") || lowerPath.endsWith("dotx") || lowerPath.endsWith("dotm")) {
            applicationType = 0;
        } else if (lowerPath.endsWith("xls") || lowerPath.endsWith("xlsx") ||
                lowerPath.endsWith("xlt") || lowerPath.endsWith("xltx") ||
                lowerPath.endsWith("xltm") || lowerPath.endsWith("xlsm")) {
            applicationType = 1;
        } else if (lowerPath.endsWith("ppt") || lowerPath.endsWith("pptx") || lowerPath.endsWith("pot") || lowerPath.endsWith("pptm") || lowerPath.endsWith("potx") || lowerPath.endsWith("potm")) {
            applicationType = 2;
        } else if (lowerPath.endsWith("pdf")) {
            applicationType = 3;
        } else {
            applicationType = 0;
        }
        // A new ad view is created per call and placed in the flContainerAds slot.
        widgetAdView = new IkmWidgetAdView(this);
        View sdkSlot = binding.flContainerAds;
        ViewParent slotParent = sdkSlot.getParent();
        if (slotParent instanceof FrameLayout) {
            ((FrameLayout) slotParent).removeView(sdkSlot);
        }
        // addView throws when the child already has a parent, so a FrameLayout parent of the ad
        // view is dropped first.
        ViewParent adParent = widgetAdView.getParent();
        if (adParent instanceof FrameLayout) {
            ((FrameLayout) adParent).removeView(widgetAdView);
        }
        binding.flContainerAds.addView(widgetAdView);
        // The vertical cursor is shown only for type 0; spreadsheets also hide the page info, as
        // changePage does.
        if (applicationType == 0) {
            binding.verticalCursor.setVisibility(View.VISIBLE);
        } else {
            binding.verticalCursor.setVisibility(View.GONE);
            if (applicationType == 1) {
                binding.pageInfoContainer.setVisibility(View.GONE);
            }
        }
        // Loads the bottom banner into the ad view with a shimmer placeholder, tied to this
        // activity's lifecycle; the callback re-requests insets so the root's inset listener pads
        // again once the banner appears.
        NativeAdsExtKt.showNativeAdOn(
                widgetAdView,
                "read_file_banner_bottom",
                R.layout.shimmer_loading_banner,
                NativeBannerBinding.inflate(LayoutInflater.from(getApplicationContext())),
                () -> {
                    ViewCompat.requestApplyInsets(binding.flContainerAds);
                    return kotlin.Unit.INSTANCE;
                },
                getLifecycle()
        );
    }

    @Override
    public ActivityViewFilesInAppBinding onInflateView(@NonNull LayoutInflater layoutInflater) {
        // The passed inflater is ignored; the activity's own inflater is used.
        return ActivityViewFilesInAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupData(Bundle bundle) {
    }

    @NonNull
    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @NonNull
    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @NonNull
    @Override
    public String getLocalString(@NonNull String name) {
        // Delegates to the ResKit singleton; doActionEvent uses it for the find-not-found toast
        // text.
        return ResKit.instance().getLocalString(name);
    }

    @Override
    public void updateToolsbarStatus() {
        // Skipped before appFrame exists and after dispose.
        if (appFrame != null && !this.isDispose) {
            for (int i = 0; i < appFrame.getChildCount(); i++) {
                View v = appFrame.getChildAt(i);
            }
        }
    }

    @Override
    public String getTXTDefaultEncode() {
        return "GBK";
    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public boolean isThumbnail() {
        return this.isThumbnail;
    }

    @Override
    public boolean isShowTXTEncodeDlg() {
        return true;
    }

    @Override
    public boolean isShowPasswordDlg() {
        return true;
    }

    @Override
    public boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public boolean isWriteLog() {
        return this.writeLog;
    }

    @Override
    public boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public void updateViewImages(List<Integer> indexList) {

    }

    @Override
    public byte getPageListViewMovingPosition() {
        return 0;
    }

    /**
     * Spreadsheets keep the page info hidden. Other types refresh the "current/total" labels, and
     * while the cursor is being dragged they also flash the large centre number, then return early
     * to avoid a second refresh.
     */
    @Override
    public void changePage() {
        if (applicationType == 1) {
            binding.pageInfoContainer.setVisibility(View.GONE);
        } else {//word pdf ppt
            if (showCenterText) {
                showCenterPage();
                setPageNumber();
                binding.pageInfoContainer.setVisibility(View.VISIBLE);
                return;
            }
            setPageNumber();
            binding.pageInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeZoom() {

    }

    @Override
    public void completeLayout() {

    }

    /**
     * Returns true for handled IDs and false for anything else. value must have the type each case
     * casts it to: String, Integer or Boolean. A null Boolean throws on unboxing.
     */
    @Override
    public boolean doActionEvent(int actionID, Object value) {
        switch (actionID) {
            // Action 0 goes through onBackPressed, so preview, full-screen and exit-ad handling
            // apply.
            case 0:
                onBackPressed();
                break;
            // These IDs are accepted and report true but change nothing.
            case 15:
            case 268435464:
                break;
            case 20:
                updateToolsbarStatus();
                break;
            case 25:
                setTitle((String) value);
                break;
            case 536870913:
                fileShare();
                break;
            case 788529152:
                // Blank or whitespace-only text skips the search entirely, because the length test
                // short-circuits, and counts as not found.
                String findText = ((String) value).trim();

                if (findText.length() > 0
                        && (control.getFind().find(findText))) {
                    setFindBackForwardState(true);
                } else {
                    setFindBackForwardState(false);
                    // One Toast is created lazily and reused, so repeated misses replace its text
                    // instead of stacking toasts.
                    if (toast == null) {
                        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
                    }
                    toast.setText(getLocalString("DIALOG_FIND_NOT_FOUND"));
                    toast.show();
                }
                break;
            case 1073741828:
                if (bottomBar != null) {
                    bottomBar.setFocusSheetButton((Integer) value);
                }
                break;
            // drawing mode changes
            case 536870937:
                // Drawing mode 1 is set first; action 536870942 is posted to appFrame so the
                // control handles it after the current event finishes.
                control.getSysKit().getCalloutManager().setDrawingMode(1);
                appFrame.post(() -> control.actionEvent(536870942, null));
                break;
            case 536870938:
                control.getSysKit().getCalloutManager().setDrawingMode(0);
                break;
            case 536870939:
                // A null value throws on unboxing here, since this case has no try.
                if (!(boolean) value) {
                    control.getSysKit().getCalloutManager().setDrawingMode(0);
                } else {
                    control.getSysKit().getCalloutManager().setDrawingMode(1);
                    appFrame.post(() -> control.actionEvent(536870942, null));
                }
                break;
            case 536870940:
                // Unlike 536870939, failures here, including a null value, are logged through the
                // control's error kit instead of propagating.
                try {
                    if (!(boolean) value) {
                        control.getSysKit().getCalloutManager().setDrawingMode(0);
                    } else {
                        control.getSysKit().getCalloutManager().setDrawingMode(2);
                    }
                } catch (Exception e) {
                    control.getSysKit().getErrorKit().writerLog(e);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void fullScreen(boolean fullScreen) {

    }

    @Override
    public Object getViewBackground() {
        return viewBackgroundColor;
    }

    @Override
    public void setFindBackForwardState(boolean canFindPrviousOrNextObj) {

    }

    @Override
    public boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public int getTopBarHeight() {
        return 0;
    }

    @Override
    public int getBottomBarHeight() {
        // Returns 0 while bottomBar is null, including after dispose.
        return bottomBar != null ? bottomBar.getSheetbarHeight() : 0;
    }

    @Override
    public boolean isIgnoreOriginalSize() {
        return false;
    }

    @Override
    public void setIgnoreOriginalSize(boolean ignoreOriginalSize) {

    }

    @Override
    public byte getWordDefaultView() {
        return 0;
    }

    public DialogListener getDialogListener() {
        return null;
    }

    @Override
    public boolean isTouchZoom() {
        return true;
    }

    @Override
    public void setThumbnail(boolean isThumbnail) {
        this.isThumbnail = isThumbnail;
    }

    @Override
    public boolean isPopUpErrorDlg() {
        return true;
    }

    @Override
    public boolean isChangePage() {
        return true;
    }

    @Override
    public boolean isShowFindDlg() {
        return true;
    }

    @Override
    public void dispose() {
        // The flag is set before teardown so toolbar updates stop. The pending centre-number hide
        // is removed, and the references are nulled so later guarded calls see no engine.
        this.isDispose = true;
        if (this.control != null) {
            this.control.dispose();
        }
        if (this.mHandler != null && this.showCenterPageRunnable != null) {
            this.mHandler.removeCallbacks(this.showCenterPageRunnable);
        }
        this.control = null;
        this.bottomBar = null;
        this.appFrame = null;
    }

    @Override
    public void setWriteLog(boolean writeLog) {

        this.writeLog = writeLog;
    }

    public int getApplicationType() {
        return applicationType;
    }

    @Override
    public boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float x, float y, byte eventMethodType) {
        return false;
    }

    @Override
    public void actionExit() {
        // The caller receives RESULT_OK. Otherwise CTA flag E is stored before opening the main
        // screen with the "BACK_READ_FILE" source.
        if (isFromAppActivity) {
            setResult(RESULT_OK);
            finish();
        } else {
            setAppDefaultManager.setCtaFlagE(true);
            AppUtils.INSTANCE.navigateToMain(this, "BACK_READ_FILE");
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Preview mode clears the convert channel's previewing flag and finishes without touching
        // the engine.
        if (isPreviewFile) {
            ConvertChannel.setPreviewing(false);
            finish();
            return;
        }
        // A true value for action 1358954496 makes back send 1358954498 to the control and stay on
        // this screen; control must be non-null here.
        Object actionValue = control.getActionValue(1358954496, null);
        if (actionValue != null && (Boolean) actionValue) {
            fullScreen(false);
            control.actionEvent(1358954498, null);
            return;
        }
        // Stops any reader still loading before leaving.
        if (control.getReader() != null) {
            control.getReader().abortReader();
        }
        if (control != null && control.isAutoTest()) {
            System.exit(0);
            return;
        }
        // The normal exit goes through the base class's interstitial flow.
        showInterExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View windowDecorView = window.getDecorView();
        WindowInsetsControllerCompat insetsHelper = new WindowInsetsControllerCompat(window, windowDecorView);
        insetsHelper.setAppearanceLightStatusBars(false);
        insetsHelper.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // System bars are hidden, and a swipe shows them only transiently.
        insetsHelper.hide(WindowInsetsCompat.Type.systemBars());
        // With decor fitting off, the root gets raw insets and pads itself in the listener below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // keep the system bar insets on the sides and bottom, use a fixed 32dp top padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setBackgroundColor(Color.WHITE);
            view.setPadding(systemBars.left,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, getResources().getDisplayMetrics()),
                    systemBars.right, systemBars.bottom);
            return windowInsets;
        });
        AnalyticsTracker.trackEvent("screen_active", true,
                new Pair<>("action_type", "screen"),
                new Pair<>("action_name", "doc_file")
        );
        // The more-options button is hidden when the screen is reached from the word-to-PDF
        // conversion flow.
        boolean isConvertSource = "convert_word_to_pdf".equals(getIntent().getStringExtra(SOURCE_FROM));
        if (isConvertSource) {
            binding.btnMore.setVisibility(View.GONE); // Hide btnMore if sourceFrom is "convert_word_to_pdf"
        } else {
            binding.btnMore.setVisibility(View.VISIBLE); // Show btnMore otherwise
        }
        // Set the content view
        setContentView(binding.getRoot());
        // Runs before the intent fields are read, but it only needs the source extra.
        loadInterAd();
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        // The sheet receives the current filePath and sample flag when tapped, so these are read
        // after onCreate has set them.
        binding.btnMore.setOnClickListener(v -> {
            // The options sheet of the open file: convert, share, details and the other file
            // actions.
            OptionReadOtherBottomSheet optionSheet = new OptionReadOtherBottomSheet();
            Bundle args = new Bundle();
            args.putString(OptionReadOtherBottomSheet.FILE_PATH, filePath);
            args.putBoolean(OptionReadOtherBottomSheet.IS_FILE_SAMPLE, isFileSample);
            optionSheet.setArguments(args);
            optionSheet.show(getSupportFragmentManager(), OptionReadOtherBottomSheet.class.getName());
        });
        binding.imgShare.setOnClickListener(v -> {
            shareFile();
        });


        // The engine must exist before createView and openFile, and before any IMainFrame callback
        // that reaches control.
        control = new MainControl(this);
        appFrame = (LinearLayout) findViewById(R.id.appFrame);

        if (getIntent() != null) {
            this.isFileSample = getIntent().getBooleanExtra(IS_FILE_SAMPLE, false);
            this.filePath = getIntent().getStringExtra("path");
            this.fileName = getIntent().getStringExtra("name");
            this.isFromAppActivity = getIntent().getBooleanExtra("fromAppActivity", false);
            this.isPreviewFile = getIntent().getBooleanExtra("isPreview", false);
            binding.title.setMaxLines(1);
            binding.title.setText(fileName);
        }
        // Must follow the intent read so filePath and the types derived from it are available.
        createView();
        String extension = "";
        // The extension keeps its dot: "/a/b.docx" gives ".docx". A path with no dot makes
        // lastIndexOf return -1, substring throws, and extension stays empty.
        try {
            extension = this.filePath.substring(this.filePath.lastIndexOf("."));
        } catch (Exception ignore) {
        }
        String sourceParam = getIntent().getStringExtra(SOURCE_FROM);
        // A missing source and "icon" are both reported as "home".
        if (sourceParam == null || sourceParam.equals("icon")) {
            sourceParam = "home";
        }
        File file = new File(filePath);
        // Length in bytes; a missing file reports 0.
        float fileSize = file.length();
        boolean isGrantedFile;
        // On Android 11 and later only all-files access counts; earlier versions need both read
        // and write storage permissions granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isGrantedFile = Environment.isExternalStorageManager();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                isGrantedFile = true;
            } else {
                isGrantedFile = false;
            }
        }
        // For 2048 bytes this gives "2.00kb"; the default locale can change the decimal separator,
        // for example to "2,00kb".
        String size = String.format(Locale.getDefault(),"%.2f", fileSize / 1024) + "kb";
        // .xls and .xlsx paths, matched case-insensitively, are logged here at once with 0 pages,
        // in addition to the callback's later logging.
        if (StringsKt.endsWith(this.filePath, "xls", true) || StringsKt.endsWith(this.filePath, "xlsx", true)) {
            AnalyticsEvents.logReadFileStart(0, sourceParam, extension, size, isGrantedFile);
            AnalyticsEvents.logOpenFile(0, extension, "success", "", size, isGrantedFile);
        }
        // Copied into finals so the anonymous callback can capture them.
        final String openSource = sourceParam;
        final String openExtension = extension;
        control.openFileCallback = new OtherOpenFileCallback() {
            /**
             * Both events are logged with 0 pages, then a full-screen error dialog closes this
             * screen when dismissed. Any exception is printed and swallowed.
             */
            @Override
            public void onFail() {
                try {
                    AnalyticsEvents.logReadFileStart(0, openSource, openExtension, size, isGrantedFile);
                    AnalyticsEvents.logOpenFile(0, openExtension, "fail", "Cant Open", size, isGrantedFile);
                    runOnUiThread(() -> {
                        try {
                            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                            DismissibleDialog dialog = new DismissibleDialog();
                            dialog.setDialogWidth(-1);
                            dialog.setDialogHeight(-1);
                            dialog.setListener(() -> {
                                getActivity().finish();
                                return null;
                            });
                            // Both paths use DismissibleDialog's simple name as the tag.
                            if (supportFragmentManager.isStateSaved()) {
                                // show() would throw once state is saved, so the dialog is added
                                // with commitAllowingStateLoss instead.
                                supportFragmentManager.beginTransaction()
                                        .add(dialog, DismissibleDialog.class.getSimpleName())
                                        .commitAllowingStateLoss();
                            } else {
                                dialog.show(supportFragmentManager, DismissibleDialog.class.getSimpleName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 3000 ms later the open events are logged with the page count, polling every 1000 ms
             * until the document reports pages. An exception ends the polling silently.
             */
            @Override
            public void onSuccess() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int pageCount = control.getPageCount();
                            if (pageCount > 0) {
                                AnalyticsEvents.logReadFileStart(pageCount, openSource, openExtension, size, isGrantedFile);
                                AnalyticsEvents.logOpenFile(pageCount, openExtension, "success", "", size, isGrantedFile);
                            } else {
                                // Retries go to the root view's queue, not mHandler, so
                                // removeCallbacksAndMessages in onDestroy doesn't cancel them.
                                binding.getRoot().postDelayed(this, 1000L);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }, 3000L);
            }

            /**
             * The control has already refreshed the page info through changePage.
             */
            @Override
            public void onSuccessReadFile() {
            }
        };
        // openFile runs before setupUIPreview, and both run before the set-default checks below.
        control.openFile(filePath);
        setupUIPreview();
        // The first matching branch wins. Each flagged branch clears or sets its own flag, so that
        // trigger shows the sheet only once.
        // The remote switch for the set-app-default sheet on other files; an interrupted read
        // counts as off.
        Object sadEnabled = null;
        try {
            // runBlocking holds the UI thread until checkSADOtherFile resumes.
            sadEnabled = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FirebaseSetAppDefaultConfig.INSTANCE.checkSADOtherFile(continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Only Boolean.TRUE proceeds; null from an interruption or any other value skips every
        // branch.
        if (Boolean.TRUE.equals(sadEnabled)) {
            if (sourceParam.equals("external") && setAppDefaultManager.getCtaFlagB()) {
                setAppDefaultManager.setCtaFlagB(false);
                handleShowSetAppDefault();
            } else if (isFirstSession() && setAppDefaultManager.getCtaFlagC() &&
                    getIntent().getBooleanExtra("IS_FROM_FILE_MANAGER", false) &&
                    !setAppDefaultManager.getCtaFlagD()) {
                setAppDefaultManager.setCtaFlagD(true);
                handleShowSetAppDefault();
            } else if (setAppDefaultManager.getCtaFlagG()) {
                setAppDefaultManager.setCtaFlagG(false);
                handleShowSetAppDefault();
            } else {
                // No trigger matched, so the counter is incremented and compared with the
                // AFTER_READ_FILE_COUNT_SAD extra, 4 by default. A stored 3 becomes 4, which meets
                // 4 and shows the sheet; the sheet's first callback resets it to 0.
                setAppDefaultManager.setCtaColorIndex(setAppDefaultManager.getCtaColorIndex() + 1);
                if (setAppDefaultManager.getCtaColorIndex() >= getIntent().getIntExtra(AFTER_READ_FILE_COUNT_SAD, 4)) {
                    handleShowSetAppDefault();
                }
            }
        }
    }

    private void handleShowSetAppDefault(){
        // A missing tracking extra is reported as "icon".
        String fromSad = getIntent().getStringExtra(FROM_SAD_TRACKING);
        if (fromSad == null) {
            fromSad = "icon";
        }
        // The progress bar stays visible until showSetDefaultSheetFor hides it after requesting
        // the sheet.
        binding.progressBar.setVisibility(View.VISIBLE);
        String finalFromSad = fromSad;
        processFileOperationsAsync(() -> showSetDefaultSheetFor(finalFromSad));
    }

    private boolean isFirstSession() {
        // Absent extras count as not the first session.
        return getIntent().getBooleanExtra(IS_FIRST_SESSION, false);
    }

    public void setupUIPreview() {
        // The reward ad is preloaded only for word-type previews, ahead of the convert button.
        if (isPreviewFile) {
            if (applicationType == APPLICATION_TYPE_WORD) {
                preloadRewardAd("word_to_pdf_reward");
            }
        }
        if (isPreviewFile) {
            binding.convertFrame.setVisibility(View.VISIBLE);

            binding.btnConvert.setOnClickListener(v -> ConvertChannel.jumpFromPreview(this));
        }
    }

    @Override
    public void showProgressBar(boolean visible) {

    }

    @Override
    public boolean isShowProgressBar() {
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog creation by ID is delegated to the engine.
        return control.getDialog(this, id);
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed and its views detached from the slot and from FrameLayout parents
        // before the engine is released.
        if (widgetAdView != null) {
            widgetAdView.destroyAd();
            widgetAdView.removeAllViews();
            binding.flContainerAds.removeAllViews();
            if (widgetAdView != null) {
                ViewParent parent = widgetAdView.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(widgetAdView);
                }
            }
            if (binding.flContainerAds != null) {
                ViewParent parent = binding.flContainerAds.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(binding.flContainerAds);
                }
            }
        }
        // Clears queued posts such as the onSuccess logger's first run and the 500 ms picture
        // setup.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (control != null) {
            control.dispose();
        }
        // dispose runs after control.dispose and before super.onDestroy, so the engine is released
        // while the views still exist.
        dispose();
        super.onDestroy();
    }


    @Override
    public void openFileFinish() {
        // The engine's view fills appFrame.
        this.appFrame.addView(control.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The off-screen picture renderer is installed 500 ms later; failures are printed and
        // don't reach the caller.
        mHandler.postDelayed(() -> {
            try {
                setOffictPictureReadFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }, 500);
        // The cursor's drag events are routed through PageScrollAction, which is built with this
        // activity.
        binding.verticalCursor.setOnScrollCallback(new PageScrollAction(this));
    }


    public String getFilePath() {
        return filePath;
    }

    public IControl getControl() {
        return control;
    }

    /**
     * The vertical cursor is being dragged: the page changes it causes show the center page
     * number.
     */
    public static void onScrollbarDragged(ViewOtherFileActivity activity) {
        activity.showCenterText = true;
    }

    private void loadInterAd() {
        // The screen ad is shown only when the source extra is "external", and it's bound to this
        // lifecycle.
        String sourceParam = getIntent().getStringExtra(SOURCE_FROM);
        if (sourceParam != null && sourceParam.equals("external")) {
            ScreenAdManager adsManager = new ScreenAdManager();
            adsManager.showScreenAd("inapp", null);
            adsManager.bindLifecycle(getLifecycle());
        }
    }

    public void destroyEngine() {
        // Reaches the base class's back handling directly, skipping this class's onBackPressed
        // override.
        super.onBackPressed();
    }

    @Override
    public File getTemporaryDirectory() {
        // getExternalFilesDir returns null when shared storage is unavailable; internal storage is
        // then used.
        File dir = this.getExternalFilesDir(null);
        if (dir != null) {
            return dir;
        }
        return this.getFilesDir();
    }

    private void maximiseScreen() {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
    }

    //    vertical scroll offset
    @Override
    public void scrollPercent(float percent) {
        // Programmatic scrolling ends centre-number flashing until the cursor is dragged again.
        this.showCenterText = false;
        // The travel distance is the cursor's height minus the thumb's height, for example 1000 −
        // 100 = 900, so percent 0.5 moves the thumb to 450. A 0 result before layout is recomputed
        // on the next call.
        if (this.cursorHeight == 0) {
            this.cursorHeight = this.binding.verticalCursor.getHeight() - this.binding.verticalCursor.getChildViewHeight();
        }
        float yCursor = this.cursorHeight * percent;
        this.binding.verticalCursor.moveCursor(yCursor);
    }

    private void showCenterPage() {
        int total = control.getPageCount();
        // With page 3 of 10 this builds "3/10". The part before the slash is enlarged 1.3× and
        // made bold, while the corner page info is faded to alpha 0.
        String text = (control.getCurrentViewIndex()) + "/" + total;
        SpannableString spannableString = new SpannableString(text);

        int startIndexCurrent = 0;
        int endIndexCurrent = text.indexOf("/");

        spannableString.setSpan(new RelativeSizeSpan(1.3f), startIndexCurrent, endIndexCurrent, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndexCurrent, endIndexCurrent, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPageNumberCenter.setText(spannableString);
        binding.tvPageNumberCenter.setAlpha(1f);
        binding.tvPageNumberCenter.setVisibility(View.VISIBLE);
        binding.pageInfoContainer.setAlpha(0f);
        // An earlier hide is cancelled, so rapid page changes keep the centre number up until 500
        // ms after the last one.
        if (this.showCenterPageRunnable != null) {
            this.mHandler.removeCallbacks(this.showCenterPageRunnable);
        }
        this.showCenterPageRunnable = new Runnable() {
            @Override
            public void run() {
                binding.tvPageNumberCenter.setVisibility(View.GONE);
                binding.pageInfoContainer.setAlpha(1f);
            }
        };
        this.mHandler.postDelayed(this.showCenterPageRunnable, 500L);
    }

    // Set current page
    private void setPageNumber() {
        String text = "%d";
        String currentPageText = String.format(Locale.getDefault(), text, control.getCurrentViewIndex());
        binding.currentPage.setText(currentPageText);
        int totalPageCount = 0;
        totalPageCount = control.getPageCount();
        // A total of 0, before pages are known, is shown as 1.
        if (totalPageCount == 0) {
            totalPageCount = 1;
        }
        String totalPageText = String.format(Locale.getDefault(), text, totalPageCount);
        binding.totalPage.setText(totalPageText);
        // If the go-to-page dialog singleton is showing, its page count and warning follow the new
        // total.
        GoToPageDialog pageDialog = GoToPageDialog.Companion.getInstance();
        if (pageDialog != null) {
            Dialog dialog = pageDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                GoToPageDialog currentDialog = GoToPageDialog.Companion.getInstance();
                if (currentDialog != null) {
                    Dialog currentShownDialog = currentDialog.getDialog();
                    if (currentShownDialog != null && currentShownDialog.isShowing()) {
                        currentDialog.setPageCount(totalPageCount);
                        currentDialog.showPageWarning(totalPageCount);
                    }
                }
            }
        }
    }

    // Share file
    private void shareFile() {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.filePath));
        } catch (IllegalArgumentException noProvider) {
            uri = Uri.fromFile(new File(this.filePath));
        }
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share using"));
    }

    /**
     * Sends a one-item list holding the file's URI as a generic binary stream.
     */
    public void fileShare() {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        try {
            // Uses the same provider fallback as shareFile.
            uris.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath)));
        } catch (IllegalArgumentException noProvider) {
            uris.add(Uri.fromFile(new File(filePath)));
        }
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uris);
        emailIntent.setType("application/octet-stream");
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(emailIntent, "Sending Mail"));
    }

    private void processFileOperationsAsync(Runnable runnable) {
        // A new single-thread executor per call only posts the runnable back to the main looper,
        // so the runnable still runs on the UI thread after the current work. shutdown lets that
        // one queued task finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            handler.post(runnable);
        });
        executor.shutdown();
    }

    private void setOffictPictureReadFile() {
        // Installs a bitmap supplier for the engine's off-screen page rendering; getModeType
        // reports the VIEW_CHANGE_END constant.
        control.setOffictToPicture(new IOfficeToPicture() {
            /**
             * Reused while the requested size stays the same.
             */
            private Bitmap bitmap;

            @Override
            public void setModeType(byte modeType) {
            }

            @Override
            public byte getModeType() {
                return VIEW_CHANGE_END;
            }

            @Override
            public Bitmap getBitmap(int width, int height) {
                // Zero in either dimension returns null and leaves the cached bitmap as it is. Any
                // other size recycles the old bitmap first.
                if (width == 0 || height == 0) {
                    return null;
                }
                // A repeated 1080×1920 request reuses the bitmap; a change to 1080×2000 recycles
                // it and allocates anew, and at ARGB_8888's 4 bytes per pixel 1080×1920 already
                // takes 8,294,400 bytes.
                if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }
                return bitmap;
            }

            @Override
            public void callBack(Bitmap bitmap) {
            }

            @Override
            public boolean isZoom() {
                return false;
            }

            @Override
            public void dispose() {
            }
        });
    }

    private void showSetDefaultSheetFor(String fromSad) {
        ContentDetail setDefaultContentConfig = SetAppDefaultUtils.showTypeToContentConfigAsync();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        boolean isSetAppDefault = getIntent().getBooleanExtra(IS_SET_APP_DEFAULT, false);

        String filePath = this.filePath;
        // A null path is passed on as an empty string and its type stays "unknown".
        String safeFilePath = (filePath != null) ? filePath : "";

        String fileType = "unknown";
        if (filePath != null) {
            // The checks run in order, so the first FileTypes match names the placement, for
            // example "read_file_pdf".
            if (FileTypes.isPdfFile(filePath)) {
                fileType = "pdf";
            } else if (FileTypes.isWordFile(filePath)) {
                fileType = "word";
            } else if (FileTypes.isExcelFile(filePath)) {
                fileType = "excel";
            } else if (FileTypes.isPptFile(filePath)) {
                fileType = "slide";
            }
        }

        SetAppDefaultUtils.showSetDefaultSheet(this, supportFragmentManager, isSetAppDefault, safeFilePath,
                "read_file_" + fileType, "auto_show_read_file", setDefaultContentConfig, fromSad,
                () -> {
                    // The first callback restarts the open counter that onCreate compares with the
                    // AFTER_READ_FILE_COUNT_SAD threshold.
                    setAppDefaultManager.setCtaColorIndex(0);
                    return null;
                },
                () -> null,
                () -> null,
                () -> {
                    // The fourth callback opens the setup guide with this file's path and
                    // IS_OPEN_FILE set.
                    Intent intent = new Intent(this, GuideSetAppDefaultActivity.class);
                    intent.putExtra("FILE_PATH", this.filePath);
                    intent.putExtra("IS_OPEN_FILE", true);
                    this.startActivity(intent);
                    return null;
                }
        );

        // Hides the progress bar that handleShowSetAppDefault showed.
        binding.progressBar.setVisibility(View.GONE);
    }

}
