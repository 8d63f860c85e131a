/*
 * Keeps a single shared factory instance, created once when the class initializes.
 */
package com.ralrono.adcallbacks;

import com.dortalor.pdf.reader.base.EventChannel_Factory;

public abstract class EventChannelHolder {

    public static final EventChannel_Factory eventChannelFactory = new EventChannel_Factory();
}
