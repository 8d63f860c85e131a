package com.dortalor.pdf.reader.presentation.main;

import com.common.coroutines.CoroutineLauncher;
import com.common.lifecycle.LifecycleScopes;
import com.app.callbacks2.BillingResultCallback;

/**
 * Both callbacks only launch work on the view model's scope and return at once, so that work ends
 * when the scope does.
 */
public final class MainViewModelBillingListener implements BillingResultCallback {
    public final MainViewModel viewModel;

    public MainViewModelBillingListener(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override // com.app.callbacks2.BillingResultCallback
    public final void onBillingFail() {
        MainViewModel mainViewModel = this.viewModel;
        CoroutineLauncher.launch(LifecycleScopes.viewModelScope(mainViewModel), null, null, new MainViewModel$recheckIAPInfo$1$onBillingFail$1(mainViewModel, null), 3);
    }

    @Override // com.app.callbacks2.BillingResultCallback
    public final void onBillingSuccess() {
        MainViewModel mainViewModel = this.viewModel;
        CoroutineLauncher.launch(LifecycleScopes.viewModelScope(mainViewModel), null, null, new MainViewModel$recheckIAPInfo$1$onBillingSuccess$1(mainViewModel, null), 3);
    }
}
