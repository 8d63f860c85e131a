/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.billing.hi;

public final class BillingPlaceholder {}
