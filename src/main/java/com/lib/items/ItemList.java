/*
 * Wraps one raw ArrayList, created empty for each instance; the reference is final.
 */
package com.lib.items;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
