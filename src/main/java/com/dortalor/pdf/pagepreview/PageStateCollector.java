package com.dortalor.pdf.pagepreview;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collector nhận giá trị từ các luồng dữ liệu của màn hình chọn trang và xử lý
 * theo loại: PageSelectionUiState, dữ liệu phân trang, hoặc ExportResult.
 */
public final class PageStateCollector implements FlowCollector {
    public final int kind;
    public final P2IPageSelectionFragment fragment;

    /**
     * @param kindValue 0 cho PageSelectionUiState, 1 cho dữ liệu phân trang, còn lại cho ExportResult.
     */
    public PageStateCollector(P2IPageSelectionFragment fragmentRef, int kindValue) {
        // All branches store the same fields; kind only selects the branch in emit.
        switch (kindValue) {
            case 1: // collector dữ liệu phân trang
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 2: // ExportResult collector
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 0: // PageSelectionUiState collector
            default:
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            // === 0. Thu thập PageSelectionUiState ===
            case 0:
                PageSelectionUiState uiState = (PageSelectionUiState) value;
                P2IPageSelectionFragment f = this.fragment;

                // Nút thao tác chỉ bật khi có trang được chọn
                f.getBinding().btnConvert.setEnabled(!uiState.selectedPositions.isEmpty());

                View selectAllView = f.getBinding().cbSelectAll;

                // Cập nhật trạng thái nút Select All
                selectAllView.setSelected(
                        uiState.selectedPositions.size() == f.getPdfPagingAdapter().snapshot().size() &&
                                uiState.selectedPositions.isEmpty() == false
                );

                return Unit.INSTANCE;

            // === 1. Thu thập dữ liệu phân trang ===
            case 1:
                androidx.paging.PagingData streamMethodResult = (androidx.paging.PagingData) value;

                // Chuyển dữ liệu phân trang cho adapter
                Object result = this.fragment.getPdfPagingAdapter().submitData(streamMethodResult, continuation);

                // Trả về COROUTINE_SUSPENDED nếu việc gửi đang bị treo
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;

            default: // ExportResult collector
                // Export results go through animMergeHandler instead of touching views here. They
                // therefore run on its looper and are dropped once the fragment is no longer
                // added. Result types other than the three below do nothing.
                ExportResult exportResult = (ExportResult) value;
                P2IPageSelectionFragment fragmentRef = this.fragment;

                // 1. Kiểm tra ExportStarted
                if (exportResult instanceof ExportStarted) {
                    // Code 1 must match the start case in MergeProgressHandler.
                    fragmentRef.getAnimMergeHandler().sendEmptyMessage(1); // bắt đầu xử lý

                }

                // 2. Kiểm tra ExportSuccess
                else if (exportResult instanceof ExportSuccess) {
                    ExportSuccess successExport = (ExportSuccess) exportResult;

                    // Gọi sendTrackingResult
                    fragmentRef.sendTrackingResult(true, successExport.resultPaths);

                    // Gửi thông báo thành công đến MergeProgressHandler
                    Message successMsg = fragmentRef.getAnimMergeHandler().obtainMessage();
                    Intrinsics.checkNotNullExpressionValue(successMsg, "obtainMessage(...)");

                    // Code 2 must match the success case, which reads the list stored under
                    // keyListImage.
                    successMsg.what = 2;

                    Bundle bundle = new Bundle();
                    // Gửi danh sách đường dẫn qua Bundle
                    ArrayList<String> pathList = new ArrayList<>();

                    pathList.addAll(successExport.resultPaths);
                    bundle.putStringArrayList(fragmentRef.getKeyListImage(), pathList);

                    successMsg.setData(bundle);
                    fragmentRef.getAnimMergeHandler().sendMessage(successMsg);

                }

                // 3. Kiểm tra ExportFailed
                else if (exportResult instanceof ExportFailed) {
                    // Gọi sendTrackingResult
                    fragmentRef.sendTrackingResult(false, EmptyList.INSTANCE);

                    // Gửi thông báo lỗi đến MergeProgressHandler
                    Message errorMsg = fragmentRef.getAnimMergeHandler().obtainMessage();
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "obtainMessage(...)");
                    // Code 3 carries no data; the handler only runs the failure completion.
                    errorMsg.what = 3;

                    fragmentRef.getAnimMergeHandler().sendMessage(errorMsg);
                }

                return Unit.INSTANCE;
        }
    }
}
