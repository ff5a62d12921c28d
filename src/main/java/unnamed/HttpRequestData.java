/*
 * Read-only snapshot of an HTTP request: URL, method, headers, body, attributes and a service
 * registry. At construction it looks up the engine-capabilities map in the registry and keeps its
 * key set as the required capabilities.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class HttpRequestData {
    public final HttpUrl url;
    public final HttpMethod method;
    public final HttpHeaders headers;
    public final HttpBody body;
    public final HttpAttributes attributes;
    public final ServiceRegistry context;
    public final Set requiredCapabilities;

    public HttpRequestData(HttpUrl url, HttpMethod httpMethod, HttpHeaders httpHeaders, HttpBody httpBody, HttpAttributes httpAttributes, ServiceRegistry registry) {
        this.url = url;
        this.method = httpMethod;
        this.headers = httpHeaders;
        this.body = httpBody;
        this.attributes = httpAttributes;
        this.context = registry;
        // A missing map leaves requiredCapabilities as EmptySet.INSTANCE, so it is never null.
        Map map = (Map) registry.getOrNull(HttpRequestBuilder.engineCapabilitiesKey);
        Set set;
        if (map == null || (set = map.keySet()) == null) {
            set = EmptySet.INSTANCE;
        }
        this.requiredCapabilities = set;
    }

    /**
     * Reads the registry on every call and returns the value stored under the default capability
     * key, or null when the map or the key is absent.
     */
    public final Object getCapability() {
        CapabilityKey key = CapabilityRegistry.defaultCapability;
        Map map = (Map) this.context.getOrNull(HttpRequestBuilder.engineCapabilitiesKey);
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    public final String toString() {
        return "HttpRequestData(url=" + this.url + ", method=" + this.method + ")";
    }
}
