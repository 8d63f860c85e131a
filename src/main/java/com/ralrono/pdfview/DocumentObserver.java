package com.ralrono.pdfview;

/**
 * Empty marker interface; it declares nothing for implementers to provide.
 */
public interface DocumentObserver { }
