/*
 * Single Function0 that holds one untyped target plus an index and, on invoke, casts the target to
 * the type that index expects and builds or runs the matching result: ad views, view bindings,
 * screen actions, or the target itself. Whoever creates it must pair each index with a target of
 * the right type, because every branch except 21 casts, and a mismatch fails with
 * ClassCastException. Nothing is cached, so every invoke repeats the work, such as inflating a new
 * binding or creating a new view.
 */
package com.app.deferred2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.merge.TransparentDimDialog;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.PDFReaderApplication;
import com.dortalor.pdf.reader.base.EventChannel;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment;
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity;
import com.dortalor.pdf.reader.presentation.translate.DownloadingDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.exit.ExitBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet;
import com.dortalor.sdk.ik_sdk.ads5.c1;
import com.dortalor.sdk.ik_sdk.ads5.d1;
import com.dortalor.sdk.ik_sdk.loader2.g2;
import com.dortalor.sdk.ik_sdk.ads7.l0;
import com.dortalor.sdk.ik_sdk.ads7.p0;
import com.app.callbacks2.AdShowCallback;
import com.app.detector.CallbackDispatcher;
import com.dortalor.pdf.reader.databinding.LayoutFileLoadingBinding;
import com.app.databinding.LoadingDialogBinding;
import com.dortalor.pdf.reader.databinding.ActivityGuideSetAppDefaultBinding;
import com.dortalor.pdf.reader.databinding.FragmentToolSuccessBinding;
import com.dortalor.pdf.reader.databinding.BottomSheetOptionReadPdfBinding;
import com.dortalor.pdf.reader.databinding.BottomSheetOptionBinding;
import com.dortalor.pdf.reader.databinding.BottomSheetOptionReadOtherBinding;
import com.ralrono.adcallbacks.LoadingDialog;
import com.ralrono.pu.g;
import com.ralrono.pu.l;
import com.ralrono.ru.x;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredFactory implements Function0 {
    /**
     * Holds objects of unrelated types; its real type depends on index and is recovered by a cast
     * inside invoke.
     */
    public final Object target;
    /**
     * Selects the branch in invoke; indices 0 to 22 each have a case, and any other value,
     * including negatives, falls to the SuggestAddWidgetBottomSheet branch.
     */
    public final int index;
    public DeferredFactory(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return d1.a((c1)target);
            case 1: {
                Fragment sheet = (ExitBottomSheet)target;
                // requireContext throws IllegalStateException when the sheet is not attached, so
                // this index must only be invoked while the sheet has a host.
                Context context = sheet.requireContext();
                return new IkmWidgetAdView(context);
            }
            case 2:
                return g2.a((IKSdkBaseLoadedAd)target);
            case 3:
                return com.ralrono.cw.b.i("kotlin.Unit", l.h, new g[0], new CallbackDispatcher((x)target, 3));
            case 4:
                return PDFReaderApplication.openWifiSettings((PDFReaderApplication)target);
            case 5:
                return OptionBottomSheet.handleBindingAction((BottomSheetOptionBinding)target);
            case 6:
                return OptionReadOtherBottomSheet.handleBindingAction((BottomSheetOptionReadOtherBinding)target);
            case 7:
                return OptionReadPdfBottomSheet.handleBindingAction((BottomSheetOptionReadPdfBinding)target);
            case 8: {
                EventChannel eventChannel = (EventChannel)target;
                // Builds a new com.ralrono.fu.c over the channel field of the EventChannel with
                // false as the second argument; each invoke makes a fresh instance over the same
                // channel.
                return new com.ralrono.fu.c(eventChannel.channel, false);
            }
            case 9: {
                Dialog dialog = (LoadingDialog)target;
                // Uses the dialog's own layout inflater, so the binding's views are created from
                // the dialog's context rather than another one.
                return LoadingDialogBinding.inflate(dialog.getLayoutInflater());
            }
            case 10:
                return DrawSignatureFragment.onCloseConfirmed((DrawSignatureFragment)target);
            case 11:
                return com.dortalor.sdk.ik_sdk.w.n0.a((AdShowCallback)target);
            case 12:
                return SuggestFunctionFragment.createBinding((SuggestFunctionFragment)target);
            case 13:
                return l0.a((p0)target);
            case 14:
                return com.ralrono.jr.f.g((Object[])target);
            case 15: {
                Dialog dialog = (TransparentDimDialog)target;
                // Inflates layout_file_loading with no parent and attachToRoot false, so the
                // returned root is detached and the caller decides where it goes.
                View view = dialog.getLayoutInflater()
                        .inflate(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.layout.layout_file_loading, null, false);
                // Checks that the icLoading child exists before building the binding; if it is
                // missing, the exception message is the fixed prefix followed by the full resource
                // name of that id.
                if ((LottieAnimationView) ViewBindings.findChildViewById(view,
                        com.dortalor.pdf.pdfreader.pdfviewer.editor.R.id.icLoading) == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources()
                            .getResourceName(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.id.icLoading));
                    throw new NullPointerException(message);
                }
                // The layout's root must be a FrameLayout; any other root type throws
                // ClassCastException here.
                FrameLayout layout = (FrameLayout) view;
                return new LayoutFileLoadingBinding(layout);
            }
            case 16:
                return SplitPdfActivity.resolveActionFlow((SplitPdfActivity)target);
            case 17:
                return RatingBottomSheet.requestReview((RatingBottomSheet)target);
            case 18:
                return MergeFileSuccessFragment.hideAnimationView((FragmentToolSuccessBinding)target);
            case 19:
                return MergeFileSuccessFragment.createLoadingDialogManager((MergeFileSuccessFragment)target);
            case 20: {
                View root = ((ActivityGuideSetAppDefaultBinding)target).root;
                // Visibility is only written when it differs, so an already visible root gets no
                // redundant call; the branch is pure side effect and returns Unit.
                if (root.getVisibility() != View.VISIBLE) {
                    root.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 21:
                // Returns the target unchanged and without a cast, so this index accepts a target
                // of any type, including null.
                return target;
            case 22:
                return DownloadingDialog.handleDownloadComplete((DownloadingDialog)target);
            // Reached by index 23 and by any index that has no case above.
            default:
                return SuggestAddWidgetBottomSheet.handleViewCreated((SuggestAddWidgetBottomSheet)target);
        }
    }
}
