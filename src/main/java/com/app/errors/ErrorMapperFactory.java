package com.app.errors;

import com.app.functions.Mapper;

/**
 * Adds no members of its own and only narrows Mapper.
 */
public interface ErrorMapperFactory extends Mapper {
}
