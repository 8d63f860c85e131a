/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.ralrono.chip;

public interface ChipDelegate {
}
