// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the listener of
// the engine's own dialogs, which this engine does not show.
package com.dortalor.pdfreader.xs.macro;

public interface DialogListener {
}
