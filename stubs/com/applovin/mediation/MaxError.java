// Stand-in for AppLovin MAX (applovin-sdk, not served).
package com.applovin.mediation;

public interface MaxError {
    int getCode();
    String getMessage();
}
