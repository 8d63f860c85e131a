/*
 * Adds no methods to RefreshComponent; it serves only as a distinct type.
 */
package com.ralrono.refresh;

public interface HeaderComponent extends RefreshComponent {
}
