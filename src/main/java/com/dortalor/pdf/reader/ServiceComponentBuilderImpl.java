/*
 * Builds the service-level component. service() must be given a non-null Service before build(),
 * which then returns a new ServiceComponent2.
 */
package com.dortalor.pdf.reader;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements PDFReaderApplication_HiltComponents$ServiceC.Builder {
    public Service service;

    @Override
    public final ServiceComponentBuilder service(Service service) {
        // A null Service throws NullPointerException here; a second call replaces the stored one.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new com.app.di2.ServiceComponent2();
    }
}
