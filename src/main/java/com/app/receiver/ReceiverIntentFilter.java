/*
 * Subclass of IndexedFlagBase that only passes its index and start flag to the parent constructor.
 */
package com.app.receiver;

import com.app.common.IndexedFlagBase;

public final class ReceiverIntentFilter extends IndexedFlagBase {
    public ReceiverIntentFilter(int initFlagIdx, boolean start) { super(initFlagIdx, start); }
}
