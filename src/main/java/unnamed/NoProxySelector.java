/*
 * Chooses a direct connection for every URI, returning Proxy.NO_PROXY as the only choice, and
 * ignores connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return CollectionUtil.listOf(Proxy.NO_PROXY);
        }
        // A null URI goes to ArgumentErrors.throwNull instead of producing a list.
        ArgumentErrors.throwNull("uri must not be null");
        return null;
    }
}
