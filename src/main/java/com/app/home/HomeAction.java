/*
 * Marker interface with no members; OpenNewBrOnboard, SaveFileScanned and SelectFileTab implement
 * it.
 */
package com.app.home;

public interface HomeAction {
}
