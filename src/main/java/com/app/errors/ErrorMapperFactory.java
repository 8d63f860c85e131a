package com.app.errors;

import com.dortalor.global.domain.model.AppError;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members of its own and only narrows Function1, mapping a remote failure to an AppError.
 */
public interface ErrorMapperFactory extends Function1<Throwable, AppError> {
}
