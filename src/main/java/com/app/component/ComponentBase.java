/*
 * Empty abstract root type, so subclasses inherit no state or behavior from it.
 */
package com.app.component;

public abstract class ComponentBase {}
