/*
 * Holds a class whose private constructor blocks any construction from outside it.
 */
package com.app.common

class MarkerConstructorHolder private constructor()
