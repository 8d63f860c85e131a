/*
 * Method-free marker type implemented by event classes such as OpenTools and SelectScreenTab.
 */
package com.dortalor.pdf.reader.home;

public interface HomeEvent {
}
