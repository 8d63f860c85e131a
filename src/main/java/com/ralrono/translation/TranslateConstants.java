/*
 * Final class with an empty body; it declares no constants or methods.
 */
package com.ralrono.translation;

public final class TranslateConstants {}
