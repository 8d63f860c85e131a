/*
 * Declares an empty class whose private constructor blocks construction from outside it.
 */
package com.ralrono.network

class NoInstanceHolder private constructor()
