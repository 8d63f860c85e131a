/*
 * Common type for conversion outcomes, implemented by ConvertSuccess and ConvertFailure.
 */
package com.app.gallery;

public interface ConvertResult {
}
