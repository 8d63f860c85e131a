package com.app.concurrency;

/**
 * Stateless implementation, so every instance behaves the same.
 */
public final class DefaultCoroutineDispatchers implements CoroutineDispatchers {}
