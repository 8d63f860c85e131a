package com.ralrono.repository2;

import com.tallator.data.Repository;
import com.tallator.runtime.RuntimeChecks;

public final class RepositoryHolder {
    public final Repository repository;

    /**
     * A null repository fails here, and the final field never changes afterwards.
     */
    public RepositoryHolder(Repository repository) {
        RuntimeChecks.checkParameter(repository, "repository");
        this.repository = repository;
    }
}
