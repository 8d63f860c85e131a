// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): its table of
// messages by name.
package com.dortalor.pdfreader.xs.res;

import java.util.HashMap;
import java.util.Map;

public final class ResKit {
    private static final ResKit INSTANCE = new ResKit();
    private final Map<String, String> strings = new HashMap<>();

    private ResKit() {
        strings.put("DIALOG_FIND_NOT_FOUND", "Not found");
    }

    public static ResKit instance() {
        return INSTANCE;
    }

    /** The message of that name, or the name itself when there is none. */
    public String getLocalString(String name) {
        String value = strings.get(name);
        return value != null ? value : name;
    }
}
