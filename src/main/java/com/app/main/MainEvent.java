/*
 * Marker type with no members, implemented by ExitApp, ShowLoadingView and both OpenFileExternal
 * event classes.
 */
package com.app.main;

public interface MainEvent {
}
