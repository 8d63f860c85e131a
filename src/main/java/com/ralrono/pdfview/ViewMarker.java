/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.ralrono.pdfview;

public interface ViewMarker { }
