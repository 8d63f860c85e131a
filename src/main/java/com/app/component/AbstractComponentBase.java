/*
 * Empty abstract layer over ComponentBase that adds no members or behavior.
 */
package com.app.component;

public abstract class AbstractComponentBase extends ComponentBase {}
