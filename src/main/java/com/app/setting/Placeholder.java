/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.app.setting;

public final class Placeholder {
}
