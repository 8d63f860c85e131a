// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the action ids its
// control answers (the viewer sends the same numbers as literals).
package com.dortalor.pdfreader.xs.constant;

public final class EventConstant {
    /** Control query: whether a presentation is shown full screen (this engine never is). */
    public static final int PG_SLIDESHOW = 1358954496;
    /** Control action: end the full-screen presentation show. */
    public static final int PG_SLIDESHOW_END = 1358954498;
    /** Control action: show the sheet whose index is given (an Integer). */
    public static final int SS_SHOW_SHEET = 1073741827;

    private EventConstant() {
    }
}
