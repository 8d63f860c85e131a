package com.app.errors;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members of its own and only narrows Mapper.
 */
public interface ErrorMapperFactory extends Function1 {
}
