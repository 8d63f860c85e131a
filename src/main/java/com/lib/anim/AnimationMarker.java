/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.lib.anim;

public interface AnimationMarker {
}
