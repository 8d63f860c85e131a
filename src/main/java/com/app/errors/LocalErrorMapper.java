package com.app.errors;

import com.dortalor.global.domain.model.AppError;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members: it only names the mapper from a local failure to an AppError.
 */
public interface LocalErrorMapper extends Function1<Throwable, AppError> {
}
