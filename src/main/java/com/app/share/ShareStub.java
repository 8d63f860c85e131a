/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.share;

public final class ShareStub {
}
