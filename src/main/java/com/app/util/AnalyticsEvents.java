/*
 * Turns app feature activity (ads, file reading and editing, PDF and Word conversion, merge,
 * split, lock, unlock, translate, notifications and screens) into analytics events. Each method
 * fills a fixed-size array of kotlin Pair key/value entries in a set slot order. It then passes
 * that array, with an event name and a true flag, to AnalyticsTracker.trackEvent, either directly
 * or through logEvent, which copies the array first. getFileTypeName turns a file extension into
 * the file_type label used by the read and edit events. The two conversion tools also write a
 * debug line through the logger held in LoggerHolder, and no state is kept between calls.
 */
package com.app.util;

import com.app.logging.LoggerHolder;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.logging.AppLogger;
import kotlin.text.StringsKt;
import com.app.text.StringFormatter;
import com.app.v3.AdErrorFactory;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;

/**
 * Every builder is static and sizes its Pair array to exactly the slots it fills, so adding a
 * parameter means raising that size too, or an ArrayIndexOutOfBoundsException is thrown.
 */
public final class AnalyticsEvents {
    /**
     * Single shared instance; no method here reads it, since every method is static.
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    /**
     * Records a show_ads_back action under ft_onboarding: afterLongTime picks the over_30s or
     * under_30s detail, and useInterstitial picks interstitial or native_full as the ad format.
     */
    public static void logAdsBackShown(String screenName, boolean useInterstitial, boolean afterLongTime) {
        Pair[] param = new Pair[6];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", "show_ads_back");
        param[2] = new Pair("feature_target", screenName);
        param[3] = new Pair("action_detail", afterLongTime ? "over_30s" : "under_30s");
        param[4] = new Pair("ad_format", useInterstitial ? "interstitial" : "native_full");
        // The status key is sent with a null value rather than being left out of the array.
        param[5] = new Pair("status", null);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_onboarding", true, param);
    }

    // Maps a file extension to the file type label used in analytics; null counts as PDF.
    public static String getFileTypeName(String fileTypeCode) {
        // Starts at PDF, so a null code or one ending in .pdf falls through every branch
        // unchanged.
        String type = "PDF";
        if (fileTypeCode != null) {
            // Lowercasing with Locale.ROOT lets the case-sensitive endsWith checks below also
            // match upper or mixed case, e.g. "Report.DOCX" becomes "report.docx" and yields Word.
            String lowerCase = fileTypeCode.toLowerCase(Locale.ROOT);
            if (!StringsKt.endsWith(lowerCase, ".pdf", false)) {
                // The four-letter suffixes are matched without a dot, so any code ending in docx,
                // pptx or xlsx counts, with or without a leading dot.
                if (StringsKt.endsWith(lowerCase, ".doc", false) | StringsKt.endsWith(lowerCase, "docx", false)) {
                    type = "Word";
                } else if (StringsKt.endsWith(lowerCase, ".ppt", false) | StringsKt.endsWith(lowerCase, "pptx", false)) {
                    type = "Slide";
                } else if (StringsKt.endsWith(lowerCase, ".xls", false) | StringsKt.endsWith(lowerCase, "xlsx", false)) {
                    type = "Excel";
                } else {
                    // Anything not matched above, e.g. "photo.png", is labelled Other.
                    type = StringsKt.endsWith(lowerCase, ".txt", false) ? "Text" : "Other";
                }
            }
        }
        return type;
    }

    /**
     * Sends an ft_edit_file action with feature_target no; file_type is derived from mimeType
     * through getFileTypeName, so "a.xlsx" gives Excel, while the raw value goes out as
     * file_type_code.
     */
    public static void logEditFileAction(int totalPage, String mimeType, String actionName, String from) {
        Pair[] param = new Pair[7];
        // Slot 0 comes from AdErrorFactory.buildPair, which receives the mime type, a fileTypeCode
        // label and the action_type/action key and value that other builders put in directly.
        param[0] = AdErrorFactory.buildPair(mimeType, "fileTypeCode", "action_type", "action");
        param[1] = new Pair("action_name", actionName);
        param[2] = new Pair("file_type", getFileTypeName(mimeType));
        param[3] = new Pair("file_type_code", mimeType);
        param[4] = new Pair("feature_target", "no");
        // The from argument is reported under the file_size key.
        param[5] = new Pair("file_size", from);
        // totalPage is sent as its decimal string, e.g. 12 becomes "12".
        param[6] = new Pair("total_page", String.valueOf(totalPage));
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_edit_file", true, param);
    }

    /**
     * Works like logEditFileAction on the same ft_edit_file event, but with feature_target yes and
     * the from argument sent as status instead of a size and page count.
     */
    public static void logEditFileStatus(String mimeType, String actionName, String from) {
        Pair[] param = new Pair[6];
        param[0] = AdErrorFactory.buildPair(mimeType, "fileTypeCode", "action_type", "action");
        param[1] = new Pair("action_name", actionName);
        param[2] = new Pair("file_type", getFileTypeName(mimeType));
        param[3] = new Pair("file_type_code", mimeType);
        param[4] = new Pair("feature_target", "yes");
        param[5] = new Pair("status", from);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_edit_file", true, param);
    }

    /**
     * Records a tab_annotate action on ft_edit_file; unlike the other edit builders it fixes
     * file_type to PDF instead of deriving it, and it sends through logEvent.
     */
    public static void logAnnotateTab(String actionDetail, String fileTypeCode) {
        Pair[] param = new Pair[7];
        param[0] = AdErrorFactory.buildPair(fileTypeCode, "fileTypeCode", "action_type", "action");
        param[1] = new Pair("action_name", "tab_annotate");
        param[2] = new Pair("action_detail", actionDetail);
        param[3] = new Pair("feature_target", "no");
        // status is an empty string here, not null as in logAdsBackShown.
        param[4] = new Pair("status", "");
        param[5] = new Pair("file_type", "PDF");
        param[6] = new Pair("file_type_code", fileTypeCode);
        logEvent("ft_edit_file", param);
    }

    /**
     * Reports a PDF to Word conversion result; the three checked strings must be non-null or the
     * Kotlin intrinsic throws before anything is tracked, while actionName and status are not
     * checked.
     */
    public static void logPdfToWordResult(String actionName, String from, String fileDownloadSize, String translateDurationInSecond, String status) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(fileDownloadSize, "fileDownloadSize");
        Intrinsics.checkNotNullParameter(translateDurationInSecond, "translateDurationInSecond");
        Pair[] param = new Pair[7];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", actionName);
        param[2] = new Pair("status", status);
        param[3] = new Pair("feature_target", "yes");
        // duration carries the seconds value exactly as the caller formatted it.
        param[4] = new Pair("duration", translateDurationInSecond);
        param[5] = new Pair("from", from);
        param[6] = new Pair("file_download_size", fileDownloadSize);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_pdf_to_word", true, param);
        // The tag is set on the LoggerHolder logger right before the debug call, so this line is
        // written under Tracking_Firebase.
        AppLogger logger = LoggerHolder.logger;
        logger.setTag("Tracking_Firebase");
        // The debug text starts as "Tracking: " plus actionName and " -- ", then from and
        // fileDownloadSize go to StringFormatter.appendAll with " -- " separators, and the
        // duration is appended last.
        StringBuilder builder = new StringBuilder("Tracking: ");
        builder.append(actionName);
        builder.append(" -- ");
        StringFormatter.appendAll(builder, from, " -- ", fileDownloadSize, " -- ");
        logger.debug(builder.append(translateDurationInSecond).toString());
    }

    /**
     * Records the start of a PDF to Word conversion under ft_tool_pdf_to_word; the actionName
     * argument is sent as the from value and is logged after the fixed text.
     */
    public static void logPdfToWordStart(String actionName) {
        Pair[] param = new Pair[4];
        // buildPair receives actionName under a from label, together with the action_type/start
        // key and value.
        param[0] = AdErrorFactory.buildPair(actionName, "from", "action_type", "start");
        param[1] = new Pair("action_name", "start_pdf_to_word");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("from", actionName);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_pdf_to_word", true, param);
        AppLogger logger = LoggerHolder.logger;
        logger.setTag("Tracking_Firebase");
        // String.concat throws if actionName is null, and by then the event has already been sent.
        logger.debug("Tracking: start_pdf_to_word -- ".concat(actionName));
    }

    /**
     * Same shape as logPdfToWordResult, but for ft_tool_word_to_pdf, with status placed before
     * action_name and a debug line that labels the size and duration with ", fileDownloadSize: "
     * and ", duration: ".
     */
    public static void logWordToPdfResult(String actionName, String from, String fileDownloadSize, String translateDurationInSecond, String status) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(fileDownloadSize, "fileDownloadSize");
        Intrinsics.checkNotNullParameter(translateDurationInSecond, "translateDurationInSecond");
        Pair[] param = new Pair[7];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("status", status);
        param[2] = new Pair("action_name", actionName);
        param[3] = new Pair("feature_target", "yes");
        param[4] = new Pair("duration", translateDurationInSecond);
        param[5] = new Pair("from", from);
        param[6] = new Pair("file_download_size", fileDownloadSize);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_word_to_pdf", true, param);
        AppLogger logger = LoggerHolder.logger;
        logger.setTag("Tracking_Firebase");
        StringBuilder builder = new StringBuilder("Tracking: ");
        builder.append(actionName);
        builder.append(" -- ");
        StringFormatter.appendAll(builder, from, ", fileDownloadSize: ", fileDownloadSize, ", duration: ");
        logger.debug(builder.append(translateDurationInSecond).toString());
    }

    /**
     * Word to PDF counterpart of logPdfToWordStart; actionName is again sent as from.
     */
    public static void logWordToPdfStart(String actionName) {
        Pair[] param = new Pair[4];
        param[0] = AdErrorFactory.buildPair(actionName, "from", "action_type", "start");
        param[1] = new Pair("action_name", "start_word_to_pdf");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("from", actionName);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_word_to_pdf", true, param);
        AppLogger logger = LoggerHolder.logger;
        logger.setTag("Tracking_Firebase");
        logger.debug("Tracking: start_word_to_pdf -- ".concat(actionName));
    }

    /**
     * Reports a font download start under the ft_tool_translate event; isLocked is written twice,
     * as is_lock and as action_detail, each time as the string true or false.
     */
    public static void logFontDownloadStart(String from, String fontName, String fileSize, boolean isLocked) {
        Pair[] param = new Pair[7];
        param[0] = AdErrorFactory.buildPair(from, "from", "action_type", "action");
        param[1] = new Pair("action_name", "start_download_font");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("from", from);
        param[4] = new Pair("is_lock", isLocked ? "true" : "false");
        param[5] = new Pair("action_detail", isLocked ? "true" : "false");
        param[6] = new Pair("file_size", fileSize);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_translate", true, param);
    }

    /**
     * Records an import_image action under ft_add_text with file_type fixed to PDF, plus the given
     * code, importWay and status, sent through logEvent.
     */
    public static void logImportImage(String fileTypeCode, String importWay, String status) {
        Pair[] param = new Pair[7];
        param[0] = AdErrorFactory.buildPair(fileTypeCode, "fileTypeCode", "action_type", "action");
        param[1] = new Pair("action_name", "import_image");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("status", status);
        param[4] = new Pair("file_type", "PDF");
        param[5] = new Pair("file_type_code", fileTypeCode);
        param[6] = new Pair("import_way", importWay);
        logEvent("ft_add_text", param);
    }

    /**
     * fileSize is sent as file_size and is also passed to buildPair under a fileSize label.
     */
    public static void logLockSelectFile(String fileSize) {
        Pair[] param = new Pair[4];
        param[0] = AdErrorFactory.buildPair(fileSize, "fileSize", "action_type", "action");
        param[1] = new Pair("action_name", "lock_select_file");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("file_size", fileSize);
        logEvent("ft_tool_lock", param);
    }

    /**
     * Sends a bare merge action carrying only the caller's action name and feature_target no.
     */
    public static void logMergeAction(String actionName) {
        Pair[] param = new Pair[3];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", actionName);
        param[2] = new Pair("feature_target", "no");
        logEvent("ft_tool_merge", param);
    }

    /**
     * from is passed to buildPair both as the value to label and as the pair's value, and the
     * event is sent under the permission name with a fixed notification permission.
     */
    public static void logNotificationPermission(String from) {
        Pair[] param = new Pair[3];
        param[0] = AdErrorFactory.buildPair(from, "from", "from", from);
        param[1] = new Pair("action_name", "popup");
        param[2] = new Pair("permission_name", "notification");
        logEvent("permission", param);
    }

    /**
     * Records the open_file outcome on ft_read_file with ten parameters; fileTypeCode and fileSize
     * must be non-null, while status and errorDetail are not checked.
     */
    public static void logOpenFile(int totalPage, String fileTypeCode, String status, String errorDetail, String fileSize, boolean permitted) {
        Intrinsics.checkNotNullParameter(fileTypeCode, "fileTypeCode");
        Intrinsics.checkNotNullParameter(fileSize, "fileSize");
        Pair[] param = new Pair[10];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", "open_file");
        param[2] = new Pair("file_type", getFileTypeName(fileTypeCode));
        param[3] = new Pair("file_type_code", fileTypeCode);
        param[4] = new Pair("status", status);
        param[5] = new Pair("feature_target", "yes");
        param[6] = new Pair("error_detail", errorDetail);
        // permitted becomes "true" or "false" through String.valueOf.
        param[7] = new Pair("status_permission", String.valueOf(permitted));
        param[8] = new Pair("file_size", fileSize);
        param[9] = new Pair("total_page", String.valueOf(totalPage));
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_read_file", true, param);
    }

    /**
     * Records a PDF to image file selection; actionName is sent as from and featureTarget as
     * is_lock.
     */
    public static void logPdfToImage(String actionName, float fileSize, boolean featureTarget) {
        Pair[] param = new Pair[6];
        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("action_name", "pdf_to_image_select_file");
        param[2] = new Pair("feature_target", "no");
        // The float size is cast to int, which truncates toward zero, so 1536.9f becomes "1536
        // KB".
        param[3] = new Pair("file_size", ((int) fileSize) + " KB");
        param[4] = new Pair("from", actionName);
        param[5] = new Pair("is_lock", String.valueOf(featureTarget));
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_pdf_to_image", true, param);
    }

    /**
     * result picks both the action name (merge_success or merge_fail) and the status; duration is
     * sent as its decimal string in whatever unit the caller measured.
     */
    public static void logMergeResult(long duration, boolean result) {
        Pair[] param = new Pair[5];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", result ? "merge_success" : "merge_fail");
        param[2] = new Pair("feature_target", "yes");
        param[3] = new Pair("status", result ? "success" : "fail");
        param[4] = new Pair("duration", String.valueOf(duration));
        logEvent("ft_tool_merge", param);
    }

    public static void logMergeStart(String from) {
        Pair[] param = new Pair[4];
        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("action_name", "start_merge");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("from", from);
        logEvent("ft_tool_merge", param);
    }

    /**
     * Only the click action name and noti_type are placed in the event.
     */
    public static void logNotificationClick(String type, String value) {
        Pair[] param = new Pair[2];
        param[0] = new Pair("action_name", "click");
        param[1] = new Pair("noti_type", type);
        logEvent("notification", param);
    }

    /**
     * General ft_read_file action with a caller-chosen action name; four string arguments are
     * null-checked, and file_type comes from getFileTypeName, e.g. "notes.TXT" gives Text.
     */
    public static void logReadFile(String fileTypeCode, String actionName, String actionDetail, boolean permitted, String status, String fileSize, int totalPage) {
        Intrinsics.checkNotNullParameter(fileTypeCode, "fileTypeCode");
        Intrinsics.checkNotNullParameter(actionDetail, "actionDetail");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(fileSize, "fileSize");
        Pair[] param = new Pair[10];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", actionName);
        param[2] = new Pair("file_type", getFileTypeName(fileTypeCode));
        param[3] = new Pair("file_type_code", fileTypeCode);
        param[4] = new Pair("feature_target", "no");
        param[5] = new Pair("status", status);
        param[6] = new Pair("action_detail", actionDetail);
        param[7] = new Pair("status_permission", String.valueOf(permitted));
        param[8] = new Pair("file_size", fileSize);
        param[9] = new Pair("total_page", String.valueOf(totalPage));
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_read_file", true, param);
    }

    // Bit 0x10 of defaultsMask uses "success" as status, bit 0x20 uses "0kb" as file size.
    public static void logReadFileWithDefaults(String fileTypeCode, String actionName, String actionDetail, boolean permitted, String status, String fileSize, int totalPage, int defaultsMask) {
        // Each bit replaces one argument on its own: with defaultsMask 0x30 both status and
        // fileSize are overridden, with 0x10 a status of "fail" is sent as "success", and with 0
        // both pass through unchanged.
        logReadFile(fileTypeCode, actionName, actionDetail, permitted, (defaultsMask & 0x10) != 0 ? "success" : status,
                (defaultsMask & 0x20) != 0 ? "0kb" : fileSize, totalPage);
    }

    /**
     * Start counterpart of logReadFile; it has no action_name slot, and its seven entries carry
     * the file type, source, permission flag, size and page count.
     */
    public static void logReadFileStart(int totalPage, String from, String fileTypeCode, String fileSize, boolean permitted) {
        Intrinsics.checkNotNullParameter(fileTypeCode, "fileTypeCode");
        Intrinsics.checkNotNullParameter(fileSize, "fileSize");
        Pair[] param = new Pair[7];
        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("file_type", getFileTypeName(fileTypeCode));
        param[2] = new Pair("file_type_code", fileTypeCode);
        param[3] = new Pair("from", from);
        param[4] = new Pair("status_permission", String.valueOf(permitted));
        param[5] = new Pair("file_size", fileSize);
        param[6] = new Pair("total_page", String.valueOf(totalPage));
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_read_file", true, param);
    }

    /**
     * Records a rotate action under ft_add_text with every value fixed, including the .pdf file
     * type code.
     */
    public static void logRotatePage() {
        Pair[] param = new Pair[6];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", "rotate");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("status", "success");
        param[4] = new Pair("file_type", "PDF");
        param[5] = new Pair("file_type_code", ".pdf");
        logEvent("ft_add_text", param);
    }

    /**
     * from is used both as the buildPair input and as the action name of this scanner start event.
     */
    public static void logScannerStart(String from) {
        Pair[] param = new Pair[2];
        param[0] = AdErrorFactory.buildPair(from, "from", "action_type", "start");
        param[1] = new Pair("action_name", from);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_scanner", true, param);
    }

    /**
     * Screen view event carrying action_type screen and the given screen name, sent straight to
     * the tracker.
     */
    public static void logScreenActive(String actionName) {
        Pair[] param = new Pair[2];
        param[0] = new Pair("action_type", "screen");
        param[1] = new Pair("action_name", actionName);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("screen_active", true, param);
    }

    /**
     * Like logScreenActive, but it adds open_from noti and sends through logEvent.
     */
    public static void logScreenFromNotification(String from) {
        Pair[] param = new Pair[3];
        param[0] = new Pair("action_type", "screen");
        param[1] = new Pair("action_name", from);
        param[2] = new Pair("open_from", "noti");
        logEvent("screen_active", param);
    }

    /**
     * file_type is fixed to PDF whatever fileTypeCode is passed, and both arguments must be
     * non-null.
     */
    public static void logSignStart(String from, String fileTypeCode) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(fileTypeCode, "fileTypeCode");
        Pair[] param = new Pair[4];
        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("from", from);
        param[2] = new Pair("file_type", "PDF");
        param[3] = new Pair("file_type_code", fileTypeCode);
        logEvent("ft_sign", param);
    }

    public static void logSplitStart(String from) {
        Pair[] param = new Pair[4];
        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("action_name", "start_split");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("from", from);
        logEvent("ft_tool_split", param);
    }

    /**
     * Unlike logMergeResult and logUnlockResult, feature_target follows success here, so a failed
     * split is sent with no.
     */
    public static void logSplitResult(long duration, boolean success) {
        Pair[] param = new Pair[5];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", success ? "split_success" : "split_fail");
        param[2] = new Pair("feature_target", success ? "yes" : "no");
        param[3] = new Pair("status", success ? "success" : "fail");
        param[4] = new Pair("duration", String.valueOf(duration));
        logEvent("ft_tool_split", param);
    }

    /**
     * duration is an int here and is sent as its decimal string, while result picks
     * summarize_success or summarize_fail and success or fail together.
     */
    public static void logSummarize(int duration, String from, boolean result) {
        Pair[] param = new Pair[6];
        param[0] = AdErrorFactory.buildPair(from, "from", "action_type", "action");
        param[1] = new Pair("action_name", result ? "summarize_success" : "summarize_fail");
        param[2] = new Pair("status", result ? "success" : "fail");
        param[3] = new Pair("feature_target", "yes");
        param[4] = new Pair("duration", String.valueOf(duration));
        param[5] = new Pair("from", from);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_summarize", true, param);
    }

    public static void logTranslateSuccess(int duration, String from, String fileSize) {
        Pair[] param = new Pair[7];
        param[0] = AdErrorFactory.buildPair(from, "from", "action_type", "action");
        param[1] = new Pair("action_name", "translate_success");
        param[2] = new Pair("status", "success");
        param[3] = new Pair("feature_target", "yes");
        param[4] = new Pair("from", from);
        param[5] = new Pair("duration", String.valueOf(duration));
        param[6] = new Pair("file_size", fileSize);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_tool_translate", true, param);
    }

    public static void logUnlockStart(String from) {
        Pair[] param = new Pair[4];
        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("action_name", "start_unlock_file");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("from", from);
        logEvent("ft_tool_unlock", param);
    }

    /**
     * The from argument is sent as file_size and is passed to buildPair under a fileSize label.
     */
    public static void logUnlockSelectFile(String from) {
        Pair[] param = new Pair[4];
        param[0] = AdErrorFactory.buildPair(from, "fileSize", "action_type", "action");
        param[1] = new Pair("action_name", "unlock_select_file");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("file_size", from);
        logEvent("ft_tool_unlock", param);
    }

    /**
     * value decides both unlock_success or unlock_fail and success or fail.
     */
    public static void logUnlockResult(long duration, boolean value) {
        Pair[] param = new Pair[5];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", value ? "unlock_success" : "unlock_fail");
        param[2] = new Pair("status", value ? "success" : "fail");
        param[3] = new Pair("feature_target", "yes");
        param[4] = new Pair("duration", String.valueOf(duration));
        logEvent("ft_tool_unlock", param);
    }

    public static void logLockStart(String from) {
        Pair[] param = new Pair[4];
        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("action_name", "start_lock_file");
        param[2] = new Pair("feature_target", "no");
        param[3] = new Pair("from", from);
        logEvent("ft_tool_lock", param);
    }

    public static void logLockSuccess(long duration) {
        Pair[] param = new Pair[5];
        param[0] = new Pair("action_type", "action");
        param[1] = new Pair("action_name", "lock_success");
        param[2] = new Pair("feature_target", "yes");
        param[3] = new Pair("status", "success");
        param[4] = new Pair("duration", String.valueOf(duration));
        logEvent("ft_tool_lock", param);
    }

    /**
     * Generic start event for any event name that sends only action_type start and from; both
     * arguments must be non-null.
     */
    public static void logEventStart(String eventName, String from) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(from, "from");
        Pair[] param = new Pair[2];

        param[0] = new Pair("action_type", "start");
        param[1] = new Pair("from", from);
        logEvent(eventName, param);
    }

    /**
     * Shared sender used by many builders: it checks eventName, then copies the array before
     * handing it on, so the tracker never receives the caller's own array.
     */
    public static void logEvent(final String eventName, final Pair... param) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Arrays.copyOf with the same length makes a shallow copy in which the Pair objects are
        // shared and only the array is new; a null param array throws NullPointerException here.
        Pair[] pairValues = Arrays.copyOf(param, param.length);
        Intrinsics.checkNotNullParameter(pairValues, "param");
        // A second copy is passed on, so the tracker's array is also distinct from pairValues.
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(eventName, true, Arrays.copyOf(pairValues, pairValues.length));
    }
}
