/*
 * Wraps a PetService behind PetRepository. The constructor checks all three dependencies for null
 * but stores only the service. The dispatchers and error mapper are checked and then dropped, and
 * the class has no other methods.
 */
package com.ralrono.repository;

import com.app.concurrency.CoroutineDispatchers;
import com.app.errors.ErrorMapperFactory;
import com.dortalor.global.data.remote.PetService;
import kotlin.jvm.internal.Intrinsics;

public final class PetRepositoryImpl implements PetRepository {
    public final PetService petService;

    public PetRepositoryImpl(CoroutineDispatchers coroutineDispatchers, ErrorMapperFactory remoteErrorMapper, PetService petService) {
        // Each check throws when its argument is null, naming the parameter, so a missing
        // dependency fails at construction time.
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        Intrinsics.checkNotNullParameter(remoteErrorMapper, "remoteErrorMapper");
        Intrinsics.checkNotNullParameter(petService, "petService");
        this.petService = petService;
    }
}
