/*
 * Fills the injected fields of an OnboardFragment: the premium flow marker declared on its base
 * fragment and the fragment's own network monitor. Dagger builds the injector once through create
 * with both providers and then calls injectMembers for each fragment instance.
 */
package com.dortalor.pdf.reader.presentation.onboard;

import com.dortalor.network.monitor.ConnectivityListener;
import com.app.premium.PremiumFlowMarker;
import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OnboardFragment_MembersInjector implements MembersInjector<OnboardFragment> {
    /**
     * Providers are read on every injection and nothing is cached here, so whether instances are
     * shared depends on each provider's scope.
     */
    private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;
    private final Provider<ConnectivityListener> networkMonitorProvider;

    public OnboardFragment_MembersInjector(
            Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
            Provider<ConnectivityListener> networkMonitorProvider) {
        this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    public static MembersInjector<OnboardFragment> create(
            Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
            Provider<ConnectivityListener> networkMonitorProvider) {
        return new OnboardFragment_MembersInjector(
                premiumFlowInfoManagerProvider, networkMonitorProvider);
    }

    @Override
    public void injectMembers(OnboardFragment instance) {
        // 1. Inject các field được kế thừa từ SampleBaseFragment
        SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(
                instance, premiumFlowInfoManagerProvider.get());

        // 2. Inject các field riêng của OnboardFragment
        injectNetworkMonitor(instance, networkMonitorProvider.get());
    }

    // Phương thức Setter cho field 'networkMonitor'
    @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.onboard.OnboardFragment.networkMonitor")
    public static void injectNetworkMonitor(OnboardFragment instance, ConnectivityListener networkMonitor) {
        // The field is assigned directly, so networkMonitor must stay non-private and reachable
        // from this package for this to compile.
        instance.networkMonitor = networkMonitor;
    }
}
