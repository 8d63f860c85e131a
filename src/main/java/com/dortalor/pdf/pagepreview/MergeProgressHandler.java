package com.dortalor.pdf.pagepreview;

import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;

import java.util.ArrayList;

/**
 * Handles the export progress codes that PageStateCollector sends on the given looper: 1 is start,
 * 2 is success, 3 is failure. Other codes are ignored.
 */
public final class MergeProgressHandler extends Handler {
    public final P2IPageSelectionFragment fragment;

    public MergeProgressHandler(P2IPageSelectionFragment fragmentRef, Looper looper) {
        super(looper);
        this.fragment = fragmentRef;
    }

    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        P2IPageSelectionFragment fragmentRef = this.fragment;

        // 1. Fragment Added Check (tương ứng if (!isAdded) return)
        if (!fragmentRef.isAdded()) {
            return;
        }

        // 2. Lấy danh sách ảnh từ Bundle
        ArrayList<String> listImages = msg.getData().getStringArrayList(fragmentRef.getKeyListImage());

        // 3. Xử lý theo msg.what
        switch (msg.what) {
            case 1: // bắt đầu xử lý
                fragmentRef.setProcessing(true);

                // Hiển thị animation và tiến trình
                fragmentRef.showLoadingAnimation();

                fragmentRef.startProgress();
                break;

            case 2: // xuất thành công (ExportSuccess)
                // The quit dialog is closed before progress completes. It may be null if it was
                // never shown.
                androidx.fragment.app.DialogFragment dialog = fragmentRef.getQuitProcessDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Hoàn thành Progress
                fragmentRef.completeProgress(
                        // Gửi Lambda (Function0)
                        () -> {
                            fragmentRef.setProcessing(false);
                            fragmentRef.setCompleted(true);
                            // Plays the success animation for the exported images.
                            fragmentRef.showSuccessAnimation(listImages);
                            return Unit.INSTANCE;
                        }
                );
                break;

            case 3: // xuất thất bại (ExportFailed)
                fragmentRef.completeProgress(
                        // Gửi Lambda (Function0)
                        () -> {
                            // Unlike the success path, isCompleted ends up false here.
                            fragmentRef.setProcessing(false);
                            fragmentRef.setCompleted(false);
                            // The quit dialog may never have been shown, so null is allowed.
                            androidx.fragment.app.DialogFragment quitDialog = fragmentRef.getQuitProcessDialog();
                            if (quitDialog != null) {
                                quitDialog.dismiss();
                            }
                            fragmentRef.showFailedDialog();
                            return Unit.INSTANCE;
                        }
                );
                break;

            default:
                // Không làm gì cho các mã khác
                break;
        }
    }
}
