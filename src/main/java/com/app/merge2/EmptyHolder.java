/*
 * A final class with no fields and only a no-argument constructor.
 */
package com.app.merge2;

public final class EmptyHolder {

	public EmptyHolder() {
		super();
	}
}
