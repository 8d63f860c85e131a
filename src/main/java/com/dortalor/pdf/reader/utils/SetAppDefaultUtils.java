/*
 * Handles the prompt that asks the user to make this app the default viewer, and logs its
 * analytics. showSetDefaultSheet uses the file type, and the app the system would pick for
 * ACTION_VIEW, to decide whether to add SetAppDefaultBottomSheet, then calls onShow or onNotShown.
 * smartSetAppDefaultWithSampleFiles wraps it with an action that copies a bundled sample to the
 * cache and opens it. The log methods send events through AnalyticsTracker, and
 * showTypeToContentConfigAsync fetches the sheet's content config.
 */
package com.dortalor.pdf.reader.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.app.ads2.AdLogger;
import com.app.util.AnalyticsEvents;
import com.app.util.FileTypes;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dortalor.pdf.reader.utils.firebase_config.ContentDetail;
import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet;
import androidx.core.os.BundleKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.ralrono.pdf.DocumentUtilsKt;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class SetAppDefaultUtils {
   /**
    * Every method here is static, so this instance holds no state.
    */
   public static final SetAppDefaultUtils INSTANCE = new SetAppDefaultUtils();

   // True when the file would not be opened by this app by default
   public static boolean isViewerNotDefault(Context context, String path) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The MIME type comes from the path, and the data is a plain file URI; the intent is only
      // resolved, never started.
      intent.setDataAndType(Uri.fromFile(new File(path)), FileTypes.getMimeType(path));
      ComponentName component = intent.resolveActivity(context.getPackageManager());
      // No matching activity counts as not default, so the sheet may still be shown.
      if (component == null) {
         return true;
      }
      // Otherwise the answer is whether the chosen activity belongs to another package.
      return !Intrinsics.areEqual(component.getPackageName(), context.getPackageName());
   }

   public static void showSetDefaultSheet(Context context, FragmentManager fm, boolean skip, String filePath, String screenName, String showType, ContentDetail detail, String from, Function0 onShow, Function0 onNotShown, Function0 onDismiss, Function0 onAction) {
      try {
         // Exits in order: skip, then Excel or PowerPoint files, then HWP files; each ends in
         // onNotShown without any lookup.
         if (!skip && !FileTypes.isExcelFile(filePath) && !FileTypes.isPptFile(filePath)) {
            // notDefault is only the fallback when no PDF sample is found.
            boolean notDefault = true;
            if (filePath == null || !FileTypes.isHwpFile(filePath)) {
               boolean shouldShow;
               if (filePath != null) {
                  shouldShow = isViewerNotDefault(context, filePath);
               } else {
                  // A null path is checked through the first name in assets/sample that endsWith
                  // matches against the first PDF_EXTENSIONS entry. If none matches, the sheet is
                  // shown.
                  String[] samples = context.getAssets().list("sample");
                  String sample = null;
                  if (samples != null) {
                     for (String name : samples) {
                        if (StringsKt.endsWith(name, CollectionsKt.first(FileTypes.PDF_EXTENSIONS), true)) {
                           sample = name;
                           break;
                        }
                     }
                  }
                  // The bare asset name is resolved, not a path inside assets: a sample listed as
                  // guide.pdf is checked as "guide.pdf".
                  shouldShow = sample != null ? isViewerNotDefault(context, sample) : notDefault;
               }
               if (shouldShow) {
                  // onShow runs even when no sheet is added because a tagged one exists or fm.isStateSaved()
                  // is true.
                  onShow.invoke();
                  if (fm.findFragmentByTag(SetAppDefaultBottomSheet.TAG) == null && !fm.isStateSaved()) {
                     // The sheet gets its callbacks through setters and its display data through
                     // the arguments bundle.
                     SetAppDefaultBottomSheet sheet = new SetAppDefaultBottomSheet();
                     sheet.setOnDismiss(onDismiss);
                     sheet.setOnAction(onAction);
                     sheet.setArguments(BundleKt.bundleOf(new Pair<>("FILE_PATH", filePath),
                             new Pair<>("SCREEN_NAME", screenName), new Pair<>("SHOW_TYPE", showType),
                             new Pair<>("FROM", from), new Pair<>("DATA", detail)));
                     // The sheet is shown under SetAppDefaultBottomSheet.TAG, the same tag checked
                     // above, so a second call while it is present adds nothing.
                     sheet.show(fm, SetAppDefaultBottomSheet.TAG);
                  }
               } else {
                  onNotShown.invoke();
               }
               return;
            }
         }
         onNotShown.invoke();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // The sheet offered with a sample from assets/sample: its action copies that sample to the
   // cache once and hands it to onOpenFile as a document.
   public static void smartSetAppDefaultWithSampleFiles(Context context, FragmentManager fm, boolean skip, String sampleName, String screenName, String showType, ContentDetail detail, String from, Function0 onShow, Function0 onNotShown, Function0 onDismiss, Function1<DocumentItem, Unit> onOpenFile) {
      // The action below uses the application context taken here, not the caller's context.
      Context appContext = context.getApplicationContext();
      // sampleName is passed as the file path, so the default check resolves that bare name, or
      // the first PDF sample when the name is null.
      showSetDefaultSheet(context, fm, skip, sampleName, screenName, showType, detail, from, onShow, onNotShown, onDismiss, () -> {
         if (sampleName == null) return Unit.INSTANCE;
         File file = new File(new File(appContext.getCacheDir(), "sample"), sampleName);
         try {
            // An existing copy is reused without comparing it to the asset.
            if (!file.exists()) {
               file.getParentFile().mkdirs();
               try (InputStream in = appContext.getAssets().open("sample/" + sampleName);
                    OutputStream out = new FileOutputStream(file)) {
                  byte[] buffer = new byte[8192];
                  // Reads 8 KB at a time and stops once read returns no bytes.
                  for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
               }
            }
         } catch (IOException e) {
            // A failed copy is deleted so a partial file is not reused next time, and onOpenFile
            // is not called.
            file.delete();
            return Unit.INSTANCE;
         }
         onOpenFile.invoke(DocumentUtilsKt.toDocumentItem(file));
         return Unit.INSTANCE;
      });
   }

   public static void logSetDefaultSuccess(Context context, String from, String fileTypeCode) {
      // The same "sad" user property is set on both analytics clients.
      AdLogger.getAnalytics().setUserProperty("sad", "success");
      FirebaseAnalytics.getInstance(context).setUserProperty("sad", "success");
      // feature_target is "yes" here and "no" in logSetDefaultAction.
      com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_set_app_df", true,
              Arrays.copyOf(new Pair[]{new Pair("action_type", "action"),
              new Pair("action_name", "authorized"), new Pair("feature_target", "yes"), new Pair("from", from),
              new Pair("file_type_code", fileTypeCode)}, 5));
      FirebaseAnalytics.getInstance(context).setUserProperty("user_type", "success_set_app_df");
      com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("success_set_app_df", true, Arrays.copyOf(new Pair[0], 0));
   }

   public static void logSetDefaultAction(String screenName, String from, String status, String showType, String actionName, String fileTypeCode) {
      Pair actionType = new Pair<>("action_type", "action");
      Pair action = new Pair<>("action_name", actionName);
      Pair screen = new Pair<>("screen_name", screenName);
      Pair featureTarget = new Pair<>("feature_target", "no");
      Pair source = new Pair<>("from", from);
      Pair statusPair = new Pair<>("status", status);
      Pair showLocation = new Pair<>("show_location", showType);
      Pair fileType = new Pair<>("file_type", AnalyticsEvents.getFileTypeName(fileTypeCode));
      // A null fileTypeCode is logged as ".pdf" in file_type_code, while file_type is named from
      // the raw, possibly null, code.
      Pair[] pairs = Arrays.copyOf(new Pair[]{actionType, action, screen, featureTarget, source, statusPair,
              showLocation, fileType, new Pair("file_type_code", fileTypeCode == null ? ".pdf" : fileTypeCode)}, 9);
      com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_set_app_df", true, Arrays.copyOf(pairs, pairs.length));
   }

   public static ContentDetail showTypeToContentConfigAsync() {
      try {
      // runBlocking holds the calling thread until the config for "auto_show_read_file" is
      // returned.
      return (ContentDetail) kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
              (scope, continuation) -> SetAppDefaultContentConfig.INSTANCE.getConfigContentByPosition("auto_show_read_file", continuation));
      } catch (InterruptedException e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so any throwable passes unchecked; the RuntimeException return
      // type lets callers write throw sneakyThrow(e), so the compiler sees that branch end.
      throw (T) thrown;
   }
}
