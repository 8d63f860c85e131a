// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the control's
// kit of shared helpers.
package com.dortalor.pdfreader.xs.system;

public class SysKit {
    private final ErrorKit errorKit;
    private final CalloutManager calloutManager = new CalloutManager();

    public SysKit(IControl control) {
        this.errorKit = new ErrorKit(control);
    }

    public ErrorKit getErrorKit() {
        return errorKit;
    }

    public CalloutManager getCalloutManager() {
        return calloutManager;
    }
}
