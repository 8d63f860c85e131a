package com.dortalor.network.monitor;

/**
 * Empty interface with no members; implementing it requires no methods.
 */
public interface ConnectivityListener {
}
