/*
 * Proxy selector that sends every non-null URI directly with no proxy and ignores reports of
 * failed connections.
 */
package com.app.proxy;

import com.app.util.CloseableUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override // java.net.ProxySelector
    public final List select(URI uri) {
        if (uri != null) {
            return CloseableUtils.listOf(Proxy.NO_PROXY);
        }
        // A null URI is rejected with IllegalArgumentException instead of returning a list.
        throw new IllegalArgumentException("uri must not be null");
    }
}
