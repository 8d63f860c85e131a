package com.ralrono.repository3;

import com.ralrono.data.DataRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one repository; the field is final and set only in the constructor.
 */
public final class RepositoryHolder {

    public final DataRepository repository;

    public RepositoryHolder(DataRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
