/*
 * Empty interface that declares no methods and gives implementers only its type.
 */
package com.ralrono.hc;

public interface ResultMarker {
}
