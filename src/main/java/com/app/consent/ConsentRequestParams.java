/*
 * Immutable consent request parameters holding one flag, tagForUnderAge, which is fixed at
 * construction.
 */
package com.app.consent;

import com.app.sdk.ParamsMarker;

public final class ConsentRequestParams {
    public final boolean tagForUnderAge;

    public ConsentRequestParams(boolean tagForUnderAge, ParamsMarker marker) {
        this.tagForUnderAge = tagForUnderAge;
    }
}
