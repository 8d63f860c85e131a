/*
 * Class with no fields or methods; only its type is available.
 */
package com.app.assetpacks;

public final class EmptyHolder {
}
