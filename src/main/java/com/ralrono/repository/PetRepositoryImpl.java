package com.ralrono.repository;

import com.app.concurrency.CoroutineDispatchers;
import com.app.errors.ErrorMapperFactory;
import com.dortalor.global.data.remote.PetService;
import com.ralrono.jr.f;

public final class PetRepositoryImpl implements PetRepository {
    public final PetService petService;

    /**
     * All three arguments are checked for null, but only the pet service is kept. The dispatchers
     * and error mapper are not stored.
     */
    public PetRepositoryImpl(CoroutineDispatchers coroutineDispatchers, ErrorMapperFactory remoteErrorMapper, PetService petService) {
        f.e(coroutineDispatchers, "coroutineDispatchers");
        f.e(remoteErrorMapper, "remoteErrorMapper");
        f.e(petService, "petService");
        this.petService = petService;
    }
}
