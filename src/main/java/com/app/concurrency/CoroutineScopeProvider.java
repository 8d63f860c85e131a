/*
 * Marker interface: an implementation is a CoroutineScope with no added members.
 */
package com.app.concurrency;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineScopeProvider extends CoroutineScope {}
