/*
 * An empty class with no members, state or behaviour.
 */
package com.garmedor.ui;

public final class LanguagePlaceholder {

}
