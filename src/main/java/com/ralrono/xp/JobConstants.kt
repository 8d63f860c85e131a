/*
 * Declares a class with no members that cannot be instantiated.
 */
package com.ralrono.xp

class JobConstants private constructor()
