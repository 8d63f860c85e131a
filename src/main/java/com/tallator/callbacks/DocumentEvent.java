/*
 * Empty marker interface implemented by the document action event classes.
 */
package com.tallator.callbacks;

public interface DocumentEvent {
}
