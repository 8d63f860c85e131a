/*
 * Holds a static field created once, when the class loads. The static method launches a coroutine
 * that carries the doConvert flag, on the main dispatcher and in AdUnitsLoader's scope.
 */
package com.dortalor.pdf.reader.presentation.convert;

import com.lib.channel.DateFormatter;
import com.lib.coroutines.AdUnitsLoader;
import com.lib.coroutines.CoroutineLauncher;
import com.lib.coroutines.DispatcherDefaults;

public abstract class ConvertChannel {

    public static final kotlinx.coroutines.channels.a channel = DateFormatter.create(0, 7, null);

    public static final void sendDoConvertOnPreview(boolean doConvert) {
        CoroutineLauncher.launch(AdUnitsLoader.scope, DispatcherDefaults.main, null, new ConvertChannel$sendDoConvertOnPreview$1(doConvert, null), 2);
    }
}
