/*
 * An interface that declares no methods; PetRepositoryImpl implements it.
 */
package com.ralrono.repository;

public interface PetRepository {
}
