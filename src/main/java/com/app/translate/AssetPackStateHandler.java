/*
 * Logs each asset pack state update under the on_demand_file_translate_asset_pack name, then turns
 * its status into a TranslateViewModel event. Statuses 0 and 5 send a failure, 1 sends progress, 4
 * success, 6 cancel and 7 Wi-Fi required. Statuses 2, 3 and any other value are only logged.
 */
package com.app.translate;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel;
import com.app.translation.DownloadFontAssetsCancel;
import com.ralrono.translation.DownloadFontAssetsFail;
import com.app.translation.DownloadFontAssetsProgress;
import com.ralrono.translation.DownloadFontAssetsSuccess;
import com.app.translation.DownloadFontAssetsWifiRequired;

import timber.log.Timber;

public final class AssetPackStateHandler implements AssetPackStateUpdateListener {
   /**
    * The handler's only state; it receives every event the switch sends.
    */
   public final TranslateViewModel viewModel;

    public AssetPackStateHandler(TranslateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Called by the asset pack manager with each state of the pack.
     */
    @Override
    public void onStateUpdate(AssetPackState state) {
        AssetPackState packState = state;
        // Logging happens before the switch, so ignored statuses still leave a trace.
        Timber.i("Asset pack on_demand_file_translate_asset_pack state is " + packState.status() + ".");
        switch (packState.status()) {
            case 0:
            case 5:
                this.viewModel.sendEvent(new DownloadFontAssetsFail(""));
                return;
            case 1:
                this.viewModel.sendEvent(DownloadFontAssetsProgress.INSTANCE);
                return;
            case 2:
            case 3:
            default:
                return;
            case 4:
                this.viewModel.sendEvent(DownloadFontAssetsSuccess.INSTANCE);
                return;
            case 6:
                this.viewModel.sendEvent(DownloadFontAssetsCancel.INSTANCE);
                return;
            case 7:
                this.viewModel.sendEvent(DownloadFontAssetsWifiRequired.INSTANCE);
                return;
        }
    }
}
