package com.app.errors;

import com.app.functions.Mapper;

/**
 * Adds no members: it only names the Mapper that the local error mapper implements.
 */
public interface LocalErrorMapper extends Mapper {
}
