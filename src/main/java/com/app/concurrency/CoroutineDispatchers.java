package com.app.concurrency;

/**
 * Interface with no members. Implementations are only distinguished by their type.
 */
public interface CoroutineDispatchers {}
