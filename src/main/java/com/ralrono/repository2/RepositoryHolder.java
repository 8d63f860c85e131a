/*
 * Wraps a single Repository in a final field; the constructor rejects a null repository.
 */
package com.ralrono.repository2;

import com.tallator.data.Repository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder {
    public final Repository repository;

    public RepositoryHolder(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
