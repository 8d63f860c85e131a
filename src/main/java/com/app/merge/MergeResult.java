/*
 * Marker interface implemented by MergeError, MergeSuccess and PasswordCheckSuccess.
 */
package com.app.merge;

public interface MergeResult {
}
