/*
 * Single-method test of whether a given string matches some rule.
 */
package com.ralrono.lifecycle;

public interface StringMatcher {
    boolean matches(String input);
}
