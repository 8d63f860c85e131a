/*
 * Suspends until SplashAdLoader reports whether the splash load succeeded.
 */
package com.dortalor.sdk.ik_sdk.splash

internal suspend fun awaitLambda(): Boolean = SplashAdLoader.awaitSplashLoad()
