package com.app.document

/**
 * The document list before the provider's first list arrives.
 */
object IdleState : UiResult
