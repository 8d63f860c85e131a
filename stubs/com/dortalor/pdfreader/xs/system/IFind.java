// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): text search in
// the open document.
package com.dortalor.pdfreader.xs.system;

public interface IFind {
    /** Shows the first place holding text (case-insensitive); false when there is none. */
    boolean find(String text);
}
