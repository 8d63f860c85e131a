/*
 * Empty final class; it declares no members.
 */
package com.ralrono.search;

public final class SearchUtils {
}
