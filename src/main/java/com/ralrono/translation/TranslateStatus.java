/*
 * Abstract base for the translation status held in FileTranslationUiState; it declares no members.
 */
package com.ralrono.translation;

public abstract class TranslateStatus {}
