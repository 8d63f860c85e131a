/*
 * Empty final class that declares no members, state or behaviour.
 */
package com.ralrono.addtext;

public final class AddTextStub {
}
