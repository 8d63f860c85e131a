package com.ralrono.repository3;

import com.ralrono.data.DataRepository;
import com.ralrono.jr.f;

/**
 * Holds one repository; the field is final and set only in the constructor.
 */
public final class RepositoryHolder {

    public final DataRepository repository;

    public RepositoryHolder(DataRepository repository) {
        f.e(repository, "repository");
        this.repository = repository;
    }
}
