/*
 * Empty final class with no fields, no methods and no supertype other than Object.
 */
package com.app.home;

public final class HomeNoOp {
}
