/*
 * Kotlin no-argument callback that routes to one of thirty static Home2Fragment actions, chosen by
 * a constant index, so the fragment can pass one class wherever a Function0 is expected. The
 * fragment and the index are set once in the constructor and read on each invoke. invoke keeps no
 * other state and returns whatever the chosen static method returns.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;

import kotlin.jvm.functions.Function0;

public final class Home2Dispatcher implements Function0 {
    /**
     * Selects the branch in invoke; because the field is final, the choice is fixed for the
     * object's lifetime.
     */
    public final int index;
    /**
     * Passed as the only argument to the dispatched static method; the dispatcher does not check
     * it for null.
     */
    public final Home2Fragment fragment;

    public Home2Dispatcher(Home2Fragment home2Fragment, int i) {
        this.index = i;
        this.fragment = home2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 through 28 each map to one named action by position, so renumbering a case
        // changes which action every existing caller with that index triggers.
        switch (this.index) {
            case 0:
                return Home2Fragment.wordToPdfBannerAction(this.fragment);
            case 1:
                return Home2Fragment.requestImageToPdfPermission(this.fragment);
            case 2:
                return Home2Fragment.mergePermissionAction(this.fragment);
            case 3:
                return Home2Fragment.splitPermissionAction(this.fragment);
            case 4:
                return Home2Fragment.protectPermissionAction(this.fragment);
            case 5:
                return Home2Fragment.annotatePermissionAction(this.fragment);
            case 6:
                return Home2Fragment.printPermissionAction(this.fragment);
            case 7:
                return Home2Fragment.requestWordToPdfPermission(this.fragment);
            case 8:
                return Home2Fragment.requestPdfToWordPermission(this.fragment);
            case 9:
                return Home2Fragment.pdfToImagePermissionAction(this.fragment);
            case 10:
                return Home2Fragment.translatePermissionAction(this.fragment);
            case 11:
                return Home2Fragment.scanBannerAction(this.fragment);
            case 12:
                return Home2Fragment.unlockPermissionAction(this.fragment);
            case 13:
                return Home2Fragment.scanAfterCreateDialog(this.fragment);
            case 14:
                return Home2Fragment.summaryBannerAction(this.fragment);
            case 15:
                return Home2Fragment.openImageToPdf(this.fragment);
            case 16:
                return Home2Fragment.summaryPermissionAction(this.fragment);
            case 17:
                return Home2Fragment.openCreatePdfDialogAction(this.fragment);
            case 18:
                return Home2Fragment.annotateBannerAction(this.fragment);
            case 19:
                return Home2Fragment.openFileManagerAction(this.fragment);
            case 20:
                return Home2Fragment.openScanAfterBilling(this.fragment);
            case 21:
                return Home2Fragment.showCreateInterFlow(this.fragment);
            case 22:
                return Home2Fragment.openFileForCreatePdf(this.fragment);
            case 23:
                return Home2Fragment.wordToPdfFlowAction(this.fragment);
            case 24:
                return Home2Fragment.signatureFlowAction(this.fragment);
            case 25:
                return Home2Fragment.summaryFlowAction(this.fragment);
            case 26:
                return Home2Fragment.createWidgetAdView(this.fragment);
            case 27:
                return Home2Fragment.imageToPdfBannerAction(this.fragment);
            case 28:
                return Home2Fragment.protectPdfBannerAction(this.fragment);
            // Any index outside 0 to 28, negative values included, lands here: index 29 and index
            // -1 both reach requestStoragePermissionAction.
            default:
                return Home2Fragment.requestStoragePermissionAction(this.fragment);
        }
    }
}
