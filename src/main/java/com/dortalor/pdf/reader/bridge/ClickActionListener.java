/*
 * Dispatches a click on the integer action to one of many handlers, and each case casts target to
 * the type that case expects. Whoever creates the listener must pair the action with a target of
 * the matching type; a mismatch throws ClassCastException only when the view is clicked. Many
 * cases pass the target and the clicked view to a static handler on the target's class. The
 * ad-screen cases notify a static dismiss listener, set it to null and finish the activity. Any
 * action not listed, including negative values, reaches default, which expects a
 * DialogEnterPasswordMerge.
 */
package com.dortalor.pdf.reader.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar;
import com.dortalor.pdf.reader.lambdas.DeferredAction;
import com.sybelix.loading.LoadingDialogFragment;
import com.dortalor.android.sdk.activity.IKInterAdH5Activity;
import com.dortalor.android.sdk.activity.IkmInterAdActivity;
import com.dortalor.android.sdk.activity.IkmInterAdH5View;
import com.dortalor.android.sdk.activity.IkmInterBackUpAdActivity;
import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity;
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;
import com.dortalor.android.sdk.activity.IkmOpenAdActivity;
import com.dortalor.android.sdk.activity.IkmOpenBackUpAdActivity;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;
import com.dortalor.pdf.reader.presentation.merge.DialogEnterPasswordMerge;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment;
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment;
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.ViewSettingBottomSheet;
import com.dortalor.pdf.reader.widget.spotlight.BoxTutorialView;
import com.dortalor.pdfreader.activity.PrintPdfActivity;
import com.dortalor.pdfreader.adapters_All.TablePreviewwAdp;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3;
import com.dortalor.sdk.ik_sdk.splash.FirstAdListener;
import com.dortalor.sdk.ik_sdk.view.AdTimeoutTask;
import com.dortalor.sdk.ik_sdk.view.LoadingDialogDismissTask;
import kotlinx.coroutines.Dispatchers;
import com.ralrono.j3.r0;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.lc.u;

import kotlin.ResultKt;

// From CameraAdapter, BoxTutorialView, PrintPdfActivity & others
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Set once in the constructor; chooses which case runs on every click.
     */
    public final int action;
    /**
     * The object that the chosen case works on; its runtime type must match that case's cast.
     */
    public final Object target;

    public ClickActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FrameLayout frameLayout;
        switch (action) {
            case 0:
                // Has the same effect as clicking the CameraAdapter tile: retryCallback runs with
                // no arguments.
                CameraAdapter cameraAdapter = (CameraAdapter) target;
                Intrinsics.checkNotNullParameter(cameraAdapter, "this$0");
                cameraAdapter.retryCallback.invoke();
                break;
            case 1:
                int i = BoxTutorialView.defaultValue;
                ((DeferredAction) target).invoke();
                break;
            case 2:
                PrintPdfActivity.onViewClicked((PrintPdfActivity) target, view);
                break;
            case 3:
                ConvertFileActivity.onLoadingViewClick((ConvertFileActivity) target, view);
                break;
            case 4:
                TablePreviewwAdp.onViewClicked((TablePreviewwAdp) target, view);
                break;
            case 5:
                IconRoundCornerProgressBar.f((IconRoundCornerProgressBar) target, view);
                break;
            case 6:
                ConvertFileProcessFragment.onRequestPermissionClicked((ConvertFileProcessFragment) target, view);
                break;
            case 7:
                P2IDocumentFragment.onStoragePermissionClick((P2IDocumentFragment) target, view);
                break;
            case 8:
                IKInterAdH5Activity iKInterAdH5Activity = (IKInterAdH5Activity) target;
                // While keepOpenOnBack is true the click does nothing; otherwise the listener is
                // notified, the static field is cleared and the activity finishes.
                if (!iKInterAdH5Activity.keepOpenOnBack) {
                    AdEventListener3 adEventListener3 = IKInterAdH5Activity.adCallback;
                    if (adEventListener3 != null) {
                        adEventListener3.onAdDismiss();
                    }
                    // The listener is a static field shared by every instance, so clearing it
                    // means later clicks on any instance do not notify it again.
                    IKInterAdH5Activity.adCallback = null;
                    iKInterAdH5Activity.finish();
                    break;
                } else {
                    break;
                }
            case 9:
                IkmInterAdActivity ikmInterAdActivity = (IkmInterAdActivity) target;
                if (!ikmInterAdActivity.keepOpenOnBack) {
                    AdEventListener3 adEventListener32 = IkmInterAdActivity.interAdCallback;
                    if (adEventListener32 != null) {
                        adEventListener32.onAdDismiss();
                    }
                    IkmInterAdActivity.interAdCallback = null;
                    ikmInterAdActivity.finish();
                    break;
                } else {
                    break;
                }
            case 10:
                // Works on a view instead of an activity: it notifies the listener, stops the
                // timer and detaches itself, and it leaves adEventCallback set.
                IkmInterAdH5View ikmInterAdH5View = (IkmInterAdH5View) target;
                int i2 = IkmInterAdH5View.defaultValue;
                ikmInterAdH5View.getClass();
                AdEventListener3 adEventListener33 = ikmInterAdH5View.adEventCallback;
                if (adEventListener33 != null) {
                    adEventListener33.onAdDismiss();
                }
                CountDownTimer countDownTimer = ikmInterAdH5View.h5Handler;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Removal is done only when the parent is a FrameLayout; any Throwable is wrapped
                // by createFailure and discarded, so the click never throws from here.
                try {
                    ViewParent parent = ikmInterAdH5View.getParent();
                    if (parent instanceof FrameLayout) {
                        frameLayout = (FrameLayout) parent;
                    } else {
                        frameLayout = null;
                    }
                    if (frameLayout != null) {
                        frameLayout.removeView(ikmInterAdH5View);
                    }
                    break;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    break;
                }
            case 11:
                // Unlike cases 8, 9, 12 and 14, there is no guard flag, so every click notifies
                // the listener and finishes the activity.
                AdEventListener3 adEventListener34 = IkmInterBackUpAdActivity.dismissListener;
                if (adEventListener34 != null) {
                    adEventListener34.onAdDismiss();
                }
                IkmInterBackUpAdActivity.dismissListener = null;
                ((IkmInterBackUpAdActivity) target).finish();
                break;
            case 12:
                IkmInterSplashAdActivity ikmInterSplashAdActivity = (IkmInterSplashAdActivity) target;
                // When backBlocked is true the click is ignored and the activity stays open.
                if (!ikmInterSplashAdActivity.backBlocked) {
                    // This screen stores a FirstAdListener, not an AdEventListener3, but it is
                    // handled in the same way: notify, set to null, finish.
                    FirstAdListener firstAdListener = IkmInterSplashAdActivity.adListener;
                    if (firstAdListener != null) {
                        firstAdListener.onAdDismiss();
                    }
                    IkmInterSplashAdActivity.adListener = null;
                    ikmInterSplashAdActivity.finish();
                    break;
                } else {
                    break;
                }
            case 13:
                int i3 = IkmLoadingAdActivity.DEFAULT_FLAG;
                // Looks up the app's own launch intent; the flags are added only when an intent is
                // found, and startActivity is then called with whatever the lookup returned.
                Context ikmLoadingAdActivity = (IkmLoadingAdActivity) target;
                PackageManager packageManager = ikmLoadingAdActivity.getPackageManager();
                Intent launchIntentForPackage = packageManager != null ? packageManager.getLaunchIntentForPackage(ikmLoadingAdActivity.getPackageName()) : null;
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(335544320);
                }
                ikmLoadingAdActivity.startActivity(launchIntentForPackage);
                break;
            case 14:
                IkmOpenAdActivity ikmOpenAdActivity = (IkmOpenAdActivity) target;
                if (!ikmOpenAdActivity.backBlocked) {
                    AdEventListener3 adEventListener35 = IkmOpenAdActivity.adListener;
                    if (adEventListener35 != null) {
                        adEventListener35.onAdDismiss();
                    }
                    IkmOpenAdActivity.adListener = null;
                    ikmOpenAdActivity.finish();
                    break;
                } else {
                    break;
                }
            case 15:
                // Has no guard flag, the same as case 11: it always notifies, clears the static
                // listener and finishes.
                AdEventListener3 adEventListener36 = IkmOpenBackUpAdActivity.adListener;
                if (adEventListener36 != null) {
                    adEventListener36.onAdDismiss();
                }
                IkmOpenBackUpAdActivity.adListener = null;
                ((IkmOpenBackUpAdActivity) target).finish();
                break;
            case 16:
                DialogWelcomeBackFragment.onCloseClicked((DialogWelcomeBackFragment) target, view);
                break;
            case 17:
                DialogEnterPasswordPrint.onCancelClick((DialogEnterPasswordPrint) target, view);
                break;
            case 18:
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) target;
                // Runs only when the dismissed flag is already true; after dismissSafely it starts
                // LoadingDialogDismissTask on the main dispatcher in the scope obtained for the
                // fragment.
                if (loadingDialogFragment.dismissed) {
                    loadingDialogFragment.dismissSafely();
                    androidx.lifecycle.LifecycleCoroutineScope scope = r0.g(loadingDialogFragment);
                    kotlinx.coroutines.CoroutineDispatcher coroutineContext = Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadingDialogDismissTask(loadingDialogFragment, null));
                    break;
                } else {
                    break;
                }
            case 19:
                ProtectPDFFragment.onStorageRetryClick((ProtectPDFFragment) target, view);
                break;
            case 20:
                ((com.google.android.material.datepicker.g) target).h();
                throw null;
            case 21:
                com.ralrono.lc.d clearTextDelegate = (com.ralrono.lc.d) target;
                // When the target's EditText field is null nothing happens; otherwise its text is
                // cleared if present, and q() is called in both cases.
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (!(text == null)) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    break;
                } else {
                    break;
                }
            case 22:
                ((com.ralrono.lc.j) target).u();
                break;
            case 23:
                u uVar = (u) target;
                TextView textView = uVar.f;
                if (textView == null) {
                    break;
                } else {
                    // The cursor end is read before the transformation method is swapped and
                    // written back afterwards; a value of -1, meaning no selection, is not
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = uVar.f;
                    // Toggles masking: if password masking is active it is removed, otherwise it
                    // is applied.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        uVar.f.setTransformationMethod(null);
                    } else {
                        uVar.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        uVar.f.setSelection(selectionEnd);
                    }
                    uVar.q();
                    break;
                }
            case 24:
                HomeFragment.onViewClicked((HomeFragment) target, view);
                break;
            case 25:
                AdTimeoutTask.onViewClicked((AdTimeoutTask) target, view);
                break;
            case 26:
                Home2Fragment.onViewClicked((Home2Fragment) target, view);
                break;
            case 27:
                GalleryFragment.onOpenSettingClick((GalleryFragment) target, view);
                break;
            case 28:
                ViewSettingBottomSheet viewSettingBottomSheet = (ViewSettingBottomSheet) target;
                Intrinsics.checkNotNullParameter(viewSettingBottomSheet, "this$0");
                // Starts auto scroll through the sheet's view model.
                viewSettingBottomSheet.getViewModel().playAutoScroll();
                break;
            default:
                // Every action value not listed above lands here, so an unexpected value needs a
                // DialogEnterPasswordMerge target.
                DialogEnterPasswordMerge.onDismissClick((DialogEnterPasswordMerge) target, view);
                break;
        }
    }
}
