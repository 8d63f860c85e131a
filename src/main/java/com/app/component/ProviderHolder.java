/*
 * Immutable wrapper that keeps one Firebase Provider in a public final field.
 */
package com.app.component;

import com.google.firebase.inject.Provider;

public final class ProviderHolder {

    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
