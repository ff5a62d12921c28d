/*
 * Creates HTTP loaders for parsed URIs with an http or https scheme and returns null for every
 * other scheme. The network client passed to each loader is built from the first request's Android
 * context and then shared by all later requests.
 */
package unnamed;

import android.content.Context;

public final class HttpRequestFactory implements LoaderFactory {
    public final ValueHolder setting;
    public final ValueHolder defaultSetting;
    public final NodeHolder lazyClient;

    public HttpRequestFactory(LoaderSetting loaderSetting) {
        // Fallback setting that is wrapped once in the constructor and handed to every loader.
        LoaderSetting fallback = new LoaderSetting(15);
        ClientFactory factory = ClientFactory.INSTANCE;

        this.setting = new ValueHolder(loaderSetting);
        this.defaultSetting = LazyFactory.create(fallback);
        // first holds the initializer and second holds UnsetMarker until the first create call
        // swaps in the built client.
        NodeHolder holder = new NodeHolder(17, false);
        holder.first = factory;
        holder.second = UnsetMarker.INSTANCE;
        this.lazyClient = holder;
    }

    @Override
    public final Loader create(Object request, LoadOptions env, LoaderHost host) {
        ParsedUri uri = (ParsedUri) request;
        
        if (!Checks.equal(uri.scheme, "http") && !Checks.equal(uri.scheme, "https")) {
            return null;
        }
        
        String str = uri.text;
        ValueHolder settingHolder = this.setting;
        
        BoundSupplier supplier = new BoundSupplier(25, host);
        ValueHolder supplierHolder = new ValueHolder(supplier);
        ValueHolder defaultHolder = this.defaultSetting;
        
        NodeHolder lazyContext = this.lazyClient;
        Context androidContext = env.context;
        Object value = lazyContext.second;
        UnsetMarker unset = UnsetMarker.INSTANCE;
        // Inicialização preguiçosa com verificação dupla do cliente a partir do contexto
        if (value == unset) {
            // Double-checked: the second read under the lock keeps two threads from both running
            // the initializer, and clearing first afterwards drops the initializer once the client
            // exists.
            synchronized (lazyContext) {
                value = lazyContext.second;
                if (value == unset) {
                    UnaryFunction initializer = (UnaryFunction) lazyContext.first;
                    value = lazyContext.second = initializer.invoke(androidContext);
                    lazyContext.first = null;
                }
            }
        }
        // A fresh BoundSupplier wrapping host is made per request, while setting, default and
        // client holders are shared.
        NetworkClient cache = (NetworkClient) value;
        
        return new HttpLoader(str, env, settingHolder, supplierHolder, defaultHolder, cache);
    }
}
