/*
 * Contract for objects that return a token string from createToken.
 */
package com.app.token;

public interface TokenProvider {
    public abstract String createToken();
}
