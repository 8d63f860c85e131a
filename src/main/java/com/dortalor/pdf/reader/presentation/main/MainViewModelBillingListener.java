/*
 * Forwards billing outcomes from a BillingResultCallback into MainViewModel. Each callback
 * launches a coroutine in the view model's scope that runs the matching recheck function, so
 * pending work is cancelled when the view model is cleared.
 */
package com.dortalor.pdf.reader.presentation.main;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.app.callbacks2.BillingResultCallback;

public final class MainViewModelBillingListener implements BillingResultCallback {
    public final MainViewModel viewModel;

    public MainViewModelBillingListener(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override // com.app.callbacks2.BillingResultCallback
    public final void onBillingFail() {
        MainViewModel mainViewModel = this.viewModel;
        // Launches with no extra context and default start, so the call returns at once and the
        // recheck runs on the scope's own dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MainViewModelRecheckIapOnBillingFailKt.recheckIapOnBillingFail(mainViewModel, continuation));
    }

    @Override // com.app.callbacks2.BillingResultCallback
    public final void onBillingSuccess() {
        MainViewModel mainViewModel = this.viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MainViewModelRecheckIapOnBillingSuccessKt.recheckIapOnBillingSuccess(mainViewModel, continuation));
    }
}
