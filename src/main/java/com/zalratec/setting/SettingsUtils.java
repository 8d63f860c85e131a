/*
 * Declares an empty final class with no members.
 */
package com.zalratec.setting;

public final class SettingsUtils {}
